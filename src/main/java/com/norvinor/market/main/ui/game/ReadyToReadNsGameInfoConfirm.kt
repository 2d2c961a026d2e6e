/*
 * Fills an NS prompt dialog whose OK button starts the emulator's info read for the file. If an
 * emulator is installed, it starts right away; otherwise it starts after checkEmulator. The cancel
 * button sends the file on for import as it is.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.util.EmulatorUtil
import kotlinx.coroutines.launch
import java.io.File

/**
 * Content of the NS read prompt. Agreeing lets the emulator read the game's information (installing
 * the emulator first when none is installed); the answer comes back as request 49. Declining
 * imports the file with its own data.
 */
internal class ReadyToReadNsGameInfoConfirm(
    private val emulatorEntity: EmulatorEntity,
    private val localEmulatorEntity: EmulatorEntity?,
    private val fragment: EmuGameImportSingleFragment,
    private val file: File,
    private val appModel: AppModel?,
    private val classType: Int,
    private val context: Context
) : (NormalDialog) -> Unit {

    override fun invoke(dialog: NormalDialog) {
        // The view model is read when the dialog is filled, and all three buttons use it.
        val viewModel = fragment.mViewModel
        dialog.setMessage("即将前往${emulatorEntity.emuName}，并授予其读取游戏信息。授予后，会将您导入的游戏与平台上已存在的游戏进行信息绑定，是否同意？")
        val installed = localEmulatorEntity
        if (installed != null) {
            dialog.setEnsureButton("同意跳转") {
                // The file and app model are stored on the view model before the emulator starts,
                // because the start call receives only the file path.
                viewModel.selectedFile = file
                viewModel.appModel = appModel
                EmulatorUtil.getInstance()
                    .startGetInfoForFragment(fragment, 49, installed.packageName, file.absolutePath)
            }
        } else {
            dialog.setEnsureButton("安装并跳转") {
                // checkEmulator runs in the fragment's lifecycle scope. Once it calls back, the
                // emulator is started with emulatorEntity's package, since no local emulator
                // entity exists.
                fragment.lifecycleScope.launch {
                    viewModel.selectedFile = file
                    viewModel.appModel = appModel
                    fragment.checkEmulator(classType) {
                        EmulatorUtil.getInstance()
                            .startGetInfoForFragment(fragment, 49, emulatorEntity.packageName, file.absolutePath)
                    }
                }
            }
        }
        // Declining posts the file with the app model unchanged, which may be null, and closes the
        // loading dialog shown for context.
        dialog.setCancelButton("不同意") {
            viewModel.importFileLiveData.postValue(
                ImportEmulatorGameViewModel.ImportFileAndAppModel(file, appModel)
            )
            LoadingDialog.dismiss(context)
        }
    }
}
