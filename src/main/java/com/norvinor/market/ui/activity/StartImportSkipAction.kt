/*
 * Same as StartImportAction, but calls the activity's startImport with false.
 */
package com.norvinor.market.ui.activity

/**
 * 以 false 调用开始导入的按钮回调实现。
 */
internal class StartImportSkipAction(
    private val activity: BatchImportEmuGameResultActivity,
) : () -> Unit {

    override fun invoke() {
        activity.startImport(false)
    }
}
