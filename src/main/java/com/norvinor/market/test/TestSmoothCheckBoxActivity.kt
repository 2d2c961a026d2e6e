/*
 * A title-only test screen built on BaseActivity: it returns null for both the swipe pager layout
 * and the pager adapter, and initView does nothing but set the title bar text.
 */
package com.norvinor.market.test

import android.os.Bundle
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.TestSmoothCheckBoxBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.titlebar.TitleBarHelper

internal class TestSmoothCheckBoxActivity :
    BaseActivity<BaseViewModel, TestSmoothCheckBoxBinding>() {
    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initView(savedInstanceState: Bundle?) {
        val handler = TitleBarHelper(this)
        handler.setTitle("单选框及复选框")
    }
}
