/*
 * Finds the title id of a 3DS game file and turns it into an import row. Zip archives are opened
 * with GBK entry names and scanned for an entry with a 3DS extension other than zip, and that
 * entry's header is read. Other files are read directly. A missing id, or one HeaderReader
 * rejects, gives a row with an error message. Otherwise the id becomes the package name and
 * requestGameData builds the row.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.game.EmulatorGameBatchImportViewModel.ImportFileAndAppModel
import com.norvinor.market.main.ui.game.EmulatorGameBatchImportViewModel.MateDataModel
import com.norvinor.market.util.EmulatorUtil
import app.device.header.HeaderReader
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import org.apache.tools.zip.ZipFile

internal suspend fun EmulatorGameBatchImportViewModel.read3dsGameInfo(
    file: File,
    appModel: AppModel,
    isTianmaG: Boolean,
    mateDataItemModel: MateDataModel?
): ImportFileAndAppModel {
    var appTitleId: String? = null
    if (file.absolutePath.endsWith("zip", true)) {
        try {
            val zipFile = ZipFile(file.absolutePath, "GBK")
            try {
            val entries = zipFile.entries
            // If the type's extension list held only zip or blanks, the archive would not be
            // scanned and the call would end with the no-id error row.
            val allowExtensions = EmulatorUtil.EmuType.THREE_DS.extensions.filter { ext ->
                ext.isNotEmpty() && !ext.equals("zip", ignoreCase = true)
            }
            if (allowExtensions.isNotEmpty()) {
                // Read the title id from archive entries until a valid one is found
                while (entries.hasMoreElements()) {
                    val zipEntry = entries.nextElement()
                    val zipEntryName = zipEntry.name
                    // Entries without a matching extension keep the last id read. The loop stops
                    // at the first valid id, or else ends holding the last one read.
                    if (allowExtensions.any { ext -> zipEntryName.endsWith(ext, ignoreCase = true) }) {
                        appTitleId = BufferedInputStream(zipFile.getInputStream(zipEntry)).use { HeaderReader.readId(it) }
                    }
                    if (HeaderReader.isAppTitleId(appTitleId)) {
                        break
                    }
                }
            }
            } finally {
                zipFile.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    } else {
        appTitleId = HeaderReader.readIdFromFile(file.absolutePath)
    }
    if (appTitleId.isNullOrEmpty()) {
        return ImportFileAndAppModel(file, appModel, false, "错误信息：无法获取到游戏编号，无法导入", false, isTianmaG, mateDataItemModel)
    }
    // An id was read but HeaderReader does not accept it. The message quotes that id, and the
    // row's flag is false, as in the no-id case.
    if (!HeaderReader.isAppTitleId(appTitleId)) {
        return ImportFileAndAppModel(file, appModel, false, "错误信息：${appTitleId}显示该文件非游戏本体，无法导入", false, isTianmaG, mateDataItemModel)
    }
    appModel.packageName = appTitleId
    return requestGameData(appTitleId, file, appModel, isTianmaG, mateDataItemModel)
}
