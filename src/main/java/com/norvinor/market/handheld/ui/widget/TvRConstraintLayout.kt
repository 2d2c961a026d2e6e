/*
 * RConstraintLayout subclass whose focusSearch goes through FocusInterceptHelper, so XML
 * attributes or callbacks can stop D-pad focus from leaving the layout.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ruffian.library.widget.RConstraintLayout

class TvRConstraintLayout : RConstraintLayout {
    var focusInterceptHelper: FocusInterceptHelper<TvRConstraintLayout>? = null

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The helper is built after the super constructor and reads the same attrs. The
        // two-argument constructor passes a defStyleAttr of 0.
        focusInterceptHelper = FocusInterceptHelper(
            context,
            this,
            attrs
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * If focusInterceptHelper is null, the plain super search is used; otherwise the helper
     * receives the super search as a lambda.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        focusInterceptHelper?.let {
            return it.interceptFocusSearch(focused, direction) { focused, direction ->
                super.focusSearch(focused, direction)
            }
        }
        return super.focusSearch(focused, direction)
    }

}
