/*
 * Shows the user's own uploaded emulator games as a pager of list fragments, one per entry in the
 * tab title array, with the tabs linked to the pager by a TabLayoutMediator. Tab text is rebuilt
 * on every selection change so that only the selected tab is bold. A floating circular button
 * opens the upload editor with request code 37120. onActivityResult refreshes the visible list
 * when that editor returns, or when any result carries a create or edit action. The mediator is
 * attached in onCreate and detached in onDestroy.
 */
package com.norvinor.market.main.ui.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter2
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.GameActivityEmulatorGameListOfMineBinding
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.titlebar.TitleBarHelper

/**
 * 我上传的移植游戏的列表
 */
class EmulatorGameListOfMineActivity : BaseBindingActivity<GameActivityEmulatorGameListOfMineBinding>() {

    /**
     * Kept so onDestroy can detach it; it stays null until onCreate attaches it.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Held so onActivityResult can look up the fragment on the current page through getFragment.
     */
    private var adapter: BaseBehaviorFragmentPagerAdapter2? = null

    /**
     * The titles set the tab count: one fragment is built per title, and tabCodes is read at the
     * same index.
     */
    private val tabTitles by lazy {
        resources.getStringArray(R.array.emulator_game_up_tab_name_list)
    }

    private val tabCodes by lazy {
        resources.getStringArray(R.array.emulator_game_up_tab_code_list)
    }

    /**
     * 更新标签文本（选中时加粗）
     */
    private fun updateTabText(tab: TabLayout.Tab?, position: Int = tab?.position ?: 0) {
        // The default position comes from the tab itself; a null tab leaves everything unchanged.
        tab ?: return
        // An index past the end of tabTitles falls back to an empty label instead of throwing.
        val tabText = try {
            tabTitles[position]
        } catch (e: Exception) {
            ""
        }
        // Bold when this position is selected, or when no tab is selected yet (selectedTabPosition
        // is negative) and this is the first tab, so tab 0 is bold before any selection exists.
        if ((mBinding.tabLayout.selectedTabPosition < 0 && position == 0) || mBinding.tabLayout.selectedTabPosition == position) {
            tab.text = SpannableStringBuilder(tabText).apply {
                applyBoldSpan()
            }
        } else {
            tab.text = tabText
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("我上传的移植游戏", false)
        // Pairs each title with the code at the same index; if tabCodes is shorter, the extra
        // fragments get an empty code.
        val fragments = tabTitles.mapIndexed { index, tabName ->
            val code = try {
                tabCodes[index]
            } catch (e: Exception) {
                ""
            }
            EmulatorGameListFragment.newInstance(tabName, code)
        }.toMutableList()
        // 上传按钮
        ShadowDrawable.ShadowDrawableBuilder(mBaseActivity)
            .setShapeColor(ContextCompat.getColor(mBaseActivity, R.color.theme_color_ffffff_323f52))
            .setShapeType(ShadowDrawable.ShapeType.CIRCLE)
            .setShadowColorWithAlpha(
                Color.BLACK,
                if (isDarkTheme()) {
                    0.2f
                } else {
                    0.1f
                }
            )
            .setShadowRadius(resources.getDimension(R.dimen.dp_5))
            .setBorderColor(ContextCompat.getColor(mBaseActivity, R.color.theme_color_f2f3f4_323f52))
            .setBorderWidth(resources.getDimension(R.dimen.dp_1))
            .applyTo(mBinding.attachLayout)

        // Counts layout passes, so the listener below removes itself on its second call.
        var ref = false
        mBinding.attachLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // This runs for the first two layout passes. The first pass sets y and marks ref; the
            // second removes the listener and then sets y once more. The button sits at two thirds
            // of the screen height, so 1920 px gives 1280.
            override fun onGlobalLayout() {
                if (ref) {
                    mBinding.attachLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                mBinding.attachLayout.y = (ScreenUtils.getScreenHeight() * 2 / 3).toFloat()
                ref = true
            }
        })
        mBinding.attachLayout.setOnClickListener {
            // Returns early when isClickInterval reports true, so a quick second tap does not open
            // the editor again.
            if (isClickInterval()) {
                return@setOnClickListener
            }
            // 37120 is the request code that onActivityResult matches to refresh the list.
            EmulatorGameUploadEditorFragment.startFragment(
                this,
                37120,
                null
            )
        }

        // The adapter must be on the pager before the mediator attaches, because attach reads it
        // to build one tab per page.
        val adapter = BaseBehaviorFragmentPagerAdapter2(this, fragments)
        this.adapter = adapter
        mBinding.viewPager.adapter = adapter
        tabLayoutMediator =
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
                updateTabText(tab, position)
            }.also { it.attach() }
        // All three callbacks restyle their own tab, so the newly selected tab turns bold and the
        // one it leaves turns plain.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                updateTabText(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabText(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabText(tab)
            }
        })
        // Jumps to the first page without animation.
        mBinding.viewPager.setCurrentItem(0, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for the editor's request code refreshes the page on screen. Only the
        // first two pages are refreshed, and only when the adapter's fragment there is an
        // EmulatorGameListFragment.
        if (requestCode == 37120 && resultCode == Activity.RESULT_OK) {
            // 刷新当前Fragment
            try {
                val currentIndex = mBinding.viewPager.currentItem
                if (currentIndex < 2) {
                    (adapter?.getFragment(currentIndex) as? EmulatorGameListFragment)?.refresh()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Any other result still refreshes when its data carries the action CreateEmuUp or
            // EditEmuUp; a null intent gives a null action and nothing happens.
            try {
                val action = data?.getStringExtra("action")
                if (action == "CreateEmuUp" || action == "EditEmuUp") {
                    try {
                        val currentIndex = mBinding.viewPager.currentItem
                        if (currentIndex < 2) {
                            (adapter?.getFragment(currentIndex) as? EmulatorGameListFragment)?.refresh()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    override fun onDestroy() {
        // The mediator is detached before super.onDestroy so it stops listening to the pager and
        // tab layout.
        tabLayoutMediator?.detach()
        super.onDestroy()
    }

    companion object {

        fun startActivity(context: Context) {
            // The launch sits in the afterLoginBlock passed to LoginUtil.checkLogin, not in a
            // direct call.
            LoginUtil.checkLogin(context, afterLoginBlock = { _ ->
                context.startActivity(Intent(context, EmulatorGameListOfMineActivity::class.java))
            })
        }

    }

}
