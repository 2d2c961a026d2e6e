/*
 * Hosts five thematic list pages in a ViewPager2, with a tab row and a search title bar.
 * Launcher.start puts the starting page index into a bundle under "extra.index" and opens
 * ContainerActivity with this fragment's class name. mCurrentIndex reads that argument back to
 * choose the first page shown. Search input goes to the ThematicTabViewModel that onRestoreState
 * obtains. Tab selection bolds the selected title and copies it into the search hint.
 */
package com.norvinor.market.main.ui.thematic

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.intent.fragmentArgWithDefault
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.core.kotlin.toast
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.AbcLayoutViewpagerWithTitleAndTabBinding
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.titlebar.TitleBarHelper

class ThematicTabFragment :
    BaseFragment<BaseViewModel, AbcLayoutViewpagerWithTitleAndTabBinding>() {

    companion object Launcher {

        /**
         * sortType is used as a page position into mTabTitles, for example 4 opens "我的收藏".
         */
        fun start(context: Context, sortType: Int = 0) {
            val bundle = Bundle()
            // The key must stay the same as the one mCurrentIndex reads; otherwise the default
            // page 0 is shown.
            bundle.addExtra("extra.index" to sortType)
            ActivityMessenger.startActivity(
                context,
                ContainerActivity::class.java,
                "fragment" to ThematicTabFragment::class.java.canonicalName,
                "bundle" to bundle
            )
        }
    }

    /**
     * Tab标题
     */
    private val mTabTitles = arrayListOf("精选专题", "最新专题", "热门专题", "最多喜欢", "我的收藏")

    /**
     * ViewModel
     */
    private var viewModel3: ThematicTabViewModel? = null

    /**
     * Kept so that updateTabTitle can change the search hint. It is null until initViews runs, and
     * the safe call skips the hint until then.
     */
    private var titleBar: TitleBarHelper? = null
    /**
     * This fragment has no refresh layout of its own, so it returns null here.
     */
    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    /**
     * No list adapter lives at this level; the list pages are separate fragments.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    /**
     * 根据传递过来的extra_index，展示对应的分类Tab
     */
    private val mCurrentIndex: Int by fragmentArgWithDefault(0, "extra.index")

    override fun initViews(savedInstanceState: Bundle?) {
        //titleBar
        val titleBar = TitleBarHelper(this)
        this.titleBar = titleBar

        titleBar.apply {
            setSearchMode(true)
            val editText = titleBar.getSearchEditView()
            setClearListener {
                editText?.setText("")
            }
            // An empty keyword shows the prompt but is still sent on, and updateSearchKey turns it
            // into a null keyword. Only a non-empty keyword hides the keyboard first.
            setSearchActionListener {
                var keyword = editText?.text?.toString() ?: ""
                if (StringUtil.isNullOrEmpty(keyword)) {
                    getString(R.string.search_prompt).toast()
                    viewModel3?.updateSearchKey(keyword)
                    return@setSearchActionListener
                }
                editText?.let {
                    NormalUtil.hideKeyboard(requireActivity(), it)
                }
                viewModel3?.updateSearchKey(keyword)
            }

            // The back arrow behaves like the system back action for the container activity.
            setLeftClickListener {
                requireActivity().onBackPressed()
            }
        }


        //viewPager
        binding.viewpager.apply {
            // A limit equal to the tab count keeps all five pages alive once they are created, so
            // switching tabs keeps their state.
            offscreenPageLimit = mTabTitles.size
            // Swiping is turned off, so pages change only through tab taps or setCurrentItem.
            isUserInputEnabled = false
            adapter =
                object : BaseFragmentPagerAdapter2(this@ThematicTabFragment, mTabTitles.size) {
                    override fun createPageFragment(position: Int): Fragment {
                        // Each page receives its tab position (0 to 4) and has to read its own
                        // list type from it.
                        return ThematicListFragment.newInstance(position)
                    }

                    override fun getTitleText(position: Int): String {
                        return mTabTitles[position]
                    }

                }
        }

        // 将 TabLayout 与 ViewPager2 进行关联
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            updateTabTitle(tab, position)
        }.attach()

        // The mediator sets each tab's text when the tab is created. This listener redraws both
        // the tab that gains selection and the tab that loses it, so only one title is bold.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabTitle(tab, it.position )
                }    // 当 Tab 被选中时调用
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabTitle(tab, it.position )
                }    // 当 Tab 未被选中时调用
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 当 Tab 被再次选中时调用
            }
        })

        //设置默认选择页面
        binding.viewpager.setCurrentItem(mCurrentIndex, false)
    }

    /**
     * Example: selecting position 1 sets the search hint to "最新专题" and shows that title in bold.
     * Unselecting it puts the plain String back.
     */
    private fun updateTabTitle(tab: TabLayout.Tab, position: Int) {
        var displayTitle: CharSequence = mTabTitles[position]
        val isSelected = tab.isSelected
        if (isSelected) {
            titleBar?.setSearchHint(displayTitle)
            // 创建一个 SpannableStringBuilder
            val spannableStringBuilder = SpannableStringBuilder()
            // 设置文本样式
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The builder is new, so start is 0 and the bold span covers the whole title.
            val start = spannableStringBuilder.length
            spannableStringBuilder.append(displayTitle)
            spannableStringBuilder.setSpan(
                boldSpan, start,
                spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            displayTitle = spannableStringBuilder
        }
        tab.text = displayTitle
    }

    override fun initWidgetClick() {

    }

    override fun initDataObserver() {

    }

    override fun initEventObserver() {

    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Until this assignment runs, viewModel3 is null, and search actions are dropped through
        // the safe calls.
        viewModel3 = getViewModelProvider()?.get(ThematicTabViewModel::class.java)
    }

    override fun initData() {

    }
}
