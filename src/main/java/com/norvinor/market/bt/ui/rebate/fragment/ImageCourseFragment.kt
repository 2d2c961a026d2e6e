/*
 * Declares a fragment that shows the fragment_image_course layout with
 * ImageCourseFragmentViewModel through the base fragment; it loads no data and turns off state
 * views.
 */
package com.norvinor.market.bt.ui.rebate.fragment

import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.fragment.BaseFragment
import com.norvinor.market.databinding.FragmentImageCourseBinding

class ImageCourseFragment : BaseFragment<FragmentImageCourseBinding, ImageCourseFragmentViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_image_course
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initData() {
    }

    override fun usesStateViews(): Boolean {
        return false
    }

}
