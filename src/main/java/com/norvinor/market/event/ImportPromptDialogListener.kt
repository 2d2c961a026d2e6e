/*
 * Fills a NormalDialog with a ROM import prompt when invoked, so an instance can be passed
 * wherever a (NormalDialog) -> Unit callback is expected.
 */
package com.norvinor.market.event

import com.norvinor.market.main.ui.NormalDialog

internal class ImportPromptDialogListener(private val flag: String,private val action: (() -> Unit)) : Function1<NormalDialog, Unit> {
    override fun invoke(dialog: NormalDialog) {
        showImportPrompt(dialog)
    }

    private fun showImportPrompt(show: NormalDialog) {
        show.apply {
            setMessage("爱吾不提供该游戏的ROM下载,您可以导入自己拥有的正版游戏ROM.")
            // The checkbox starts unchecked and its state is bound under flag; the !! throws if
            // eventViewModelBindBooleanCallback returns null.
            setCheckboxState("不再提示", false, eventViewModelBindBooleanCallback(flag)!! )
            setCancelButton("关闭弹框")
            // Confirming runs the supplied action through eventViewModelPassThroughAction.
            setEnsureButton("立即导入", eventViewModelPassThroughAction(action) )
        }
    }
}
