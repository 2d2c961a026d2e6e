/*
 * Builds the batch-import rows for the chosen files, or for the NS type hands out file URIs
 * instead. Otherwise the metadata file is parsed once and each file is matched against it. An app
 * model is then built for each file. 3DS files go on to a title id check, and files of other types
 * become ready rows. The same growing row list is posted again after each file, so observers see
 * the rows arrive one at a time.
 */
package com.norvinor.market.main.ui.game

import android.net.Uri
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.main.ui.game.EmulatorGameBatchImportViewModel.ImportFileAndAppModel
import com.norvinor.market.util.EmulatorUtil
import java.io.File
import java.util.ArrayList

internal suspend fun EmulatorGameBatchImportViewModel.loadImportDataFiles(
    classType: Int,
    emulatorEntity: EmulatorEntity?,
    fileList: List<File>,
    mateDataPath: String,
    path: String,
    isTianmaG: Boolean
) {
    // Both checks are needed. NS with a null emulator entity falls through to the ordinary
    // metadata path below, and files whose URI grant returns null are left out of the posted list.
    if (classType == EmulatorUtil.EmuType.NS.emuType && emulatorEntity != null) {
        val arrayList = ArrayList<Uri>()
        fileList.forEach { file ->
            val uri = EmulatorUtil.instance.grantFileUri(file, emulatorEntity.packageName)
            if (uri != null) arrayList.add(uri)
        }
        uriList.postValue(arrayList)
        return
    }

    val appList = ArrayList<ImportFileAndAppModel>()
    // An empty path still goes through parseMateData so both branches give the same list type
    // to findMateData.
    val mateDataList = if (mateDataPath.isNotEmpty()) {
        parseMateData(readFileText(File(mateDataPath)))
    } else {
        parseMateData("")
    }
    AppLogger.info("loadImportData mateDataList=" + com.norvinor.core.utils.JsonUtils.toJson(mateDataList))
    fileList.forEach { file ->
        val mateDataItemModel = findMateData(file, mateDataList)
        AppLogger.info("mateDataModel=" + com.norvinor.core.utils.JsonUtils.toJson(mateDataItemModel))
        val appModel = buildAppModelFromFile(classType, file, mateDataItemModel, path, isTianmaG)
        // Only 3DS rows can come back with an error message here. Every other type is built as a
        // row with an empty message and the flag set to true.
        val item = if (classType == EmulatorUtil.EmuType.THREE_DS.emuType) {
            read3dsGameInfo(file, appModel, isTianmaG, mateDataItemModel)
        } else {
            ImportFileAndAppModel(file, appModel, false, "", true, isTianmaG, mateDataItemModel)
        }
        appList.add(item)
        importDataList.postValue(appList)
    }
}
