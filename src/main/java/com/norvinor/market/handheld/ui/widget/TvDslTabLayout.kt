/*
 * Tab layout whose focusSearch is routed through FocusInterceptHelper, so XML attributes or
 * callbacks can stop D-pad focus from leaving the tabs.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.angcyo.tablayout.DslTabLayout

class TvDslTabLayout : DslTabLayout {
    var focusInterceptHelper: FocusInterceptHelper<TvDslTabLayout>? = null

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        focusInterceptHelper = FocusInterceptHelper(
            context,
            this,
            attrs
        )
    }

    /**
     * The lambda hands the real super search to the helper; if focusInterceptHelper is set to
     * null, the plain search is used.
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
