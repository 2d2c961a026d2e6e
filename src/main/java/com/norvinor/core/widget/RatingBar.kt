/*
 * Defaults to the platform's small rating bar style, and init marks it as an indicator, so touches
 * cannot change the rating.
 */
package com.norvinor.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * 只用于显示评分的小号星级条
 */
open class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyleSmall
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    init {
        setIsIndicator(true)
    }
}
