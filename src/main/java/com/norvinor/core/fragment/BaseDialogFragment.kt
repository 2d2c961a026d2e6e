/*
 * Styles the dialog's status bar through ImmersionBarCompat as transparent and not fullscreen,
 * with dark text only in day mode and only when a subclass asks through isDarkStatusBar.
 */
package com.norvinor.core.fragment

import android.content.res.Configuration
import com.norvinor.core.kotlin.ImmersionBarCompat

abstract class BaseDialogFragment : FixedDialogFragment() {

    protected open fun isDarkStatusBar():Boolean{
        return false
    }

    //非日间模式时返回 true
    open fun isLightMode(): Boolean {
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO
    }

    protected fun updateStatusBar(){
        // With no dialog there is no window to style, so the call is skipped.
        if(dialog==null){
            return
        }
        ImmersionBarCompat.withDialogFragment(this)
            .init {
                transparentStatusBar()
                    .statusBarDarkFont(!isLightMode()&&isDarkStatusBar())
                    .fullScreen(false)
            }
    }

}
