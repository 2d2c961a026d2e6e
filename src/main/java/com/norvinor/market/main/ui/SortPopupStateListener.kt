/*
 * Sets the fragment's sort-filter state to true when a popup shows and false on dismiss;
 * SortSelectHandler also clears it after a confirmed choice.
 */
package com.norvinor.market.main.ui

import com.norvinor.core.utils.PopupCallback
import com.lxj.xpopup.core.BasePopupView

class SortPopupStateListener(private val fragment: ModuleGameListContentFragment) : PopupCallback {
    override fun onShow(popupView: BasePopupView?) {
        fragment.updateSortFilter(true)
    }

    override fun onDismiss(popupView: BasePopupView?) {
        fragment.updateSortFilter(false)
    }
}
