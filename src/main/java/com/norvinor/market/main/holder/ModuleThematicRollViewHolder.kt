/*
 * Binds a horizontally rolling topic card from a ThematicEntity. It forces a fixed card width,
 * loads the cover, shows the title's first line with the follower and heat counts, and opens the
 * topic detail screen on click. Every view is looked up by id and skipped when it is absent, so
 * the same holder tolerates layouts that lack any of them.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.widget.EllipsizeTextView
import com.norvinor.gamebox.R
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.StringUtil

class ModuleThematicRollViewHolder internal constructor(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) :
    ModuleViewHolder(adapter, itemView) {

    private fun openThematicDetail(thematicEntity: ThematicEntity, view: View?) {
        ThematicDetailActivity.startActivity(view!!.context, thematicEntity)
    }

    override fun bindItem(itemData: ModuleItemModel?) {
        // Stops before the cast when there is no item or no viewData, leaving the views as they
        // were.
        if (itemData?.viewData == null) return
        val thematicEntity = itemData.viewData as ThematicEntity? ?: return
        val layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            // The width is reset on every bind, so a recycled view ends up at the dp_300 size
            // whatever width it had before.
            layoutParams.width = getDimensionSize(R.dimen.dp_300)
            itemView.layoutParams = layoutParams
        }

        val coverImageView = itemView.findViewById<ImageView>(R.id.coverImageView)
        if (coverImageView != null) {
            GlideImageLoader.loadRectImage(
                holderContext,
                thematicEntity.thematicCover,
                coverImageView,
                R.drawable.ic_default_cover,
                holderContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }
        // Keeps only the text before the first newline, so "Top\nPicks" shows "Top". A title that
        // starts with a newline has index 0 and is shown whole, newline included.
        val nameStr: String = if (thematicEntity.thematicTitle.isNullOrEmpty()) {
            ""
        } else {
            if (thematicEntity.thematicTitle!!.contains("\n")) {
                val index = thematicEntity.thematicTitle!!.indexOf("\n")
                if (index > 0) {
                    thematicEntity.thematicTitle!!.substring(
                        0,
                        index
                    )
                } else
                    thematicEntity.thematicTitle!!
            } else {
                thematicEntity.thematicTitle!!
            }
        }
        val nameView = itemView.findViewById<EllipsizeTextView>(R.id.nameView)
        nameView?.setContent(nameStr)

        // 喜欢数
        val favoriteView = itemView.findViewById<TextView>(R.id.favoriteView)
        // formatCount shapes the number before a fixed label is appended; the hot line below
        // follows the same pattern with heatDegree.
        favoriteView?.text = StringUtil.formatCount(thematicEntity.followerCount) + "喜欢"
        // 热度
        val hotView = itemView.findViewById<TextView>(R.id.hotView)
        hotView?.text = StringUtil.formatCount(thematicEntity.heatDegree) + "热度"

        // The listener is replaced on each bind, so a click always opens the entity bound last.
        itemView.setOnClickListener { view ->
            openThematicDetail(
                thematicEntity,
                view
            )
        }
    }

}
