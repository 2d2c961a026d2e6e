/*
 * Hosts the home screen's first tab: a five-page pager under a tab strip, with a search box, a
 * download entry and a guide overlay above it. The adapter builds pages through createPage and
 * records each page it instantiates in pages, so showTypePage, isAtTop and scrollToTop can reach
 * the current page's fragment by index. Scroll changes from any page that hosts scroll listeners
 * are passed on to the attached context's PagerScrollListener, which is held only between onAttach
 * and onDetach. The guide overlay is shown by a HomeScrollHintEvent subscription that lives from
 * initView until onDestroyView.
 */
package com.norvinor.market.main.ui.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.activities.AppSettings
import bus.EventBus
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.base.FragmentCallback
import com.norvinor.core.base.ScrollListenerHost
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.market.data.HomeTabMenuEnum
import com.norvinor.market.databinding.FragmentHomeTabMainBinding
import com.norvinor.market.ui.activity.DownloadNewActivity
import com.norvinor.market.ui.activity.NewHomeActivity
import com.norvinor.market.ui.activity.NewSearchActivity
import event.HomeScrollHintEvent
import io.reactivex.disposables.Disposable
import settings.SettingsKeys

/**
 * The home screen's first tab: search and download over the home's own pages (推荐, 0.1折, 分类,
 * 专题, 评论墙). The page shown first is the init data's top tab (1 for the first page).
 * NewHomeActivity turns it to the 分类 page's game or company list for its jump types.
 */
class HomeTabFragment : BaseBindingBehaviorFragment<FragmentHomeTabMainBinding>(),
    NewHomeActivity.HomeTabScrollable {

    /**
     * Indexed by pager position; a slot stays null until the adapter instantiates that page, so
     * every lookup uses a safe cast.
     */
    private val pages = arrayOfNulls<Fragment>(PAGE_TITLES.size)
    private var onRefreshUserListener: (() -> Unit)? = null
    /**
     * Null when the host context does not implement PagerScrollListener, and again after onDetach;
     * scroll forwarding is then skipped.
     */
    private var scrollListener: PagerScrollListener? = null
    /**
     * Disposed in onDestroyView, so the hint callback cannot run after the view is gone.
     */
    private var hintEvents: Disposable? = null

    /** A pull to refresh on the 推荐 page also refreshes the signed-in user. */
    fun setOnRefreshUserListener(listener: () -> Unit) {
        onRefreshUserListener = listener
    }

    fun showDefaultTab() {
        // Index 0 is the 推荐 page.
        binding?.viewPager?.currentItem = PAGE_RECOMMEND
    }

    fun showSortTab() {
        // Tab 0 of the 分类 page is its game list.
        showTypePage(0)
    }

    fun showCompanyTab() {
        // Tab 2 of the 分类 page is its company list.
        showTypePage(2)
    }

    /** page: the 分类 page's own tab (0 games, 1 emulator games, 2 companies). */
    private fun showTypePage(page: Int) {
        // The pager moves first; the inner tab is set only if the 分类 page has already been
        // instantiated and recorded in pages, otherwise only the pager moves.
        binding?.viewPager?.currentItem = PAGE_TYPE
        (pages[PAGE_TYPE] as? HomeTypeFragment)?.setCurrentTab(page)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // The outer layout never reacts to pulls; the 推荐 page's own refresh listener is what
        // reaches onRefreshUserListener.
        binding.swipeRefreshPagerLayout.isEnabled = false
        binding.searchView.setOnClickListener { NewSearchActivity.startActivity(it.context) }
        binding.downloadView.setOnClickListener { DownloadNewActivity.startActivity(it.context) }
        // The guide starts hidden and appears only when a hint event arrives while AppSettings
        // still allows it.
        binding.guideLayout.visibility = View.GONE
        binding.guideKnowButton.setOnClickListener {
            // The dismissal goes through AppSettings, which the hint handler checks before showing
            // the guide again.
            AppSettings.hideHomeMenuGuide()
            binding.guideLayout.visibility = View.GONE
        }
        // A limit of five with five pages keeps every page alive, so the entries in pages stay
        // valid while the user switches tabs.
        binding.viewPager.offscreenPageLimit = PAGE_TITLES.size
        // With this behavior only the selected page reaches the resumed state; the other pages
        // stop at started.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(
            childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = PAGE_TITLES.size

            override fun getItem(position: Int): Fragment = createPage(position)

            override fun getPageTitle(position: Int): CharSequence = PAGE_TITLES[position]

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // A page restored by the fragment manager skips getItem, so it is kept here.
                val page = super.instantiateItem(container, position) as Fragment
                pages[position] = page
                (page as? ScrollListenerHost)?.addScrollListener(object : FragmentCallback {
                    override fun onScrollChange(isScroll: Boolean) {
                        scrollListener?.onScroll(HomeTabMenuEnum.MAIN.pagerIndex, isAtTop())
                    }
                })
                return page
            }
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The stored tab is 1-based with 1 as its default: a stored 3 opens index 2 (分类), and a
        // stored 0 or 9 is clamped into 0..4.
        val topTab = KeyValueManagers.getDefaultManager().getInt(SettingsKeys.topTabKey, 1)
        binding.viewPager.currentItem = (topTab - 1).coerceIn(0, PAGE_TITLES.size - 1)
        // The pages post this when their first page opens with a sideways menu to point out.
        hintEvents = EventBus.getInstance().subscribe(HomeScrollHintEvent::class.java, {
            if (AppSettings.isShowHomeMenuGuide()) {
                // Reads this.binding rather than a captured binding, so an event after the view is
                // destroyed changes nothing.
                this.binding?.guideLayout?.visibility = View.VISIBLE
            }
        }, { it.printStackTrace() })
    }

    private fun createPage(position: Int): Fragment = when (position) {
        // The current time in milliseconds is the data key, so each newly created 推荐 page gets a
        // different key.
        PAGE_RECOMMEND -> HomeModuleFragment.newInstanceWithDataKey(System.currentTimeMillis()).apply {
            setRefreshListener { onRefreshUserListener?.invoke() }
            // The 推荐 page's hint text becomes the search box hint.
            setHintCallback { hint -> this@HomeTabFragment.binding?.searchView?.hint = hint }
        }
        PAGE_DISCOUNT -> HomeOneModuleFragment.newInstance()
        PAGE_TYPE -> HomeTypeFragment.newInstance()
        PAGE_THEMATIC -> HomeThematicFragment.newInstance()
        else -> HomeCommentFragment.newInstance()
    }

    override fun isAtTop(): Boolean {
        // Without a binding the result is true; a page not yet recorded or not a
        // ScrollListenerHost also gives true.
        val page = pages[binding?.viewPager?.currentItem ?: return true]
        return (page as? ScrollListenerHost)?.isScrolling() ?: true
    }

    override fun scrollToTop() {
        // Does nothing without a binding or when the current page is not a ScrollListenerHost.
        val page = pages[binding?.viewPager?.currentItem ?: return]
        (page as? ScrollListenerHost)?.scrollBackTop(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        scrollListener = context as? PagerScrollListener
    }

    override fun onDetach() {
        super.onDetach()
        scrollListener = null
    }

    override fun onDestroyView() {
        hintEvents?.dispose()
        hintEvents = null
        super.onDestroyView()
    }

    companion object {
        private const val PAGE_RECOMMEND = 0
        private const val PAGE_DISCOUNT = 1
        private const val PAGE_TYPE = 2
        private const val PAGE_THEMATIC = 3
        private val PAGE_TITLES = arrayOf("推荐", "0.1折", "分类", "专题", "评论墙")

        @JvmStatic
        fun newInstance(): HomeTabFragment = HomeTabFragment()
    }
}
