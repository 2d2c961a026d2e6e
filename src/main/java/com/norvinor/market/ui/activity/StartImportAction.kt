/*
 * Button callback that calls startImport on the activity with true. StartImportSkipAction passes
 * false.
 */
package com.norvinor.market.ui.activity

/**
 * 以 true 调用开始导入的按钮回调实现。
 */
internal class StartImportAction(
    private val activity: BatchImportEmuGameResultActivity,
) : () -> Unit {

    override fun invoke() {
        activity.startImport(true)
    }
}
