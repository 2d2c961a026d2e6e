/*
 * Declares a fragment that shows the fragment_question_course layout, typed with the image-course
 * binding class and backed by QuestionViewModel; it loads no data and turns off state views.
 */
package com.norvinor.market.bt.ui.rebate.fragment

import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.fragment.BaseFragment
import com.norvinor.market.bt.ui.rebate.QuestionViewModel
import com.norvinor.market.databinding.FragmentImageCourseBinding

class QuestionFragment : BaseFragment<FragmentImageCourseBinding, QuestionViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_question_course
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
