/*
 * Applies a confirmed tag choice to the fragment's params, clears the language-filter state and
 * reloads from page 1, without the refreshList call FilterInputHandler makes.
 */
package com.norvinor.market.main.ui

class TagInputHandler(private val fragment: ModuleGameListContentFragment) : (String, String?, Boolean) -> Unit {
    override fun invoke(key: String, rawValue: String?, confirmed: Boolean) {
        if (confirmed) {
            fragment.getFilterParams()[key] = rawValue.orEmpty()
            fragment.updateLanguageFilter(false)
            fragment.setPageIndex(1)
            fragment.reloadList()
        }
    }
}
