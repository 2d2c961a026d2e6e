/*
 * Binds a list of image URLs into a grid of covers, choosing the loading path by list size. With
 * one or two items each cell loads directly through loadCover. With three or more, preLoadImage
 * decodes the bitmap on an IO coroutine to learn its size, then loadImage switches to the
 * activity's main-thread scope to show it. The pending map ties each ImageView to the URL it
 * should show, so results for a view since rebound to another URL are dropped.
 */
package com.norvinor.market.main.adapter

import android.graphics.Point
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.getScope
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.ImageSizeEntity
import com.norvinor.market.databinding.ItemCoverGridBinding
import com.norvinor.market.util.extension.loadCover
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import java.util.WeakHashMap

/**
 * isRound decides whether the first and last cells get a dp_10 top corner radius; when false every
 * corner stays square.
 */
class CoverGridAdapter(private val isRound: Boolean = true)
    : BaseBindingAdapter<String, ItemCoverGridBinding>() {

    private var size: Point = defaultSize

    /**
     * Weak keys let detached ImageViews be collected while the map keeps the latest URL asked for
     * each live view; both the success and failure paths check it before touching the view.
     */
    private val pending = WeakHashMap<ImageView, String>()

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemCoverGridBinding>,
        image: String?
    ) {
        val imageView = holder.binding.imageView
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        // A single item uses the cover drawable and two items the app-icon drawable; for three or
        // more, preLoadImage picks the thumbnail drawable itself.
        val placeHolderResId = when (itemCount) {
            1 -> R.drawable.ic_default_cover
            2 -> R.drawable.ic_default_for_app_icon
            else -> R.drawable.ic_default_thumbnail
        }
        when (itemCount) {
            1 -> {
                imageView.loadCover(image, false, placeHolderResId)
            }
            2 -> {
                imageView.loadCover(image, false, placeHolderResId)
            }
            else -> {
                preLoadImage(imageView, image)
            }
        }

        // 首项圆左上角，末项圆右上角
        val round = if (isRound) imageView.getDimensionFloat(R.dimen.dp_10) else 0f
        // Radii follow adapter position: in a three-item list position 0 rounds its top-left,
        // position 2 its top-right and position 1 neither, while a lone item rounds both.
        val topRight = if (holder.bindingAdapterPosition == 0) round else 0f
        val bottomRight = if (holder.bindingAdapterPosition == itemCount - 1) round else 0f
        imageView.shapeAppearanceModel = ShapeAppearanceModel
            .builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, topRight)
            .setTopRightCorner(CornerFamily.ROUNDED, bottomRight)
            .build()
    }

    fun preLoadImage(imageView: ImageView, thumbnail: String?) {
        // A null or empty thumbnail starts no load and shows the placeholder.
        if (thumbnail.isNullOrEmpty()) {
            // Dropping the map entry makes any earlier in-flight load for this view fail its
            // pending check, so it cannot replace the placeholder.
            pending.remove(imageView)
            Glide.with(AppApplication.getInstance()).clear(imageView)
            imageView.setImageResource(R.drawable.ic_default_thumbnail)
            return
        }
        pending[imageView] = thumbnail
        getScope().launch(Dispatchers.IO) {
            try {
                //加载图片
                val future = Glide.with(AppApplication.getInstance())
                        .asBitmap()
                        .load(GlideUtils.createGlideUrl(thumbnail))
                        .submit()
                // get() blocks until Glide has decoded the whole bitmap, which is why this runs on
                // Dispatchers.IO; only width and height are kept.
                val bitmap = future.get()
                val width = bitmap.width
                val height = bitmap.height
                // Display happens through a separate load, so this target is cleared once its size
                // has been read.
                Glide.with(AppApplication.getInstance()).clear(future)
                val imageSizeEntity = ImageSizeEntity(
                    thumbnail,
                    width,
                    height
                )
                if (size == defaultSize) {
                    size = Point(width, height)
                }
                loadImage(imageView, imageSizeEntity)
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures post to the view's thread and show the placeholder only if the view
                // still expects this URL.
                imageView.post {
                    if (pending[imageView] == thumbnail) imageView.setImageResource(R.drawable.ic_default_thumbnail)
                }
            }
        }
    }

    private fun loadImage(thumbnailImageView: ImageView, imageSizeEntity: ImageSizeEntity) {
        ActivityUtils.findActivity(thumbnailImageView)?.lifecycleScope?.launch(Dispatchers.Main) {
            // Checked again on the main thread because the view may have been rebound while the
            // bitmap was fetched; if findActivity returns null nothing is shown.
            if (pending[thumbnailImageView] != imageSizeEntity.thumbnail) return@launch
            //占位图
            val placeHolderResId = R.drawable.ic_default_thumbnail
            //显示结果图
            val degrees = if ((imageSizeEntity.width > imageSizeEntity.height)) 90 else 0
            // Landscape images turn 90 degrees: a 1280x720 bitmap gets 90, while 720x1280 or a
            // square one gets 0.
            GlideUtils.loadWithRotation(
                imageSizeEntity.thumbnail,
                thumbnailImageView,
                placeHolderResId,
                0,
                degrees
            )
        }
    }

    companion object {
        private val defaultSize: Point = Point(9, 16)
    }
}
