/*
 * Works like the plain file loader, but takes a list of rom names. When the names line up
 * one-to-one with the files, each file's game data is requested by its rom name.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.utils.AppLogger
import com.norvinor.market.main.ui.game.EmulatorGameBatchImportViewModel.ImportFileAndAppModel
import java.io.File
import java.util.ArrayList

internal suspend fun EmulatorGameBatchImportViewModel.loadImportDataWithRomNames(
    mateDataPath: String,
    fileList: List<File>,
    classType: Int,
    path: String,
    isTianmaG: Boolean,
    romNameList: List<String>
) {
    val appList = ArrayList<ImportFileAndAppModel>()
    val mateDataList = if (mateDataPath.isNotEmpty()) {
        parseMateData(readFileText(File(mateDataPath)))
    } else {
        parseMateData("")
    }
    AppLogger.info("loadImportData mateDataList=" + com.norvinor.core.utils.JsonUtils.toJson(mateDataList))
    fileList.forEachIndexed { index, file ->
        val mateDataItemModel = findMateData(file, mateDataList)
        val appModel = buildAppModelFromFile(classType, file, mateDataItemModel, path, isTianmaG)
        // Names are matched by index, so a list of any other length sends every file down the
        // plain row path. For example, 3 names for 4 files means no file is looked up.
        val item = if (romNameList.size == fileList.size) {
            // The package name is overwritten with the rom name before the model is built,
            // replacing what buildAppModelFromFile set.
            appModel.packageName = romNameList[index]
            requestGameData(romNameList[index], file, appModel, isTianmaG, mateDataItemModel)
        } else {
            ImportFileAndAppModel(file, appModel, false, "", true, isTianmaG, mateDataItemModel)
        }
        appList.add(item)
        importDataList.postValue(appList)
    }
}
