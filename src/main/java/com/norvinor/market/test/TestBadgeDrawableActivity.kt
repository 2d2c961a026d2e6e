/*
 * Sets up three badges on three views from the binding, all sharing one red background, white text
 * and the same offsets. The first badge is given no number. The second and third both have a
 * two-character limit and differ only in their number: 9 (one digit) and 10 (two digits).
 */
package com.norvinor.market.test

import android.graphics.Color
import android.os.Bundle
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.TestBadgeDrawableBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.titlebar.TitleBarHelper

class TestBadgeDrawableActivity : BaseActivity<BaseViewModel, TestBadgeDrawableBinding>() {

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initView(savedInstanceState: Bundle?) {
        TitleBarHelper(this).setTitle("badge")
        // The color is resolved once and reused for all three badges.
        val badgeBack=getColorCompat(R.color.red_e1181e)
        // Unlike the two badges below, this one has no number or character limit set.
        val badgeDrawable=mBinding.view1.getOrCreateBadge()
        badgeDrawable.backgroundColor=badgeBack
        badgeDrawable.badgeTextColor= Color.WHITE
        // Both offsets come from the same dp_10 dimension, so this badge is shifted equally along
        // both axes.
        badgeDrawable.horizontalOffset=getDimensionOffset(R.dimen.dp_10)
        badgeDrawable.verticalOffset=getDimensionOffset(R.dimen.dp_10)

        val badgeDrawable2=mBinding.view2.getOrCreateBadge()
        badgeDrawable2.backgroundColor=badgeBack
        badgeDrawable2.badgeTextColor=Color.WHITE
        // The two-character limit here is the same as badgeDrawable3's, so 9 and 10 are shown
        // against the same limit.
        badgeDrawable2.maxCharacterCount=2
        badgeDrawable2.number=9
        badgeDrawable2.horizontalOffset=getDimensionOffset(R.dimen.dp_10)
        badgeDrawable2.verticalOffset=getDimensionOffset(R.dimen.dp_10)

        val badgeDrawable3=mBinding.view3.getOrCreateBadge()
        badgeDrawable3.backgroundColor=badgeBack
        badgeDrawable3.badgeTextColor=Color.WHITE
        badgeDrawable3.maxCharacterCount=2
        badgeDrawable3.number=10
        badgeDrawable3.horizontalOffset=getDimensionOffset(R.dimen.dp_10)
        badgeDrawable3.verticalOffset=getDimensionOffset(R.dimen.dp_10)
    }

}
