package com.norvinor.market.main.ui

import com.lxj.xpopup.core.BasePopupView
import popup.PopupListener

/**
 * Only show and dismiss matter here; they toggle the language filter's open state.
 */
class DismissStateListener(private val fragment: ModuleGameListContentFragment) : PopupListener {
    override fun onCreated(popupView: BasePopupView?) {
    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        return false
    }

    override fun onShow(popupView: BasePopupView?) {
        fragment.updateLanguageFilter(true)
    }

    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
    }

    override fun onShown(popupView: BasePopupView?) {
    }

    override fun onDismissing(popupView: BasePopupView?) {
    }

    override fun onKeyboardHeightChanged(popupView: BasePopupView?, height: Int) {
    }

    /**
     * Runs on any dismissal, so the filter closes even without a confirmed choice.
     */
    override fun onDismiss(popupView: BasePopupView?) {
        fragment.updateLanguageFilter(false)
    }

    override fun onDismissed(popupView: BasePopupView?) {
    }
}
