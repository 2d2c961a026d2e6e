/*
 * Applies a confirmed sort choice: records it on the fragment, updates the label, stores it as the
 * SortCode param and reloads from page 1.
 */
package com.norvinor.market.main.ui

import app.common.SortOptions

class SortSelectHandler(private val fragment: ModuleGameListContentFragment) : (Int, Boolean) -> Unit {
    override fun invoke(sortType: Int, confirmed: Boolean) {
        if (confirmed) {
            fragment.sortType = sortType
            val sortView = fragment.mSortFilterTextView
            sortView.text = SortOptions.getSortLabel(fragment.sortType)
            // Stored as a decimal string, so 3 becomes "3".
            fragment.getFilterParams()["SortCode"] = sortType.toString()
            fragment.updateSortFilter(false)
            fragment.setPageIndex(1)
            fragment.reloadList()
        }
    }
}
