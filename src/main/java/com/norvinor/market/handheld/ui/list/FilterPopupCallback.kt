/*
 * Keeps the list screen's bottom menu in step with the filter popup, switching the X and Y labels
 * to the open-popup pair on show and back to the normal pair on dismiss.
 */
package com.norvinor.market.handheld.ui.list

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class FilterPopupCallback(private val activity: ListActivity) : SimpleCallback() {

    override fun onShow(popupView: BasePopupView?) {
        super.onShow(popupView)
        activity.updateBottomMenu(true)
    }

    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
        activity.updateBottomMenu(false)
    }
}
