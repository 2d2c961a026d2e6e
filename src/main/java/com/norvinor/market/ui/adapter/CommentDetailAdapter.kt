/*
 * Binds each ImageSizeEntity of a comment's image list to a rounded ShapeableImageView whose
 * height follows the entity's width:height ratio, then loads its thumbnail. convert sizes and
 * shapes the view synchronously, and loadImage then looks up the hosting activity and launches the
 * load on the main dispatcher inside that activity's lifecycleScope, so the request is tied to the
 * activity's lifecycle.
 */
package com.norvinor.market.ui.adapter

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
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 评论详情里的图片列表
 */
class CommentDetailAdapter() :
    BaseQuickAdapter<ImageSizeEntity, BaseViewHolder>(R.layout.item_comment_detail_image) {
    override fun convert(holder: BaseViewHolder, imageSizeEntity: ImageSizeEntity) {
        holder.itemView.apply {
            // The dp_10 bottom padding is the gap between stacked images.
            setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }

        holder.getView<ShapeableImageView>(R.id.imageView).also {
            it.apply {
                //设置宽高比
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // A height of 0 lets ConstraintLayout compute the height from dimensionRatio;
                    // e.g. width 1200 and height 800 give "1200:800", so a 300px-wide view becomes
                    // 200px tall.
                    height = 0
                    dimensionRatio =
                        "${imageSizeEntity.width}:${imageSizeEntity.height}"
                    // Here layoutParams resolves to the view's property, and assigning it back
                    // requests a new layout so the changed ratio applies.
                    layoutParams = this
                }
                //设置圆角
                shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(
                        CornerFamily.ROUNDED,
                        mContext.resources.getDimension(R.dimen.dp_10)
                    )
                    .build()
            }
            //图片展示
            loadImage(it, imageSizeEntity)
        }
    }

    /**
     * 图片加载
     */
    private fun loadImage(
        imageView: ImageView,
        imageSizeEntity: ImageSizeEntity
    ) {
        val activity = ActivityUtils.findActivity(imageView)
        // With no activity found for the view, no image is loaded and the placeholder is not set
        // either.
        if (activity == null) {
            return
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            GlideUtils.loadUrlImage(
                context = activity,
                url = imageSizeEntity.thumbnail,
                imageView = imageView,
                placeDrawableRes = if (imageSizeEntity.width > imageSizeEntity.height) {
                    R.drawable.ic_default_cover
                } else {
                    R.drawable.ic_default_thumbnail
                },
                cornerSize = imageView.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }
    }
}
