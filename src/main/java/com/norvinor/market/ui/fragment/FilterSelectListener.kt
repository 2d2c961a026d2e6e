/*
 * Handles a type choice in the filter popup: it looks up the chosen entity's emuType, writes it
 * into the view model's filter LiveData, then dismisses the popup.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.market.data.entity.EmulatorEntity

class FilterSelectListener(
    private val entities: List<EmulatorEntity>?,
    private val fragment: MyEmuGameListFragment,
    private val popupWindow: MyEmulatorGameListFilterPopupWindow,
) : MyEmulatorGameListFilterPopupWindow.OnTypeSelectedListener {
    override fun onSelected(position: Int) {
        // A null list or entity gives a null emuType, which is still written.
        val emuType = entities?.get(position)?.emuType
        fragment.viewModel
            ?.mEmuClassTypeLiveData
            ?.value = emuType
        popupWindow.dismiss()
    }
}
