/*
 * RLinearLayout subclass whose focusSearch passes through FocusInterceptHelper, letting XML
 * attributes or callbacks block D-pad focus from moving out of it.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ruffian.library.widget.RLinearLayout

class TvRLinearLayout : RLinearLayout {
    var focusInterceptHelper: FocusInterceptHelper<TvRLinearLayout>? = null

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The helper reads the same attrs after the super constructor; with a null AttributeSet
        // every intercept flag stays false.
        focusInterceptHelper = FocusInterceptHelper(
            context,
            this,
            attrs
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The lambda gives the helper the real super search; a null focusInterceptHelper skips
     * interception entirely.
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
