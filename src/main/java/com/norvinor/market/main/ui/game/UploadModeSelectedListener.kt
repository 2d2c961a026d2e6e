/*
 * Sets uploadMode to true only for the exact local-file label; any other choice sets it to false.
 */
package com.norvinor.market.main.ui.game

/**
 * 上传方式选择变化监听
 */
class UploadModeSelectedListener(
    private val fragment: EmulatorGameUploadEditorFragment
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.viewModel?.uploadMode?.value = (it == "本地文件上传")
    }
}
