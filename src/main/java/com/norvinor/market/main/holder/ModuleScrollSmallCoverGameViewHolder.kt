/*
 * Binds one small-cover game tile in a horizontally scrolling module row: it sets margins that
 * depend on the tile's position, loads the cover, shows the name and summary, and opens the game
 * detail on tap. Nothing carries over between binds; each call reads only the item and
 * adapterPosition.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.view.ViewGroup
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemScrollSmallCoverGame49Binding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadCover

class ModuleScrollSmallCoverGameViewHolder(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) : ModuleViewHolder(adapter, itemView) {
    override fun bindItem(itemData: ModuleItemModel?) {
        val itemModel = itemData?.viewData as AppModel?
        if (itemModel == null) {
            return
        }
        // The first tile gets dp_15 on the left and later tiles dp_10, and only the last tile gets
        // a dp_15 right margin. With 4 tiles, position 3 has dp_10 on the left and dp_15 on the
        // right.
        val position = adapterPosition
        val itemViewLayoutParams = itemView.layoutParams
        if (itemViewLayoutParams != null) {
            val params = itemViewLayoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = context.resources.getDimensionPixelOffset(
                if (position == 0) {
                    R.dimen.dp_15
                } else {
                    R.dimen.dp_10
                }
            )
            params.rightMargin =
                if (adapterPosition == adapter.itemCount - 1) {
                    context.resources.getDimensionPixelOffset(R.dimen.dp_15)
                } else {
                    0
                }
            itemView.layoutParams = itemViewLayoutParams
        }

        val binding = ModuleItemScrollSmallCoverGame49Binding.bind(itemView)
        binding.coverImageView.loadCover(itemModel.appCover, false)
        binding.titleView.text = itemModel.appName
        binding.summaryView.text = itemModel.summary
        // Reset on every bind so a recycled tile opens the game it currently shows.
        itemView.setOnClickListener { v ->
            openGameDetail(itemModel, v)
        }
    }

    /**
     * Jumps by appId and platform through JumpTypeUtil.
     */
    private fun openGameDetail(itemModel: AppModel, view: View) {
        JumpTypeUtil.jumpByJumpId(
            context,
            itemModel.appId,
            itemModel.platform
        )
    }

}
