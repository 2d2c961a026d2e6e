/*
 * Two overloads, one per fragment type, turn a picked file path into an AppModel and route it for
 * import. Each shows the loading dialog on the main dispatcher, then stops with a toast if the
 * file is missing or unreadable. Otherwise it fills the model from the file and the view model's
 * platform id. 3DS files go to read3dsGameInfo, NS files clear isPendingImport and go to
 * readyToReadNSGameInfo, and every other platform posts the file and model pair to
 * importFileLiveData. The first overload reports failures through showFileReadFailed and
 * showFileUnreadable, while the second shows its toasts inline.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.game.ImportEmulatorGameViewModel.ImportFileAndAppModel
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EmuGameImportSingleFragment.parseSelectedFile(path:String){
    withContext(Dispatchers.Main){
        LoadingDialog.showLoading(context)
    }
    var file:File?
    try {
        file = File(path)
    }catch (ex:Exception){
        file = null
    }
    if (file==null || !file.exists()){
        //文件无法获取到
        showFileReadFailed()
        return
    }
    if (!file.canRead()){
        //文件不可读
        showFileUnreadable()
        return
    }

    // A missing platform id becomes 0, which takes the generic branch unless 0 matches the 3DS or
    // NS type.
    val platformId = mViewModel.platformIdLiveData.value ?: 0

    val appModel = AppModel().apply {
        platform = 2
        appId = System.currentTimeMillis()
        this.fileLink = file.getAbsolutePath()
        classType = platformId
        appName = file.nameWithoutExtension
        this.fileSize = file.length()
        // For MAME platforms the package name is the file base name, so /roms/pacman.zip gives
        // pacman.
        if(EmulatorUtil.getInstance().isMameType(platformId)){
            this.packageName = file.nameWithoutExtension
        }
    }
    if (platformId == EmulatorUtil.EmuType.THREE_DS.emuType){
        //3ds类型
        read3dsGameInfo(file,appModel)
        LoadingDialog.dismissLoading(context)
    }else if (platformId == EmulatorUtil.EmuType.NS.emuType){
        // This branch does not dismiss the loading dialog here, unlike the 3DS and generic
        // branches.
        mViewModel.isPendingImport = false
        //NS
        readyToReadNSGameInfo(file,appModel)
    }
    else{
        // postValue hands the pair to observers on the main thread, so this works from any
        // dispatcher.
        mViewModel.importFileLiveData.postValue(ImportFileAndAppModel(file,appModel))
        LoadingDialog.dismissLoading(context)

    }

}

internal suspend fun ImportEmulatorGameBySingleFragment.parseSelectedFile(filePath: String) {
    withContext(Dispatchers.Main) {
        LoadingDialog.showLoading(context)
    }

    val file = try {
        File(filePath)
    } catch (e: Exception) {
        null
    }

    if (file == null || !file.exists()) {
        withContext(Dispatchers.Main) {
            NormalUtil.showToast(context, "所选文件已不存在")
            LoadingDialog.dismissLoading(context)
        }
        return
    }

    if (!file.canRead()) {
        withContext(Dispatchers.Main) {
            NormalUtil.showToast(context, "读取文件权限不足，请检查")
            LoadingDialog.dismissLoading(context)
        }
        return
    }

    // A null view model gives 0, and the later flag update and post are then skipped, though the
    // dialog is still dismissed.
    val classType = viewModel?.platformIdLiveData?.value ?: 0

    val appModel = AppModel().apply {
        platform = 2
        appId = System.currentTimeMillis()
        fileLink = file.absolutePath
        this.classType = classType
        appName = file.nameWithoutExtension
        fileSize = file.length()
        if (EmulatorUtil.getInstance().isMameType(classType)) {
            packageName = file.nameWithoutExtension
        }
    }

    if (classType == EmulatorUtil.EmuType.THREE_DS.emuType) {
        read3dsGameInfo(file, appModel)
        LoadingDialog.dismissLoading(context)
    } else if (classType == EmulatorUtil.EmuType.NS.emuType) {
        viewModel?.isPendingImport = false
        readyToReadNSGameInfo(file, appModel)
    } else {
        viewModel?.importFileLiveData?.postValue(
            ImportEmulatorGameViewModel.ImportFileAndAppModel(file, appModel)
        )
        LoadingDialog.dismissLoading(context)
    }
}
