package com.norvinor.market.main.ui.game

import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.model.AppModel

import java.io.File

internal class GameCoverFromPathTask(
    private val appModel: AppModel,
    private val model: EmulatorGameBatchImportViewModel,
    private val path: String,
    private val fileName: String,
) {
    suspend operator fun invoke(): String {
        val iconName = "icon_import_${appModel.appId}_cover_tmg"
        val iconPath = model.buildImagePath(iconName)
        val mediaDir = File("$path/media/$fileName")
        if (!mediaDir.exists()) return ""
        var coverFilePath = ""
        mediaDir.listFiles()?.forEach {
            // If several files match, the last one in the listing wins.
            if (it.nameWithoutExtension.isNotEmpty() && it.nameWithoutExtension.equals("boxFront", true))
                coverFilePath = it.name
        }
        AppLogger.info("coverFileName =$coverFilePath")
        if (coverFilePath.isEmpty()) return ""
        val coverFile = File("$path/media/$fileName/$coverFilePath")
        // The extension is the second dot-separated piece, so "boxFront.png" gives "png", while
        // "boxFront" alone returns "".
        val type = coverFilePath.split(".").getOrNull(1) ?: return ""
        AppLogger.info("mimeType=$type")
        if (!coverFile.exists()) return ""
        model.copyFile(coverFile.absolutePath, "$iconPath.$type")
        return "file://$iconPath.$type"
    }
}
