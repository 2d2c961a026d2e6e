/*
 * Adds bold styling to text, either as a bold StyleSpan on a SpannableStringBuilder or on a
 * TextView through both fake-bold paint and a whole-text span.
 */
package com.norvinor.core.kotlin

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/**
 * 应用加粗效果
 */
fun SpannableStringBuilder.applyBoldSpan(start: Int= -1, end: Int= -1) {
    try {
        // Both bounds must be non-negative to use the given range. If either is left at -1, the
        // whole builder is bolded; for example, applyBoldSpan(2) bolds from 0 to length.
        if (start >= 0 && end >= 0) {
            // 设置加粗效果
            setSpan(StyleSpan(Typeface.BOLD), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // 设置加粗效果
            setSpan(StyleSpan(Typeface.BOLD), 0, this.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } catch (e: Exception) {
        // Bounds beyond the text length make setSpan throw; the error is printed and the text
        // stays unstyled.
        e.printStackTrace()
    }
}

/**
 * 给 TextView 应用加粗效果
 */
fun View.makeTextBold() {
    if (this is TextView) {
        // 方法1：使用画笔强制加粗
        paint.isFakeBoldText = true

        // 方法2：同时设置加粗的 Span
        val spannableString = if (text is SpannableStringBuilder) {
            text as SpannableStringBuilder
        } else {
            SpannableStringBuilder(text)
        }
        // The span ends at the current length and is exclusive at both ends, so text appended
        // later is not bold.
        spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannableString.length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannableString
    }
}
