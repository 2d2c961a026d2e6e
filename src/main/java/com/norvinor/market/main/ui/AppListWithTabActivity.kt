/*
 * Shows a game list as a ViewPager2 with up to two tabs, Android and ported games, each page an
 * AppListFragment built from the same intent extras plus a per-tab list type. initParams reads the
 * extras first; initView then derives the tab titles from tabType, builds the pager adapter,
 * attaches the TabLayoutMediator and selects the first tab. The title bar switches between a
 * normal mode and a search mode. Search keys are kept per tab position in searchKeys and are
 * pushed to the current page's fragment only when they change.
 */
package com.norvinor.market.main.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityAppListWithTabBinding
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.titlebar.TitleBarHelper

/**
 * 游戏列表页
 */
class AppListWithTabActivity : BaseActivity<BaseViewModel, ActivityAppListWithTabBinding>() {
    companion object {

        /**
         * Writes only four extras, so initParams falls back to 0L, false and 0L for the subject
         * id, server flag and data key.
         */
        fun createIntent(
            context: Context,
            actionType: Int,
            dataType: Int,
            listType: Int,
            displayTypeEnum: DisplayTypeEnum
        ): Intent {
            val intent = Intent(context, AppListWithTabActivity::class.java)
            intent.putExtra("intent.param.action.type", actionType)
            intent.putExtra("intent.param.data.type", dataType)
            intent.putExtra("intent.param.tab.type", listType)
            intent.putExtra("intent.param.display.type", displayTypeEnum)
            return intent
        }

        /**
         * Same as createIntent but fixes the action type to 2 and adds the subject id, server flag
         * and data key extras.
         */
        fun createSubjectIntent(
            context: Context,
            dataType: Int,
            listType: Int,
            displayTypeEnum: DisplayTypeEnum,
            subjectId: Long,
            isServerId: Boolean,
            intentDataKey: Long,
        ): Intent {
            val intent = Intent(context, AppListWithTabActivity::class.java)
            intent.putExtra("intent.param.action.type", 2)
            intent.putExtra("intent.param.data.type", dataType)
            intent.putExtra("intent.param.tab.type", listType)
            intent.putExtra("intent.param.display.type", displayTypeEnum)
            intent.putExtra("intent.param.thematic.id", subjectId)
            intent.putExtra("intent.param.thematic.is.from.server", isServerId)
            intent.putExtra("intent.param.data.key", intentDataKey)
            return intent
        }
    }

    /**
     * 操作类型
     */
    private var actionType = 0
    /**
     * These defaults match the fallback values passed to the getXxxExtra calls in initParams.
     */
    private var dataType = 0
    private var subjectId = 0L
    private var isServerId = false
    private var dataKey = 0L

    private var pagerAdapter: BaseFragmentPagerAdapter2? = null

    /**
     * 列表类型
     */
    private var tabType = 2

    /**
     * 显示类型
     */
    private var displayType = DisplayTypeEnum.DISPLAY_TYPE_STANDARD

    /**
     * ViewPage2的列表标题
     */
    private var tabTitles = mutableListOf<String>()

    /**
     * 标题栏工具
     */
    private val titleBar by lazy {
        TitleBarHelper(this).apply {
            setSearchHint("请输入游戏名称")
        }
    }

    /**
     * Keyed by tab position. A missing entry and a blank entry both mean no search is applied on
     * that tab.
     */
    private var searchKeys = mutableMapOf<Int, String>()

    /**
     * Always returns true. When there is no intent, every field keeps its declared default.
     */
    override fun initParams(savedInstanceState: Bundle?): Boolean {
        intent?.let {
            actionType = it.getIntExtra("intent.param.action.type", 0)
            dataType = it.getIntExtra("intent.param.data.type", 0)
            tabType = it.getIntExtra("intent.param.tab.type", 2)
            // A missing extra or one of another type makes the safe cast yield null, which falls
            // back to DISPLAY_TYPE_STANDARD.
            displayType = it.getSerializableExtra("intent.param.display.type") as? DisplayTypeEnum ?: DisplayTypeEnum.DISPLAY_TYPE_STANDARD
            subjectId = it.getLongExtra("intent.param.thematic.id", 0L)
            isServerId = it.getBooleanExtra("intent.param.thematic.is.from.server", false)
            dataKey = it.getLongExtra("intent.param.data.key", 0L)
        }
        return true
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Registers the normal-mode title bar listeners before any tab exists.
        applyTitleMode(false)

        mBinding.apply {
            tabLayout.removeAllTabs()
            tabTitles.clear()
            // 列表类型：0 安卓，1 移植，2 全部
            if (tabType == 0 || tabType == 2) {
                tabTitles.add("安卓游戏")
            }
            if (tabType == 1 || tabType == 2) {
                tabTitles.add("移植游戏")
            }
            // With tabType 0 or 1 there is one title and the tab strip is hidden. A value outside
            // 0..2 leaves no titles, so the adapter gets zero pages.
            if (tabTitles.size > 1) {
                setVisible(tabLayout)
            } else {
                setGone(tabLayout)
            }
            pagerAdapter = object : BaseFragmentPagerAdapter2(
                this@AppListWithTabActivity,
                tabTitles.size
            ) {
                // The list type is chosen from the title text: "移植游戏" gives 2 and any other title
                // gives 1. For tabType 2, position 0 gets 1 and position 1 gets 2.
                override fun createPageFragment(position: Int): Fragment {
                    return AppListFragment.newInstance(
                        displayType,
                        actionType,
                        dataType,
                        if (getTitleText(position) == "移植游戏") {
                            2
                        } else {
                            1
                        },
                        subjectId,
                        isServerId,
                        dataKey
                    )
                }

                override fun getTitleText(position: Int): String {
                    return tabTitles[position]
                }
            }
            viewPager.adapter = pagerAdapter
            // The mediator calls setTabTitle with the page position to give each tab its first
            // title.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                setTabTitle(tab, position)
            }.attach()
            // Re-renders both the newly selected and the unselected tab, so only the selected
            // title stays bold.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { setTabTitle(it) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { setTabTitle(it) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.let { setTabTitle(it) }
                }

            })
            // Makes the first tab's title bold from the start. When there are no tabs, getTabAt
            // returns null and nothing happens.
            tabLayout.getTabAt(0)?.select()
        }
    }

    /**
     * The position defaults to the tab's own. The catch absorbs an index outside tabTitles.
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int = tab.position) {
        try {
            val text = tabTitles[position]
            val ssb = SpannableStringBuilder(text)
            if (tab.isSelected) {
                ssb.applyBoldSpan()
            }
            tab.text = ssb
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Search mode clears the title, shows a cancel button and refills the edit field with the
     * stored key for the selected tab. Normal mode sets the title from dataType and shows a search
     * icon.
     */
    private fun applyTitleMode(isSearch: Boolean) {
        if (isSearch) {
            titleBar.setTitle("")
            titleBar.setRightView1Text("取消")
            titleBar.setRightView1TextSize(resources.getDimension(R.dimen.sp_16))
            // Clears the search, returns to normal mode and then hides the keyboard after a delay.
            titleBar.setRightView1ClickListener{
                resetSearch()
                applyTitleMode(false)
                postHideKeyboard(it)
            }
            titleBar.setSearchMode(true)
            val selectedPosition = mBinding.tabLayout.selectedTabPosition
            // Returns null for a tab that has no stored key, including when no tab is selected
            // (position -1).
            val searchKey = searchKeys[selectedPosition]
            titleBar.getSearchEditView()?.setText(searchKey)
        } else {
            titleBar.setTitle(
                when (dataType) {
                    1 -> "关注的游戏"
                    2 -> "浏览过的游戏"
                    else -> "游戏列表"
                }
            )
            titleBar.setRightView1Text(resources.getString(R.string.icon_search_e63c))
            titleBar.setRightView1TextSize(resources.getDimension(R.dimen.sp_20))
            titleBar.setRightView1ClickListener {
                applyTitleMode(true)
            }
            titleBar.setSearchMode(false)
            // Set each time normal mode is applied, including the first call from initView, and
            // left in place while search mode is shown.
            titleBar.setClearListener {
                resetSearch()
            }
            titleBar.setSearchActionListener {
                val currentSearchKey = titleBar.getSearchEditView()?.text?.toString()?.trim()
                val selectedPosition = mBinding.tabLayout.selectedTabPosition
                val originSearchKey = searchKeys[selectedPosition]
                // Skips reloading when nothing changed. For example, a stored "abc" and a typed
                // "abc " trim to equal strings, so the call returns early.
                if ((currentSearchKey.isNullOrBlank() && originSearchKey.isNullOrBlank())
                    || currentSearchKey == originSearchKey) {
                    return@setSearchActionListener
                }
                // When the page fragment is absent or not an AppListFragment, the key is still
                // stored below.
                val appListFragment =
                    pagerAdapter?.getFragment(selectedPosition) as? AppListFragment
                appListFragment?.setSearchKey(currentSearchKey)
                // A null key is stored as an empty string, so a later blank entry counts as
                // unchanged.
                searchKeys[selectedPosition] = currentSearchKey ?: ""
            }
        }
    }

    /**
     * Tells the fragment to clear its key only when one was applied. It always empties the edit
     * field and the stored key.
     */
    private fun resetSearch() {
        val selectedPosition = mBinding.tabLayout.selectedTabPosition
        val originSearchKey = searchKeys[selectedPosition]
        if (!originSearchKey.isNullOrBlank()) {
            val appListFragment =
                pagerAdapter?.getFragment(selectedPosition) as? AppListFragment
            appListFragment?.setSearchKey("")
        }
        titleBar.getSearchEditView()?.setText("")
        searchKeys[selectedPosition] = ""
    }

    private fun postHideKeyboard(view: View?) {
        // The 200 ms delay runs after the mode switch. The activity state is checked because the
        // activity may have finished in the meantime.
        view?.postDelayed({
            if (!isDestroyed && !isFinishing) {
                NormalUtil.hideSoftInput(this)
            }
        }, 200L)
    }
}
