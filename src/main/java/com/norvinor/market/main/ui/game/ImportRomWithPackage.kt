/*
 * Stores the ROM name as the model's package name, then asks the fragment to fetch game data for
 * the file.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.model.AppModel
import java.io.File

/**
 * 使用包名导入ROM文件
 */
internal suspend fun importRomWithPackage(
    appModel: AppModel,
    romName: String,
    fragment: EmuGameImportSingleFragment,
    file: File
) {
    appModel.packageName = romName
    fragment.requestGameData(romName, appModel, file)
}
