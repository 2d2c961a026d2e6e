/*
 * A CoordinatorLayout whose focus searches first pass through a FocusInterceptHelper built from
 * its layout attributes. The normal search is the fallback, both inside the helper's lambda and
 * when the helper is set to null.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class TvCoordinatorLayout : CoordinatorLayout {

    var focusInterceptHelper: FocusInterceptHelper<TvCoordinatorLayout>? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        focusInterceptHelper = FocusInterceptHelper(context, this, attrs)
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        focusInterceptHelper?.let {
            // The lambda gives the helper access to the normal search.
            return it.interceptFocusSearch(focused, direction) { focused, direction ->
                super.focusSearch(focused, direction)
            }
        }
        return super.focusSearch(focused, direction)
    }

}
