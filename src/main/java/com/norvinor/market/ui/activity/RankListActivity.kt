/*
 * Shows rank lists as tabs over a ViewPager2, one page for each rank type key returned by
 * RankStorage. Intent extras choose the first tab: IS_USER prefers the "user" key and RANK_TYPE
 * names a key. APP_ID, read only in onNewIntent, makes one back press open that app's detail.
 * loadRankTypes rebuilds the key and name lists, then calls setupPager to replace the adapter, the
 * tab mediator and the tab listener, then selects the chosen tab. updateTabTitle bolds the
 * selected tab's title and keeps the other titles plain.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.fragment.app.Fragment

import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.ActivityRankingListBinding
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.ui.fragment.RankListNewFragment
import com.norvinor.market.util.RankStorage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import ui.titlebar.TitleBarHelper

class RankListActivity : BaseActivity<BaseViewModel, ActivityRankingListBinding>() {

    /**
     * Set from the IS_USER extra. When true, the first key equal to "user", ignoring case, is
     * selected first.
     */
    private var isUserRank: Boolean = false
    /**
     * Nonzero only after onNewIntent carries APP_ID. The next back press opens that app's detail
     * and resets this to 0, so the back press after that closes the activity normally.
     */
    private var appId: Long = 0
    private var rankType: String = ""
    /**
     * typeKeys and typeNames are parallel lists: index i in both describes the same page and tab.
     */
    private val typeKeys: MutableList<String> = ArrayList()
    private val typeNames: MutableList<String> = ArrayList()
    /**
     * Both references are kept so the next setupPager can detach the old mediator and remove the
     * old listener before adding new ones, which avoids duplicate callbacks.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * No list adapter or swipe layout is given to the base class, and the loading state is shown
     * directly on mBinding.swipeRefreshPagerLayout.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        // readIntent always returns true, so setup always continues.
        return readIntent(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.updateTitle("排行榜", false)
        // Tapping the tip, such as the no-data message, reloads the rank types.
        mBinding.swipeRefreshPagerLayout.setOnPageTipClickListener {
            loadRankTypes()
        }
        loadRankTypes()
    }

    override fun onBackPressed() {
        if (appId != 0L) {
            AppDetailActivity.startActivity(this, appId)
            appId = 0
        } else {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        readIntent(intent)
        // A missing extra gives 0, so back then behaves normally.
        appId = intent?.getLongExtra("APP_ID", 0) ?: 0
        loadRankTypes()
    }

    private fun setupPager() {
        mBinding.viewPager2.apply {
            // Keeps every page alive: with 4 types the limit is 4. setupPager runs only when there
            // is at least one type.
            offscreenPageLimit = typeKeys.size
            adapter = object : BaseFragmentPagerAdapter2(this@RankListActivity, typeKeys.size) {
                override fun createPageFragment(position: Int): Fragment {
                    // Each page gets its type key and its position.
                    return RankListNewFragment.newInstance(typeKeys[position], position)
                }

                override fun getTitleText(position: Int): String {
                    return typeNames[position]
                }
            }
        }
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager2
        ) { tab, position ->
            updateTabTitle(tab, position)
        }.also { it.attach() }
        // Handling unselect as well as select un-bolds the old tab when the new tab becomes bold.
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.also {
                    updateTabTitle(it, it.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.also {
                    updateTabTitle(it, it.position)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.also {
                    updateTabTitle(it, it.position)
                }
            }
        }
        tabSelectedListener?.also { mBinding.tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = listener
        mBinding.tabLayout.addOnTabSelectedListener(listener)
    }

    private fun loadRankTypes() {
        mBinding.swipeRefreshPagerLayout.showLoading()
        mBinding.tabLayout.removeAllTabs()
        typeKeys.clear()
        typeNames.clear()
        // A null list leaves both lists empty and shows the tip. If a name lookup throws, that key
        // is skipped in both lists, so the indexes stay aligned.
        RankStorage.getRankTypes()?.forEach {
            try {
                typeNames.add(RankStorage.getRankTypeName(it))
                typeKeys.add(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (typeNames.isEmpty()) {
            mBinding.swipeRefreshPagerLayout.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.TIP, "暂无排行榜数据")
            return
        }
        setupPager()
        var index = 0
        var userRankIndex = -1
        var rankTypeIndex = -1
        // Example: keys are [hot, new, user], isUserRank is true and rankType is "new". Then
        // userRankIndex is 2 and rankTypeIndex is 1, and the user index wins, so index is 2. When
        // nothing matches, index stays 0.
        typeKeys.forEachIndexed { i, s ->
            if (userRankIndex == -1 && isUserRank && s.equals("user", true)) {
                userRankIndex = i
            }
            if (rankTypeIndex == -1 && rankType.isNotBlank() && s.equals(rankType, true)) {
                rankTypeIndex = i
            }
        }
        if (userRankIndex != -1) {
            index = userRankIndex
        } else if (rankTypeIndex != -1) {
            index = rankTypeIndex
        }
        mBinding.tabLayout.getTabAt(index)?.also {
            it.select()
        }
        mBinding.swipeRefreshPagerLayout.showSuccess()
    }

    private fun readIntent(intent: Intent?): Boolean {
        isUserRank = intent?.getBooleanExtra("IS_USER", false) ?: false
        rankType = intent?.getStringExtra("RANK_TYPE") ?: ""
        return true
    }

    private fun updateTabTitle(tab: TabLayout.Tab, position: Int) {
        try {
            // An out-of-range position is caught and logged, and the tab keeps its previous text.
            val builder = SpannableStringBuilder(typeNames[position])
            if (tab.isSelected) {
                builder.applyBoldSpan()
            }
            tab.text = builder
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Sets only IS_USER, so rankType is empty and the first tab opens unless a "user" key
         * matches.
         */
        fun startActivity(context: Context, isUser: Boolean) {
            val intent = Intent(context, RankListActivity::class.java).apply {
                putExtra("IS_USER", isUser)
            }
            context.startActivity(intent)
        }

        /**
         * APP_ID is read only by onNewIntent, so it changes back behaviour only when this intent
         * reaches an existing instance.
         */
        fun startActivity(context: Context, appId: Long, type: String) {
            val intent = Intent(context, RankListActivity::class.java).apply {
                putExtra("APP_ID", appId)
                putExtra("RANK_TYPE", type)
            }
            context.startActivity(intent)
        }
    }
}
