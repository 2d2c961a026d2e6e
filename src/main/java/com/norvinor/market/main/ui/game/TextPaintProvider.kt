/*
 * Serves as the lazy initializer for KeyProfileSpanSizeLookup's paint. It builds a new Paint whose
 * text size is the sp_14 dimension resolved in pixels from the RecyclerView's resources.
 */
package com.norvinor.market.main.ui.game

import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import com.norvinor.gamebox.R

internal class TextPaintProvider(
    private val view: RecyclerView
) : Function0<Paint> {
    override fun invoke(): Paint {
        return Paint().apply {
            textSize = view.resources.getDimension(R.dimen.sp_14)
        }
    }
}
