/*
 * Chooses grid span sizes for the key/profile list. Each position measures its profile value with
 * a lazily built sp_14 paint. The item takes the whole row when the text is at least dp_120 wide,
 * and a single span otherwise.
 */
package com.norvinor.market.main.ui.game

import android.graphics.Paint

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvinor.gamebox.R

internal class KeyProfileSpanSizeLookup(
    private val view: RecyclerView,
    private val keyList: List<String>,
    private val profileMap: Map<String, CharSequence>,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {
    val paint: Paint by lazy(TextPaintProvider(view))

    override fun getSpanSize(position: Int): Int {
        // position must be a valid index into keyList, otherwise this throws.
        val key = keyList[position]
        // A key with no profile entry is measured as empty text of width 0, so it always gets one
        // span.
        val value = profileMap[key] ?: ""
        // For example, with spanCount 3 and dp_120 resolving to 360 px, a value measuring 400 px
        // returns 3, while one measuring 200 px returns 1.
        return if (paint.measureText(value.toString()) >= view.resources.getDimensionPixelSize(
                R.dimen.dp_120
            )
        ) {
            spanCount
        } else {
            1
        }
    }
}
