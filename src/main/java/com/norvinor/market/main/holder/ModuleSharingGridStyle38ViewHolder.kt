/*
 * Binds one sharing resource tile in a two-column grid. It derives the row and column from
 * adapterPosition to set margins, loads the icon and name, and wires the progress bar to the
 * download helper through an AppModel built from the SharingEntity. A tap opens the sharing
 * detail. The row count comes from adapter.data.size, so the margins assume every adapter entry is
 * a grid cell.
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
 * 两列网格排列的分享资源条目
 */
class ModuleSharingGridStyle38ViewHolder(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) : ModuleViewHolder(adapter, itemView) {

    override fun bindItem(itemData: ModuleItemModel?) {
        val sharingEntity = itemData?.viewData as? SharingEntity ?: return
        val position = adapterPosition
        val itemViewLayoutParams = itemView.layoutParams
        if (itemViewLayoutParams != null) {
            val params = itemViewLayoutParams as ViewGroup.MarginLayoutParams

            // rowCount is the ceiling of listSize / 2: 6 items give 3 rows, 5 items give (5 + 1) /
            // 2 = 3 rows, and an empty list gives 0.
            val listSize = adapter.data.size
            val maxSpanCount = 2
            val rowCount = if (listSize == 0) {
                0
            } else {
                if (listSize % maxSpanCount == 0) {
                    listSize / maxSpanCount
                } else {
                    (listSize + maxSpanCount - 1) / maxSpanCount
                }
            }
            // Position 3 is row 1, column 1, so it gets dp_5 on the left and dp_15 on the right.
            // Column 0 cells get dp_15 on the left and no right margin, so the gap between the two
            // columns is only the right cell's dp_5.
            val rowPosition = position / maxSpanCount
            val columnPosition = if (position == 0) 0 else position % maxSpanCount

            params.leftMargin = context.resources.getDimensionPixelSize(
                if (columnPosition == 0) {
                    R.dimen.dp_15
                } else {
                    R.dimen.dp_5
                }
            )
            params.rightMargin =
                if (columnPosition == 1) {
                    context.resources.getDimensionPixelSize(R.dimen.dp_15)
                } else {
                    0
                }
            // The first row gets dp_15 on top and later rows dp_10. Only the last row gets a dp_10
            // bottom margin: with 5 items, position 4 is row 2, which equals rowCount - 1.
            params.topMargin = if (rowPosition == 0) {
                context.resources.getDimensionPixelSize(R.dimen.dp_15)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.dp_10)
            }
            params.bottomMargin =
                if (rowPosition == (rowCount - 1)) {
                    context.resources.getDimensionPixelSize(R.dimen.dp_10)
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

        // The bar is reset to state 0 with the "下载" label. An AppModel filled by
        // parseFromSharingEntity is then attached through DownloadHandleHelper, which takes an
        // AppModel, not the SharingEntity.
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
