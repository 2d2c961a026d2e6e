/*
 * Binds one sharing resource card in a horizontally scrolling row: margins that depend on the
 * card's position, the icon and name, a download bar driven by DownloadHandleHelper, and a tap
 * that opens the sharing detail. It follows the same binding steps as the two-column sharing grid
 * holder except for the margin rules.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.entity.SharingEntity
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.sharing.SharingDetailActivity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.work.helper.DownloadHandleHelper

/**
 * 横向滑动的分享资源条目
 */
class ModuleSharingRollStyle37ViewHolder(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) : ModuleViewHolder(adapter, itemView) {

    override fun bindItem(itemData: ModuleItemModel?) {
        val sharingEntity = itemData?.viewData as? SharingEntity ?: return
        val position = adapterPosition
        val itemViewLayoutParams = itemView.layoutParams

        if (itemViewLayoutParams != null) {
            val params = itemViewLayoutParams as ViewGroup.MarginLayoutParams
            // Position 0 gets dp_15 on the left and the others dp_10. The right margin is dp_15
            // only for the last of adapter.itemCount, such as position 2 of 3, and 0 elsewhere.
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

        val iconView = itemView.findViewById<ImageView>(R.id.iconView)
        if (iconView != null) {
            GlideImageLoader.loadAppIcon(
                context,
                sharingEntity.iconPath,
                iconView,
                context.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }

        setText(R.id.nameView, sharingEntity.name)

        // The bar is reset to state 0 and the "下载" label before the AppModel converted from the
        // SharingEntity is attached, since the download helper takes an AppModel.
        val progressBar = itemView.findViewById<ProgressBar?>(R.id.progressBar)
        if (progressBar != null) {
            progressBar.isVisible = true
            progressBar.setState(0)
            progressBar.text = "下载"
            val appModel = AppModel().apply {
                parseFromSharingEntity(sharingEntity)
            }
            DownloadHandleHelper.attachDownloadButtonFromView(
                progressBar,
                appModel
            )
        }

        // Set on every bind so that a recycled card opens the entity it now shows.
        itemView.setOnClickListener { v -> openSharingDetail(sharingEntity, v) }
    }

    /**
     * Casts back to SharingEntity and starts SharingDetailActivity with its id.
     */
    private fun openSharingDetail(sharingEntity: Any, v: View) {
        val context = v.context
        SharingDetailActivity.startActivity(
            context,
            (sharingEntity as SharingEntity).id
        )
    }

}
