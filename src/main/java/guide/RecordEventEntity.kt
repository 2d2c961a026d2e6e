package guide

import android.view.View
import com.guideview.Component

/**
 * Guide text for uploaders on the sharing home page, shown above the floating upload button.
 */
class RecordEventEntity(private val view: View) : Component {

    override fun getView(): View = view

    override fun getAnchor(): Int = Component.ANCHOR_TOP

    override fun getFitPosition(): Int = Component.FIT_END
}
