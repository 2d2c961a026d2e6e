package app.gif

import android.support.rastermill.FrameSequenceDrawable
import com.bumptech.glide.load.resource.drawable.DrawableResource

class FrameSequenceDrawableResource(drawable: FrameSequenceDrawable) :
    DrawableResource<FrameSequenceDrawable>(drawable) {

    override fun getResourceClass(): Class<FrameSequenceDrawable> {
        return FrameSequenceDrawable::class.java
    }

    override fun getSize(): Int {
        // The reported size comes from the drawable's state.
        return drawable.state.size
    }

    override fun initialize() {
        drawable.setLoopCount(1)
        drawable.setLoopBehavior(1)
    }

    override fun recycle() {
        // Playback is stopped first, then the drawable is destroyed when the resource is recycled.
        drawable.stop()
        drawable.destroy()
    }
}
