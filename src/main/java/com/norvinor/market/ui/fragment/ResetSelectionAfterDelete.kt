package com.norvinor.market.ui.fragment

class ResetSelectionAfterDelete(
    private val fragment: MyEmuGameListFragment,
) : () -> Unit {
    /**
     * postValue updates are applied asynchronously, possibly after reloadList(true) has already
     * started.
     */
    override fun invoke() {
        fragment.viewModel
            ?.lastAppListData
            ?.postValue(null)
        fragment.viewModel
            ?.loadingLiveData
            ?.postValue(false)
        fragment.binding.cbSelectAll
            .setChecked(false, true)
        fragment.viewModel
            ?.idListLiveData
            ?.postValue(arrayListOf<Long>())
        fragment.reloadList(true)
    }
}
