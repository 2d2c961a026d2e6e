/*
 * Deferred import step that runs when the object is called as a function. It stores the chosen
 * file and model on the fragment's view model, then asks EmulatorUtil to start the emulator for
 * that file's path.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil
import java.io.File

/**
 * NS游戏导入操作：设置 viewModel 数据并启动模拟器取文件信息
 */
internal class NsGameImportAction(
    private val fragment: ImportEmulatorGameBySingleFragment,
    private val file: File,
    private val appModel: AppModel?,
    private val localEmulatorEntity: EmulatorEntity
) : () -> Unit {
    override fun invoke() {
        // If the fragment has no view model, both assignments are skipped but the emulator is
        // still started.
        fragment.viewModel?.selectedFile = file
        fragment.viewModel?.appModel = appModel
        EmulatorUtil.getInstance().startGetInfoForFragment(
            fragment,
            49,
            localEmulatorEntity.packageName,
            file.absolutePath,
        )
    }
}
