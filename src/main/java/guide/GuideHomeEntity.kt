package guide

import android.view.View
import com.guideview.Component

/**
 * Guide text of the sharing home page, shown under the title bar's right button it points at.
 */
class GuideHomeEntity(private val view: View) : Component {

    override fun getView(): View = view

    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

    override fun getFitPosition(): Int = Component.FIT_END
}
