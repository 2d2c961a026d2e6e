/*
 * Extension functions that colour an RTextView as selected or unselected through its helper.
 * setSelectedStyle reads the handheld theme's four colours from resources and passes them to
 * applyStyleColors, which applies them.
 */
package com.norvinor.market.handheld.util

import androidx.annotation.ColorInt
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.utils.DrawableUtils
import com.norvinor.gamebox.R
import com.ruffian.library.widget.RTextView

/**
 * Selected uses color_primary and color_on_primary; unselected uses blue_17172a as the background
 * and color_hint_handheld for the text.
 */
fun RTextView.setSelectedStyle(isSelected: Boolean) {
    val unSelectedBgColor = getColorCompat(R.color.blue_17172a)
    val unSelectedTextColor = getColorCompat(R.color.color_hint_handheld)
    val selectedBgColor = getColorCompat(R.color.color_primary)
    val selectedTextColor = getColorCompat(R.color.color_on_primary)

    applyStyleColors(
        isSelected,
        unSelectedBgColor,
        unSelectedTextColor,
        selectedBgColor,
        selectedTextColor
    )
}

fun RTextView.applyStyleColors(
    isSelected: Boolean,
    @ColorInt unSelectedBgColor: Int,
    @ColorInt unSelectedTextColor: Int,
    @ColorInt selectedBgColor: Int,
    @ColorInt selectedTextColor: Int
){
    val helper = this.helper

    // Normal and pressed states get the same colour, so pressing shows no visual change. The left
    // icon, if set, is tinted with the text colour to match.
    if (!isSelected) {
        helper.setBackgroundColorNormal(unSelectedBgColor)
        helper.setBackgroundColorPressed(unSelectedBgColor)

        helper.setTextColorNormal(unSelectedTextColor)
        helper.setTextColorPressed(unSelectedTextColor)

        helper.iconNormalLeft?.let {
            DrawableUtils.tintDrawable(it, unSelectedTextColor)
        }
    } else {
        helper.setBackgroundColorNormal(selectedBgColor)
        helper.setBackgroundColorPressed(selectedBgColor)

        helper.setTextColorNormal(selectedTextColor)
        helper.setTextColorPressed(selectedTextColor)

        helper.iconNormalLeft?.let {
            DrawableUtils.tintDrawable(it, selectedTextColor)
        }
    }

}
