/*
 * Binds SharingEntity items to the scrollable game-list row. Each row gets its icon and name, and
 * the cheat icon and progress button are hidden. Tapping the whole row opens the sharing detail
 * screen for that entity's id.
 */
package com.norvinor.market.main.ui.sharing

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.main.entity.SharingEntity
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ScrollableRoundSharingAdapter : BaseQuickAdapter<SharingEntity, BaseViewHolder>(R.layout.item_scrollable_game_list) {
    override fun convert(holder: BaseViewHolder, sharingEntity: SharingEntity?) {
        // A null item returns early, so the row's views keep whatever a previous bind set.
        if (sharingEntity == null) {
            return
        }
        holder.itemView.apply {
            layoutParams?.also {
                (it as ViewGroup.MarginLayoutParams).leftMargin = mContext.resources.getDimensionPixelOffset(if (holder.adapterPosition == 0) R.dimen.dp_6 else R.dimen.dp_8)
            }
            holder.getView<ImageView>(R.id.iconView)?.also { iconView ->
                GlideImageLoader.loadRectImage(mContext, sharingEntity.iconPath ?: "", iconView, R.drawable.ic_app, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
            }
            holder.getView<ImageView>(R.id.cheatIconView)?.also { it.visibility = View.GONE }
            holder.getView<TextView>(R.id.nameView)?.also { it.text = sharingEntity.name }
            // The listener is set again on each bind so it captures the entity now shown in this
            // recycled row.
            this.setOnClickListener { openDetail(sharingEntity, it) }
            holder.getView<ProgressBar>(R.id.buttonView)?.apply { this.visibility = View.GONE }
        }

    }

    private fun openDetail(entity: SharingEntity, view: View) {
        SharingDetailActivity.startActivity(view.context, entity.id)
    }
}
