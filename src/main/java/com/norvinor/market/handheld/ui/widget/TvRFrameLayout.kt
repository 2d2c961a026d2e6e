/*
 * RFrameLayout subclass that sends focusSearch through FocusInterceptHelper, so XML attributes or
 * callbacks can keep D-pad focus inside it.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ruffian.library.widget.RFrameLayout

class TvRFrameLayout : RFrameLayout {
    var focusInterceptHelper: FocusInterceptHelper<TvRFrameLayout>? = null

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Created after super returns, with the same attrs, so interception flags come from the
        // XML tag of this view.
        focusInterceptHelper = FocusInterceptHelper(
            context,
            this,
            attrs
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Clearing focusInterceptHelper to null restores the default focus search.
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
