/*
 * Callback that clears the current app, the deletable flag, the select-all checkbox and the
 * selected-game list, then reloads the fragment's list.
 */
package com.norvinor.market.ui.fragment

class ResetSelectionAfterDelete(
    private val fragment: MyEmuGameListFragment,
) : () -> Unit {
    /**
     * postValue updates are applied asynchronously, possibly after reloadData(true) has already
     * started.
     */
    override fun invoke() {
        fragment.viewModel
            ?.mAppLiveData
            ?.postValue(null)
        fragment.viewModel
            ?.mDeletableLiveData
            ?.postValue(false)
        // The checkbox is set directly, not posted, so it resets before the LiveData updates land.
        fragment.binding.cbSelectAll
            .setChecked(false, true)
        fragment.viewModel
            ?.mSelectedGameListLiveData
            ?.postValue(arrayListOf<Long>())
        fragment.reloadData(true)
    }
}
