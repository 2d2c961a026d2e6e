/*
 * Shows image thumbnails in rounded frames that share one aspect ratio, with a left gap before
 * every item except the first. setImageRatio sets the shared imageRatio and isTallRatio fields
 * that convert reads to pick the frame width and ratio, so rows bound before it is called keep the
 * old size until they are rebound. Each thumbnail is loaded through GlideUtils inside the host
 * activity's lifecycle scope. The first item shows a play icon when the adapter was built with
 * hasVideo.
 */
package com.norvinor.market.ui.adapter

import android.graphics.Point
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ImageSizeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class AppDetailThumbnailAdapter(private val hasVideo: Boolean = false) :
    BaseQuickAdapter<ImageSizeEntity, BaseViewHolder>(R.layout.item_app_detail_thumbnail) {

    // 是否是高屏幕比例（小于16:9）
    private var isTallRatio: Boolean = false

    /**
     * Defaults to 9:16 until setImageRatio is called.
     */
    private var imageRatio: Point = Point(9, 16)

    private fun loadImage(thumbnailImageView: ImageView, imageSizeEntity: ImageSizeEntity) {
        // When no activity is found for the view, the null-checked call chain skips loading and
        // leaves the image unchanged.
        ActivityUtils.findActivity(thumbnailImageView)?.lifecycleScope?.launch(Dispatchers.Main) {
            // Landscape sources are turned 90 degrees to fit the portrait frame set in convert,
            // while square or portrait sources are not rotated.
            val rotate = if (imageSizeEntity.width > imageSizeEntity.height) {
                90
            } else {
                0
            }
            GlideUtils.loadWithRotation(
                imageSizeEntity.thumbnail,
                thumbnailImageView,
                R.drawable.ic_default_thumbnail,
                thumbnailImageView.resources.getDimensionPixelSize(R.dimen.dp_10),
                rotate
            )
        }
    }

    override fun convert(holder: BaseViewHolder, imageSizeEntity: ImageSizeEntity) {
        val itemView = holder.itemView
        itemView.setPadding(
            if (holder.adapterPosition == 0) 0 else mContext.resources.getDimensionPixelOffset(R.dimen.dp_10),
            0,
            0,
            0
        )
        val thumbnailImageView = holder.getView<ShapeableImageView>(R.id.thumbnailImageView)
        val layoutParams =
            thumbnailImageView.layoutParams as ConstraintLayout.LayoutParams
        // The frame is 115dp wide when isTallRatio is set and 95dp wide otherwise.
        layoutParams.width = holder.itemView.resources
            .getDimensionPixelSize(if (isTallRatio) R.dimen.dp_115 else R.dimen.dp_95)
        // The smaller side is always written first, so Point(16, 9) and Point(9, 16) both give
        // "9:16" and the frame stays portrait.
        layoutParams.dimensionRatio = if (imageRatio.x > imageRatio.y) {
            "${imageRatio.y}:${imageRatio.x}"
        } else {
            "${imageRatio.x}:${imageRatio.y}"
        }
        thumbnailImageView.layoutParams = layoutParams
        thumbnailImageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(0, mContext.resources.getDimension(R.dimen.dp_10))
            .build()
        loadImage(thumbnailImageView, imageSizeEntity)

        val playIconView = holder.getView<ImageView>(R.id.playIconView)
        if (holder.adapterPosition == 0 && hasVideo) {
            playIconView.visibility = View.VISIBLE
        } else {
            playIconView.visibility = View.GONE
        }
    }

    fun setImageRatio(value: Point) {
        imageRatio = value
        // Compares the long side over the short side with 16/9 ≈ 1.78. For 3:4 that gives 1.33, so
        // the flag is true; for 9:20 it gives 2.22, so the flag is false.
        isTallRatio = max(value.x, value.y) * 1.0f / min(value.x, value.y) < 16f / 9f
    }
}
