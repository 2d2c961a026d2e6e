/*
 * Sets the fragment's platform-filter state to true when a popup shows and false when it
 * dismisses; FilterInputHandler also clears it after a choice.
 */
package com.norvinor.market.main.ui

import com.norvinor.core.utils.PopupCallback
import com.lxj.xpopup.core.BasePopupView

class PopupStateListener(private val fragment: ModuleGameListContentFragment) : PopupCallback {
    override fun onShow(popupView: BasePopupView?) {
        fragment.updatePlatformFilter(true)
    }

    override fun onDismiss(popupView: BasePopupView?) {
        fragment.updatePlatformFilter(false)
    }
}
