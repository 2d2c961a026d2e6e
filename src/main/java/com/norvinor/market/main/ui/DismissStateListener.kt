/*
 * Mirrors a popup's visibility onto the fragment: showing calls updateLanguageFilter(true) and
 * dismissing calls updateLanguageFilter(false), while every other callback does nothing.
 */
package com.norvinor.market.main.ui

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class DismissStateListener(private val fragment: ModuleGameListContentFragment) : XPopupCallback {
    override fun onCreated(popupView: BasePopupView?) {
    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        // Returning false does not claim the back press, so the popup's own default handling still
        // runs.
        return false
    }

    override fun onShow(popupView: BasePopupView?) {
        fragment.updateLanguageFilter(true)
    }

    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
    }

    override fun beforeShow(popupView: BasePopupView?) {
    }

    override fun beforeDismiss(popupView: BasePopupView?) {
    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
    }

    /**
     * Pairs with onShow so the flag returns to false however the popup closes.
     */
    override fun onDismiss(popupView: BasePopupView?) {
        fragment.updateLanguageFilter(false)
    }

    override fun onClickOutside(popupView: BasePopupView?) {
    }
}
