/*
 * Base for gamepad activities whose layout is the shared tab, view pager and bottom menu binding.
 * It reports no swipe pager layout and no pager adapter. It applies only the top window inset to
 * the root view and names the tab float layout as the view that getPaddedViews returns for
 * padding.
 */
package com.norvinor.market.handheld.base

import android.view.View
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.HandheldAbcTabViewpagerBottommenuBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseTabViewpagerHandheldActivity<VM : BaseViewModel> :
    BaseHandheldActivity<VM, HandheldAbcTabViewpagerBottommenuBinding>() {

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    /**
     * 处理窗口内边距变化，将顶部padding应用到root视图
     */
    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
        // 只将顶部内边距应用到root视图，其余padding保持不变
        mBinding.root.setPadding(
            mBinding.root.paddingLeft,
            top,
            mBinding.root.paddingRight,
            mBinding.root.paddingBottom
        )
    }

    override fun getPaddedViews(): Array<View> {
        return arrayOf(mBinding.tabFloatLayout)
    }
}
