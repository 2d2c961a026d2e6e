/*
 * Adds the app ids from the current import entries to the view model's appIds list and posts the
 * merged list.
 */
package com.norvinor.market.ui.activity

/**
 * 刷新导入游戏关联的应用 id 列表并更新 ViewModel。
 */
internal fun BatchImportEmuGameResultActivity.refreshAppIds() {
    var ids = mViewModel.appIds?.value?.toMutableList() ?: ArrayList()
    mViewModel.importDataList?.value?.forEach { importDataList ->
        if (!ids.contains(importDataList.appModel?.appId)) {
            ((importDataList.appModel) ?.appId)?.let { ids.add(it) }
        }
    }
    mViewModel?.appIds?.postValue(ids)
}
