package com.norvinor.market.main.ui.game

import app.device.header.HeaderReader
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil
import org.apache.tools.zip.ZipFile
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException

/**
 * Reads the 3DS title ID (from the first 3DS image entry of a zip that yields an app ID, or from
 * the file itself), rejects missing or non-app IDs, and then requests the platform's game data.
 */
internal suspend fun read3dsGameInfoTask(file: File, appModel: AppModel, fragment: EmuGameImportSingleFragment) {
    var titleId: String? = null
    if (file.absolutePath.endsWith("zip", ignoreCase = true)) {
        try {
            val zipFile = ZipFile(file.absolutePath, "GBK")
            try {
            val extensions = EmulatorUtil.EmuType.THREE_DS.extensions.filter {
                it.isNotEmpty() && !it.equals("zip", true)
            }
            val entries = zipFile.entries
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                if (extensions.any { entry.name.endsWith(it, true) }) {
                    val entryTitleId = BufferedInputStream(zipFile.getInputStream(entry)).use { HeaderReader.readId(it) }
                    if (HeaderReader.isAppTitleId(entryTitleId)) {
                        titleId = entryTitleId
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
        titleId = HeaderReader.readIdFromFile(file.absolutePath)
    }
    if (titleId.isNullOrEmpty()) {
        fragment.showNoGameId()
        return
    }
    if (!HeaderReader.isAppTitleId(titleId)) {
        fragment.showNotGameBody(titleId)
        return
    }
    appModel.packageName = titleId
    fragment.requestGameData(titleId, appModel, file)
}
