package com.norvinor.market.data.database.temp

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.HistoryGameSet
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import app.activities.EmuGameImportCache
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves records of the old SQLite database (DatabaseManager) into AppDataBase.
 */
class SqlUtils {

    /**
     * Copies every history_game row into the history table and deletes each old row once its copy
     * is in, so a rerun does not copy it again. A row whose insert fails (-1) stays.
     */
    suspend fun migrateHistoryRecords() = withContext(Dispatchers.IO) {
        val historyDao = AppDataBase.getInstance().appHistoryDao
        for (history in HistoryGameSet.query()) {
            if (historyDao.insertHistory(history) >= 0) {
                HistoryGameSet.delete(history.appId.toString())
            }
        }
    }

    /**
     * Copies the games imported by hand (the old store of EmuGameImportCache) into the download
     * table as finished, imported emulator-game rows, and drops each old entry once it is copied,
     * so a rerun does not copy it again. An entry without a path is skipped. A game matched to no
     * market id gets its path's hash, as a batch import gives its files.
     */
    suspend fun importEmulatorGameRecords() = withContext(Dispatchers.IO) {
        val appDao = AppDataBase.getInstance().appDao
        for (game in EmuGameImportCache.loadEmuGames()) {
            val path = game.path ?: continue
            appDao.insertDownload(
                DownloadWithAppAndVersion(
                    downloadUrl = path,
                    downloadStatus = 200,
                    downloadPath = path,
                    unzipStatus = 200,
                    unzipPath = path,
                    lastModifiedTime = System.currentTimeMillis(),
                    isImported = true,
                    appId = if (game.appId != 0L) game.appId else path.hashCode().toLong(),
                    platform = 2,
                    classType = game.classType,
                    appName = game.name ?: File(path).nameWithoutExtension,
                    appIcon = game.icon
                )
            )
            EmuGameImportCache.removeLocalPath(path)
        }
    }

    companion object {
        val instance: SqlUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SqlUtils()
        }
    }
}
