/*
 * Moves app data from older storage into AppDataBase's appDao: old download records, history and
 * imported emulator records (through SqlUtils), and download records held by TempSqlHelper. start
 * launches each migration as a concurrent async job on the IO dispatcher and keeps its Deferred in
 * a field. The scan for downloads stored under the app's own Android/data directory waits for the
 * download migration, so it sees the migrated rows. migrateTempDownloadData links a temp download
 * to its app and version in appDao and rebuilds its download and unzip paths. It drops the temp
 * row once it is not needed or has been inserted.
 */
package com.norvinor.market.service

import android.os.Build
import com.norvinor.core.AppContext
import com.norvinor.core.kotlin.isOsVersionBelow
import com.norvinor.core.getScope
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.DownloadDataSource
import com.norvinor.market.data.database.temp.SqlUtils
import com.norvinor.market.data.database.temp.TempSqlHelper
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.work.util.DownloadPathUtils
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MigrationDataService {
    /**
     * 数据库迁移任务
     */
    private var downloadMigrateJob: Deferred<Boolean>? = null
    /**
     * These Deferred handles are assigned inside start's coroutine, and only downloadMigrateJob is
     * awaited within this object.
     */
    private var historyMigrateJob: Deferred<Boolean>? = null
    private var importEmuDownloadMigrateJob: Deferred<Boolean>? = null
    private var tempDownloadMigrateJob: Deferred<Boolean>? = null
    private var checkNeedForMigrateDownloadJob: Deferred<Boolean>? = null

    fun start(){
        // All five jobs run concurrently on IO; only the download-path check waits for the
        // download data migration to finish.
        getScope().launch(Dispatchers.IO) {
            downloadMigrateJob = async {
                migrateDownloadData()
                true
            }
            historyMigrateJob = async {
                migrateHistoryData()
                true
            }
            importEmuDownloadMigrateJob = async {
                migrateImportEmulatorGameData()
                true
            }

            tempDownloadMigrateJob = async {
                // First moves what the 7→8 database migration kept in the temp tables: apps,
                // then their downloads and history and launch times. Then yields false when the
                // temp store has no download record left, otherwise migrates that single record.
                runMigrationStart()
                TempSqlHelper.instance.queryAppDownloadInfo()?.let {
                    migrateTempDownloadData(it)
                    true
                } ?: false
            }

            // 检测是否需要迁移下载数据
            checkNeedForMigrateDownloadJob = async {
                // Awaiting here lets the path scan read the downloads after migrateDownloadData
                // has moved them into appDao.
                downloadMigrateJob?.await()
                checkIsNeedMigrateDownloadData()
                true
            }
        }
    }

    /**
     * 检测是否需要迁移下载数据
     */
    private suspend fun checkIsNeedMigrateDownloadData() {
        // Devices below Android 11 (API R) skip the scan and send no event.
        if (isOsVersionBelow(Build.VERSION_CODES.R)) return
        withContext(Dispatchers.IO) {
            val dataList = AppDataBase.getInstance().appDao.queryAllDownloads()
            if (dataList.isEmpty()) return@withContext
            // The scan stops at the first record whose download or unzip path lies under the app's
            // Android/data directory, so event 80 is sent at most once per call.
            for (download in dataList) {
                if (download.downloadPath?.contains("/Android/data/com.norvinor.market/") == true) {
                    EventManager.getInstance().sendActionEvent(80)
                    return@withContext
                }
                if (download.unzipPath?.contains("/Android/data/com.norvinor.market/") == true) {
                    EventManager.getInstance().sendActionEvent(80)
                    return@withContext
                }
            }
        }
    }

    private suspend fun migrateDownloadData() = withContext(Dispatchers.IO) {
        val dataSource = DownloadDataSource
        val appContext = AppContext.getAppContext()
        val listV1 = dataSource.queryDownloads(appContext)
        // Each record is inserted into appDao before it is deleted from the old source by appId.
        // If an insert throws, the loop stops, and that record and the rest stay in the old
        // source.
        for (downloadV1 in listV1){
            AppDataBase.getInstance().appDao.insertDownload(downloadV1)
            dataSource.deleteDownloads(appContext,downloadV1.appId)
        }
    }

    /**
     * 迁移历史记录
     */
    private suspend fun migrateHistoryData() = withContext(Dispatchers.IO) {
        SqlUtils.instance.migrateHistoryRecords()
    }

    /**
     * 迁移导入的模拟器数据
     */
    private suspend fun migrateImportEmulatorGameData() = withContext(Dispatchers.IO) {
        SqlUtils.instance.importEmulatorGameRecords()
    }

    internal suspend fun migrateTempDownloadData(downloadInfo: TempSqlHelper.AppDownloadInfo) {
        val appDao = AppDataBase.getInstance().appDao
        val download = downloadInfo.baseEntity
        //已经存在
        if (appDao.findDownload(download.gameId, download.type, download.versionCode) != null) {
            TempSqlHelper.instance.deleteAppDownloadDataById(downloadInfo.tempId)
            return
        }

        // Without a matching app and app version the download cannot be linked to an
        // appVersionRowId, so the temp row is discarded.
        val app = appDao.findApp(download.gameId, download.type)
        if (app == null){
            TempSqlHelper.instance.deleteAppDownloadDataById(downloadInfo.tempId)
            return
        }
        val appVersion = appDao.findAppVersion(app.appRowId,download.versionCode)
        if (appVersion == null){
            TempSqlHelper.instance.deleteAppDownloadDataById(downloadInfo.tempId)
            return
        }

        val appDownload = downloadInfo.appDownloadEntity

        // Both paths start empty, and whatever stays empty after a failed branch is what gets
        // stored.
        var unzipPath = ""
        var downloadPath = ""
        val downloadPathNoExq = downloadInfo.destPath
        val downloadUrl = appDownload.downloadUrl ?: ""
        val downloadRealUrl = appDownload.downloadRealUrl
        val unzipSize = appVersion.unzipSize
        try {
            // A directory destination is treated as already unzipped, and the archive path is
            // rebuilt in the V2 download directory from the URLs and unzip size.
            if (File(downloadPathNoExq).isDirectory) {
                unzipPath = downloadPathNoExq
                // 解压目录保留，下载路径失败时留空
                try {
                    downloadPath = "${DownloadPathUtils.getDownloadDirectoryPathForNativeWithV2()}/${DownloadPathUtils.getDownloadFileName(
                        downloadUrl, downloadRealUrl, unzipSize)}"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else{
                if (downloadPathNoExq.lowercase().endsWith(".apk")){
                    unzipPath = downloadPathNoExq
                    val fileExt = DownloadPathUtils.getFileExtension(downloadUrl, downloadRealUrl, unzipSize)
                    if (!fileExt.equals(".apk",ignoreCase = true)){
                        // This strips the four-character ".apk" suffix and appends the derived
                        // extension. For example, "/d/game/a.APK" with fileExt ".xapk" gives
                        // "/d/game/a.xapk".
                        val index = downloadPathNoExq.length - ".apk".length
                        downloadPath = downloadPathNoExq.substring(0, index) + fileExt
                    }else{
                        downloadPath = downloadPathNoExq
                    }
                }else if ((!downloadPathNoExq.lowercase().endsWith(".zip"))){
                    // This keeps everything up to and including the last slash. For example,
                    // "/d/roms/game" keeps "/d/roms/" before the emulator file name. With no
                    // slash, lastIndexOf gives -1, the index is 0, and only the file name remains.
                    val index: Int = downloadPathNoExq.lastIndexOf("/") + 1
                    unzipPath = downloadPathNoExq
                    downloadPath = downloadPathNoExq.substring(0, index) + DownloadPathUtils.getEmulatorDownloadFileName(app.classType,downloadUrl,appVersion.packageName)
                }else{
                    // For a zip destination, the archive path and the unzip path are the same
                    // file.
                    unzipPath = downloadPathNoExq
                    downloadPath = downloadPathNoExq
                }
            }
        }catch (e:Exception){
            // Any failure while building paths clears both of them rather than keeping a
            // half-built pair.
            e.printStackTrace()
            unzipPath = ""
            downloadPath = ""
        }

        appDownload.appVersionColumnId = appVersion.appVersionRowId
        appDownload.downloadPath = downloadPath
        appDownload.unzipPath = unzipPath
        // A missing or unreadable file leaves the MD5 null instead of failing the migration.
        appDownload.downloadMD5 = try {
            FileUtils.getFileMd5(File(downloadPath))
        } catch (e: Exception) {
            null
        }

        // The temp row is deleted only after a successful insert, and a failed insert leaves it in
        // TempSqlHelper.
        val result = runCatching {
            appDao.insertDownloadEntity(appDownload)
            true
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault(false)

        if (result){
            TempSqlHelper.instance.deleteAppDownloadDataById(downloadInfo.tempId)
        }

    }
}
