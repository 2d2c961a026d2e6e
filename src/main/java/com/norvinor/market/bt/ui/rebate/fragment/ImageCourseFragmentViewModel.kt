/*
 * Holds a fixed rebate explanation image address and returns it unchanged from
 * getRebateExplainUrl.
 */
package com.norvinor.market.bt.ui.rebate.fragment

import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel

class ImageCourseFragmentViewModel : BaseViewModel() {
    private val imageUrl = "https://i.rebate-images.example//Images/RebateExplain.png"

    fun getRebateExplainUrl(): String {
        return imageUrl
    }
}
