package com.norvinor.market.ui.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameTagEntity
import com.lxj.xpopup.core.AttachPopupView

/**
 * The tag manager's type filter: one row per tag type under the filter button. Tapping a row
 * passes its index in typeList to onSelect and closes the popup.
 */
class TagManagerFilterPopupWindow(
    context: Context,
    private val typeList: List<GameTagEntity>,
    private val onSelect: (Int) -> Unit
) : AttachPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val padding = resources.getDimensionPixelOffset(R.dimen.dp_10)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.setBackgroundColor(resources.getColor(R.color.theme_color_ffffff_1c222b))
        typeList.forEachIndexed { index, type ->
            val row = TextView(context)
            row.text = type.tagTypeName
            row.setPadding(padding * 2, padding, padding * 2, padding)
            row.setOnClickListener {
                onSelect(index)
                dismiss()
            }
            column.addView(row)
        }
        val scrollView = ScrollView(context)
        scrollView.addView(column)
        attachPopupContainer.addView(scrollView)
    }
}
