/*
 * Builds the trade-record screen: a title bar whose back action finishes the activity, and a
 * ViewPager of the view model's fragments linked to a TabLayout with six fixed titles. Tab labels
 * are rewritten from tabTitles at setup and on every selection change, so only the selected label
 * is bold.
 */
package com.norvinor.market.bt.ui.fragment

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.viewpager.widget.ViewPager
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.EmptyViewEntity
import com.norvinor.market.bt.mvvm.view.fragment.BaseFragment
import com.norvinor.market.bt.ui.viewmodel.TradeRecordViewModel
import com.norvinor.market.databinding.FragmentTradeRecordBinding
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.google.android.material.tabs.TabLayout
import ui.titlebar.TitleBarHelper

class TradeRecordFragment : BaseFragment<FragmentTradeRecordBinding, TradeRecordViewModel>() {
    /**
     * Indexed by tab position in updateTabTitle and used as the clamp bound in setupTabs, so its
     * order must follow viewModel.fragments.
     */
    private val tabTitles = mutableListOf("全部", "待支付", "已购买", "出售中","已出售", "已下架")

    override fun getLayoutId(): Int = R.layout.fragment_trade_record

    override fun initVariableId(): Int = 17

    override fun usesStateViews(): Boolean = false

    override fun initData() {
        // Without a view model, neither the title bar nor the tabs are set up.
        val viewModel = viewModel ?: return

        //标题栏
        val helper = TitleBarHelper(this)
        helper.updateTitle("交易记录", false)
        helper.setLeftClickListener { activity?.finish() }

        //Tab
        binding.viewPager.offscreenPageLimit = viewModel.fragments.size //设置Fragment最多保存
        val adapter = BaseFragmentAdapter(
            childFragmentManager,
            viewModel.fragments
        )
        adapter.setTitles(tabTitles)
        binding.viewPager.adapter = adapter
        setupTabs(binding.tabLayout, binding.viewPager, 0) //选中第一个tab

        //空视图
        context?.let {
            //空界面
            setEmptyViewEntity(
                EmptyViewEntity("暂无交易记录")
            )
        }
    }

    /**
     * 设置Tab
     * @param  tabLayout TabLayout
     * @param  viewPager ViewPager
     * @param  index     Int
     * @return           Unit
     */
    private fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager, index: Int) {
        // setupWithViewPager builds the tabs from the adapter's titles. The loop then replaces
        // each label with the plain or bold form of its tabTitles entry.
        tabLayout.removeAllTabs()
        tabLayout.setupWithViewPager(viewPager)
        if (tabLayout.tabCount > 0) {
            for (i in 0 until tabLayout.tabCount) {
                updateTabTitle(tabLayout.getTabAt(i))
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 更新选中的tab标题
                updateTabTitle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 更新未选中的tab标题
                updateTabTitle(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting a tab applies the same bold styling again.
                onTabSelected(tab)
            }
        })
        // The index is clamped into the title range. With six titles, 9 becomes 5 and -2 becomes
        // 0.
        var newIndex = index
        if (newIndex < 0) {
            newIndex = 0
        } else if (newIndex > tabTitles.size - 1) {
            newIndex = tabTitles.size - 1
        }
        val tabAt = tabLayout.getTabAt(newIndex)
        tabAt?.select()
    }


    /**
     * 更新tab标题
     */
    private fun updateTabTitle(tab: TabLayout.Tab?) {
        tab?.let {
            // A selected tab gets a bold span over its whole title. An unselected tab gets the
            // plain string, which removes any earlier bolding.
            val text: CharSequence = if (tab.isSelected) {
                SpannableStringBuilder(tabTitles[it.position]).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                tabTitles[it.position]
            }
            // 更新tab的文本
            it.text = text
        }
    }


}
