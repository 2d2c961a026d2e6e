/*
 * Shows Glide bitmaps in the ImageView as a RoundedBitmapDrawable instead of the plain bitmap,
 * using the Context's resources for density.
 */
package com.norvinor.market.util.selector

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget

/**
 * 设置圆角Bitmap Target
 */
class RoundedBitmapTarget(private val imageView: ImageView, private val context: Context) :
    BitmapImageViewTarget(imageView) {

    override fun setResource(resource: Bitmap?) {
        imageView.setImageDrawable(RoundedBitmapDrawableFactory.create(context.resources, resource).apply {
            // The radius is in pixels, not dp.
            cornerRadius = 8f
        })
    }
}
