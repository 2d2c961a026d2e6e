/*
 * Pairs a text value with an optional callback that applies spans over a start and end range.
 */
package com.norvinor.core.kotlin

import android.text.SpannableStringBuilder

data class SpannableValue(
    val value: String,
    val onSpanAction: ((ssb: SpannableStringBuilder, start: Int, end: Int) -> Unit)?
)
