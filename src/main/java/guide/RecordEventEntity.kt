package guide

import android.view.View
import com.guideview.Component

/**
 * The uploader guide's tip [view], shown above the floating attach button and lined up with its
 * right edge.
 */
class RecordEventEntity(private val view: View) : Component {
    override fun getView(): View = view

    override fun getAnchor(): Int = Component.ANCHOR_TOP

    override fun getFitPosition(): Int = Component.FIT_END
}
