/*
 * Glide target for previews that picks a plain ImageView or a SubsamplingScaleImageView by the
 * bitmap's proportions and reports loading state to the optional callback. Loading is shown when
 * the request starts and hidden on failure or on delivery.
 */
package com.norvinor.market.util.selector

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * 支持加载长图的Target
 */
class LongImageTarget(
    private val imageView: ImageView,
    private val callback: OnImageCompleteCallback?,
    private val longImageView: SubsamplingScaleImageView?
) : ImageViewTarget<Bitmap>(imageView) {

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        callback?.onShowLoading()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        callback?.onHideLoading()
    }

    override fun setResource(resource: Bitmap?) {
        // The loading indicator is hidden before the null check, so a null bitmap still ends the
        // loading state but leaves both views as they were.
        callback?.onHideLoading()
        if (resource != null) {
            val isLongImg: Boolean = MediaUtils.isLongImg(resource.width, resource.height)
            // The views are toggled opposite ways: a long bitmap hides imageView, and any other
            // bitmap hides longImageView.
            longImageView?.visibility = if (isLongImg) View.VISIBLE else View.GONE
            imageView.visibility = if (isLongImg) View.GONE else View.VISIBLE
            if (isLongImg) {
                longImageView?.apply {
                    isQuickScaleEnabled = true
                    isZoomEnabled = true
                    setDoubleTapZoomDuration(100)
                    setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    setDoubleTapZoomDpi(2)
                    // cachedBitmap hands over the bitmap Glide delivered without letting the scale
                    // view recycle it.
                    setImage(ImageSource.cachedBitmap(resource), ImageViewState(0F, PointF(0F, 0F), 0))
                }
            } else {
                imageView.setImageBitmap(resource)
            }
        }
    }
}
