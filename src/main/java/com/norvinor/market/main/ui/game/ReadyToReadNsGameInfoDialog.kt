/*
 * Holds the context of one NS game file import and, on show(), hands it to NormalDialog together
 * with NsGameDialogConfigurer and a ReadyToReadNsGameInfoConfirm built from the same constructor
 * values.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.NormalDialog
import com.lxj.xpopup.core.BasePopupView
import java.io.File

/**
 * 读取 NS 游戏信息时弹出的对话框
 */
internal class ReadyToReadNsGameInfoDialog(
    private val context: Context,
    private val emulatorEntity: EmulatorEntity,
    private val localEmulatorEntity: EmulatorEntity?,
    private val fragment: EmuGameImportSingleFragment,
    private val file: File,
    private val appModel: AppModel?,
    private val classType: Int
) {

    fun show(): BasePopupView? {
        // The popup from NormalDialog.show is returned and may be null; this class keeps no
        // reference to it, so a caller that needs to dismiss it must hold the result.
        return NormalDialog.show(context,
            NsGameDialogConfigurer,
            ReadyToReadNsGameInfoConfirm(
                emulatorEntity,
                localEmulatorEntity,
                fragment,
                file,
                appModel,
                classType,
                context
            )
        )
    }
}
