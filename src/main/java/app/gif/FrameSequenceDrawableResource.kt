package app.gif

import android.support.rastermill.FrameSequenceDrawable

class FrameSequenceDrawableResource(drawable: FrameSequenceDrawable) :
    g8.b_2<FrameSequenceDrawable>(drawable) {

    override fun a(): Class<FrameSequenceDrawable> {
        return FrameSequenceDrawable::class.java
    }

    override fun getSize(): Int {
        // The reported size comes from the drawable's state.
        return a.state.size
    }

    override fun initialize() {
        a.setLoopCount(1)
        a.setLoopBehavior(1)
    }

    override fun recycle() {
        // Playback is stopped first, then the drawable is destroyed when the resource is recycled.
        a.stop()
        a.destroy()
    }
}
