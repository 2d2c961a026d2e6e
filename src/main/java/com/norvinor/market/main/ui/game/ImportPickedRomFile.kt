/*
 * Stamps the picked ROM name onto the model as its package name, then requests game data with that
 * model.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.model.AppModel
import java.io.File

internal suspend fun importPickedRomFile(fragment: ImportEmulatorGameBySingleFragment, appModel: AppModel, romName: String, file: File) {
    appModel.packageName = romName
    fragment.requestGameData(romName, file, appModel)
}
