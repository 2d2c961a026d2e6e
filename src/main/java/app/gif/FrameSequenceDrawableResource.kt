/*
 * Wraps a FrameSequenceDrawable as a Glide resource. It reports the drawable's memory size, sets
 * up looping when initialized, and stops and then destroys the drawable when recycled.
 */
package app.gif

import android.graphics.Bitmap
import android.support.rastermill.FrameSequenceDrawable
import com.bumptech.glide.load.resource.drawable.DrawableResource
import com.bumptech.glide.util.Util

class FrameSequenceDrawableResource(drawable: FrameSequenceDrawable) :
    DrawableResource<FrameSequenceDrawable>(drawable) {

    override fun getResourceClass(): Class<FrameSequenceDrawable> {
        return FrameSequenceDrawable::class.java
    }

    /**
     * ARGB_8888 uses 4 bytes per pixel, so a 100 by 50 drawable reports 100 × 50 × 4 = 20,000
     * bytes.
     */
    override fun getSize(): Int {
        // The reported size is the byte size of one full ARGB_8888 frame.
        return Util.getBitmapByteSize(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    }

    override fun initialize() {
        drawable.setLoopCount(1)
        drawable.setLoopBehavior(1)
    }

    override fun recycle() {
        drawable.stop()
        drawable.destroy()
    }
}
