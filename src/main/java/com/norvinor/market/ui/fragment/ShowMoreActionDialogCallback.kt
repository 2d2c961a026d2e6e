package com.norvinor.market.ui.fragment

/**
 * 更多操作弹窗回调：重新加载列表数据
 */
class ShowMoreActionDialogCallback(private val owner: MyEmuGameListFragment) {
    operator fun invoke() {
        // Passes true to reloadData, the same as the import-finished event handler.
        owner.reloadData(true)
    }
}
