/*
 * Applies a confirmed filter choice to the fragment's params, then reloads the list from page 1;
 * unconfirmed calls change nothing.
 */
package com.norvinor.market.main.ui

class FilterInputHandler(private val fragment: ModuleGameListContentFragment) : (String, String?, Boolean) -> Unit {
    override fun invoke(key: String, rawValue: String?, confirmed: Boolean) {
        if (confirmed) {
            // A null value is stored as an empty string.
            fragment.getFilterParams()[key] = rawValue.orEmpty()
            fragment.updatePlatformFilter(false)
            fragment.refreshList(false)
            fragment.setPageIndex(1)
            fragment.reloadList()
        }
    }
}
