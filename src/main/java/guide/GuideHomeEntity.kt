package guide

import android.view.View
import com.guideview.Component

/**
 * The sharing home guide's tip [view], shown below the title bar's right button and lined up
 * with its right edge.
 */
class GuideHomeEntity(private val view: View) : Component {
    override fun getView(): View = view

    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

    override fun getFitPosition(): Int = Component.FIT_END
}
