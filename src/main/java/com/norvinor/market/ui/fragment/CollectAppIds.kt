/*
 * Posts the distinct app ids of the loaded apps, in first-seen order, as the selected game list.
 */
package com.norvinor.market.ui.fragment

internal fun collectAppIds(fragment: MyEmuGameListFragment) {
        val ids = ArrayList<Long>()
        fragment.viewModel?.mAppLiveData?.value?.forEach {
            if (!ids.contains(it.appId)) {
                ids.add(it.appId)
            }
        }
        fragment.viewModel?.mSelectedGameListLiveData?.postValue(ids)

}
