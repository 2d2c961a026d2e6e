package com.norvinor.market.ui.widget

import android.content.Context
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Flexbox layout manager that honours maxLine: lines past the limit are dropped, so their items
 * are not laid out. A maxLine of -1 (or any value below 1) means no limit.
 */
class MaxLineEnableFlexBoxLayoutManager @JvmOverloads constructor(
    context: Context,
    flexDirection: Int = FlexDirection.ROW,
    flexWrap: Int = FlexWrap.WRAP
) : FlexboxLayoutManager(context, flexDirection, flexWrap) {

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val lines = super.getFlexLinesInternal()
        val max = maxLine
        if (max > 0 && lines.size > max) {
            lines.subList(max, lines.size).clear()
        }
        return lines
    }
}
