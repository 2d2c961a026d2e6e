/*
 * Binds one topic tile in a grid that fills columns top to bottom, two tiles per column, and falls
 * back to a single row when there are fewer than four topics. The tile's index in the adapter's
 * data decides its row and column, which set its margins. The cover and the first title line are
 * then shown, and a click opens the topic detail screen.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.view.ViewGroup
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ModuleItemThematicListBinding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity
import com.norvinor.market.util.extension.loadCover

class ModuleThematicViewHolder internal constructor(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) :
    ModuleViewHolder(adapter, itemView) {
    private val columnCount = 2

    private val rowCount = 2

    private fun openThematicDetail(thematicEntity: ThematicEntity, view: View?) {
        ThematicDetailActivity.startActivity(view!!.context, thematicEntity)
    }

    override fun bindItem(itemData: ModuleItemModel?) {
        val thematicEntity = itemData?.viewData as ThematicEntity? ?: return
        val size = adapter.data.size
        var spanCount = columnCount
        // With fewer items than rowCount times columnCount, four, the grid collapses to one row
        // and spanCount becomes 1.
        val spanSize = rowCount * spanCount
        if (size < spanSize) {
            spanCount = 1
        }
        // indexOf matches by equality, so two equal items in the data both get the first one's
        // position.
        val index = adapter.data.indexOf(itemData)
        var column = index
        val lastColumn: Int
        val row: Int
        // Example with six items: index 3 gives row 1, column 1 and lastColumn 2. With three
        // items, index 2 gives row 0 and column 2, the last column.
        if (spanCount > 1) {
            row = index % spanCount
            column = index / rowCount
            lastColumn = (adapter.data.size - 1) / rowCount
        } else {
            lastColumn = adapter.data.size - 1
            row = 0
        }
        val layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            val margin = layoutParams as ViewGroup.MarginLayoutParams
            val edge = getDimensionSize(R.dimen.dp_15)
            val space = getDimensionSize(R.dimen.dp_10)
            // The first column gets the outer edge on its left, only the last column gets it on
            // its right, and tiles in the second row get half the spacing on top.
            margin.leftMargin = if (column == 0) edge else space
            margin.rightMargin = if (column != lastColumn) 0 else edge
            margin.topMargin = if (row == 0) 0 else space / 2
            itemView.layoutParams = layoutParams
        }

        val binding = ModuleItemThematicListBinding.bind(itemView)
        binding.coverImageView.loadCover(thematicEntity.thematicCover, false)

        val nameStr: String = if (thematicEntity.thematicTitle.isNullOrEmpty()) {
            ""
        } else {
            if (thematicEntity.thematicTitle!!.contains("\n")) {
                val index = thematicEntity.thematicTitle!!.indexOf("\n")
                // Unlike the rolling holder, a title starting with a newline has every newline
                // removed, so "\nA\nB" becomes "AB".
                if (index > 0) {
                    thematicEntity.thematicTitle!!.substring(0, index)
                } else
                    thematicEntity.thematicTitle!!.replace("\n", "")
            } else {
                thematicEntity.thematicTitle!!
            }
        }
        binding.titleView.text = nameStr

        itemView.setOnClickListener { view ->
            openThematicDetail(
                thematicEntity,
                view
            )
        }
    }

}
