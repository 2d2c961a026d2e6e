/*
 * Holds the tutorial image address for the layout, starting at the day image; applyTheme swaps to
 * the night image for true and back to the day image for false.
 */
package com.norvinor.market.bt.ui.rebate

import androidx.databinding.ObservableField
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel

class RebateCoursePicViewModel : BaseActivityViewModel() {
    val imageStr = ObservableField<String>().apply {
        set("https://img.example//Images/RebateExplainBox.png")
    }

    fun applyTheme(isDarkTheme: Boolean) {
        imageStr.set(
            if (isDarkTheme) "https://img.example//Images/RebateExplainBox_night.png"
            else "https://img.example//Images/RebateExplainBox.png"
        )
    }
}
