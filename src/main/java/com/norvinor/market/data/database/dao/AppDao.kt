/*
 * Stores and reads app, version and download records through Room. A write goes down a chain: the
 * app row is upserted by appId and platform, then its version row by app row id and version code,
 * then the download row by version row id. Each step hands the next the row id it produced, or -1
 * when it failed. The reads mostly go through v_app_download, which exposes app, version and
 * download columns in one row. The suspend helpers move to Dispatchers.IO, and the LiveData
 * queries emit again whenever Room sees the tables they read change.
 */
package com.norvinor.market.data.database.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.common.PlatformChecker
import com.norvinor.market.data.database.entity.AppDownloadEntity
import com.norvinor.market.data.database.entity.AppEntity
import com.norvinor.market.data.database.entity.AppVersionEntity
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Room generates the bodies of the abstract members, and the concrete methods build
 * lookup-then-insert-or-update sequences out of them.
 */
@Dao
abstract class AppDao {

    companion object

    /**
     * Rows whose download status is 200 are left out of the count, which is the same status value
     * the completed-download queries select.
     */
    @Query("SELECT count(pk_app_download_id) FROM v_app_download WHERE uk_platform IN (:section) AND idx_download_status != 200")
    abstract fun countAppsInPlatform(vararg section: String): LiveData<Long>

    /**
     * Counts over every platform that PlatformChecker reports as supported, passing each one as
     * its toString() form.
     */
    fun countAppsOnPlatforms(): LiveData<Long> {
        // Unsupported platforms map to null, and mapNotNull drops them, so only supported names
        // reach the IN list.
        val platforms = PlatformChecker.PlatformSupport.allPlatforms().mapNotNull { platform ->
            if (PlatformChecker.PlatformSupport.isSupported(platform)) {
                platform.toString()
            } else {
                null
            }
        }.toTypedArray()

        // The spread operator unpacks the array into the vararg parameter.
        return countAppsInPlatform(*platforms)
    }

    /**
     * The app row is always built from appModel. When oldVersionAppModel is given, the version row
     * is built from it instead, so one call can refresh the app while recording an older version.
     */
    suspend fun insertApp(
        appModel: AppModel,
        oldVersionAppModel: AppModel? = null
    ) = withContext(Dispatchers.IO) {
        // insertAppOnlyWith returns -1 on failure, so no version row is written then. A failed version
        // write is logged and swallowed, and the app row id is still returned.
        val entityId = insertAppOnlyWith(appModel)
        // A row id of 0 or more means the app upsert succeeded.
        if (entityId >= 0) {
            try {
                // The version upsert is keyed by the app row id just returned together with the
                // chosen model's versionCode.
                insertAppVersion(entityId, oldVersionAppModel ?: appModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        entityId
    }

    /**
     * Upserts by the (appId, platform) pair and returns the new row id from insert, the existing
     * row id on update, or -1 if the write throws.
     */
    suspend fun insertAppOnlyWith(appModel: AppModel) = withContext(Dispatchers.IO) {
        // The lookup runs before the try, so an exception from findApp reaches the caller instead
        // of becoming -1.
        val entity = findApp(appModel.appId, appModel.platform)
        val newEntity = createAppEntity(appModel)
        try {
            if (entity == null) {
                insertAppEntity(newEntity)
            } else {
                // @Update matches rows by primary key, so the existing id must replace the
                // placeholder 0 or no row would be updated.
                newEntity.appRowId = entity.appRowId
                updateAppEntity(newEntity)
                // updateAppEntity returns nothing, so the known id is returned as the block's
                // result.
                entity.appRowId
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }
    }

    /**
     * Works the same way as insertAppOnlyWith, keyed by app row id and versionCode. Unlike that
     * method, a failed write returns -1 without printing the stack trace.
     */
    private suspend fun insertAppVersion(appRowId: Long, appModel: AppModel) = withContext(Dispatchers.IO) {
        val oldVersionEntity = findAppVersion(appRowId, appModel.versionCode)
        val newVersionEntity = createAppVersionEntity(appRowId, appModel)
        try {
            if (oldVersionEntity == null) {
                insertAppVersionEntity(newVersionEntity)
            } else {
                // This carries the existing primary key over so the full-row update overwrites
                // that version instead of missing it.
                newVersionEntity.appVersionRowId = oldVersionEntity.appVersionRowId
                updateAppVersionEntity(newVersionEntity)
                oldVersionEntity.appVersionRowId
            }
        } catch (e: Exception) {
            -1L
        }
    }

    /**
     * Does nothing when no app row matches appId and platform.
     */
    private suspend fun updateName(appId: Long, platform: Int, appName: String) = withContext(Dispatchers.IO) {
        val entity = findApp(appId, platform)
        if (entity != null) {
            entity.appName = appName
            updateAppEntity(entity)
        }
    }

    /**
     * Writes the package name onto every version row of the app rather than onto the app row
     * itself.
     */
    private suspend fun updatePackageName(appId: Long, platform: Int, packageName: String) = withContext(Dispatchers.IO) {
        val entity = findApp(appId, platform)
        if (entity != null) {
            updateVersionPackageName(packageName, entity.appRowId)
        }
    }

    /**
     * Copies every column, including downloadRowId, so that passing the result to
     * updateDownloadEntity overwrites the same row.
     */
    private fun createDownloadEntity(model: DownloadWithAppAndVersion) = AppDownloadEntity(
        model.downloadRowId,
        model.appVersionRowId,
        model.downloadUrl,
        model.downloadRealUrl,

        model.downloadTotalSize,
        model.downloadStatus,
        model.downloadCompleteSize,
        model.downloadPartCompleteSize,
        model.downloadSpeed,
        model.downloadPath,
        model.downloadMD5,

        model.unzipStatus,
        model.unzipTotalSize,
        model.unzipCompleteSize,
        model.unzipPath,

        model.exceptionMessage,
        model.lastModifiedTime,
        model.isImported,
        model.isVisible
    )

    /**
     * Row id 0 is a placeholder. insertAppOnlyWith copies in the existing row id before an update.
     */
    private fun createAppEntity(appModel: AppModel) = AppEntity(
        0L,
        appModel.appId,
        appModel.unionGameId,
        appModel.platform,
        appModel.classType,
        appModel.appName,
        appModel.appIcon,
        appModel.edition,
        appModel.categoryId,
        appModel.categoryName,
        appModel.tag,
        appModel.rating,
        appModel.language,
        appModel.hasCheat,
        appModel.versionCode,
        appModel.versionName,
        appModel.status,
        appModel.appCover,
        appModel.appVideo,
        appModel.summary,
        appModel.defaultPackageName
    )

    /**
     * Row id 0 is a placeholder, as in createAppEntity. A null canOneKeyInstall is stored as
     * false, and the fourteenth column is always written as false.
     */
    private fun createAppVersionEntity(appRowId: Long, appModel: AppModel) = AppVersionEntity(
        0L,
        appRowId,
        appModel.versionCode,
        appModel.versionName,
        appModel.fileLink,
        appModel.outsideLink,
        appModel.fileSize,
        appModel.unzipSize,
        appModel.md5,
        appModel.packageName,
        appModel.minSdkVersion,
        appModel.maxSdkVersion,
        appModel.canOneKeyInstall ?: false,
        false,
        appModel.needRealName
    )

    /**
     * Runs the whole chain (app, version, then download) and returns the download row id, or -1 if
     * the version or download step throws.
     */
    suspend fun insertDownload(
        appModel: AppModel,
        oldVersionAppModel: AppModel?,
        downloadUrl: String,
        isImport: Boolean
    ) = withContext(Dispatchers.IO) {
        // The app step is outside the try, and its -1 failure value is passed on to
        // insertAppVersion as it is.
        val entityId = insertAppOnlyWith(appModel)
        try {
            // Like insertApp, this builds the version row from oldVersionAppModel when one is
            // supplied.
            val appVersionEntityId = insertAppVersion(entityId, oldVersionAppModel ?: appModel)
            insertDownload(appVersionEntityId, downloadUrl, isImport)
        } catch (e: Exception) {
            -1L
        }
    }

    /**
     * 根据已有下载记录写入下载表，缺失的应用和版本数据会一并补全
     */
    suspend fun insertDownload(downloadWithAppAndVersion: DownloadWithAppAndVersion) {
        // Every failure inside is printed and swallowed, so the caller gets no signal of success
        // or failure.
        withContext(Dispatchers.IO) {
            try {
                // The copy clears exceptionMessage and stamps lastModifiedTime with the current
                // time.
                val entity = AppDownloadEntity(
                    downloadWithAppAndVersion.downloadRowId,
                    downloadWithAppAndVersion.appVersionColumnId,
                    downloadWithAppAndVersion.downloadUrl,
                    downloadWithAppAndVersion.downloadRealUrl,
                    downloadWithAppAndVersion.downloadTotalSize,
                    downloadWithAppAndVersion.downloadStatus,
                    downloadWithAppAndVersion.downloadCompleteSize,
                    downloadWithAppAndVersion.downloadPartCompleteSize,
                    downloadWithAppAndVersion.downloadSpeed,
                    downloadWithAppAndVersion.downloadPath,
                    downloadWithAppAndVersion.downloadMD5,
                    downloadWithAppAndVersion.unzipStatus,
                    downloadWithAppAndVersion.unzipTotalSize,
                    downloadWithAppAndVersion.unzipCompleteSize,
                    downloadWithAppAndVersion.unzipPath,
                    null,
                    System.currentTimeMillis(),
                    downloadWithAppAndVersion.isImported,
                    downloadWithAppAndVersion.isVisible
                )
                // The existing-record check uses appId, platform and versionCode, not the download
                // row id.
                val existing = findDownload(
                    downloadWithAppAndVersion.appId,
                    downloadWithAppAndVersion.platform,
                    downloadWithAppAndVersion.versionCode
                )
                // When a matching download already exists, nothing is written.
                if (existing != null) {
                    entity.id
                } else {
                    // The app and version rows are rebuilt from the record's own columns, so a
                    // download can be restored even when those rows are gone.
                    val model = AppModel()
                    model.parseFromDownloadEntity(downloadWithAppAndVersion)
                    val appRowId = insertAppOnlyWith(model)
                    // The entity is pointed at the version row id that was just upserted,
                    // replacing the id carried in the record.
                    entity.appVersionColumnId = insertAppVersion(appRowId, model)
                    // insertDownloadEntity uses REPLACE, so a row with the same downloadRowId is
                    // replaced instead of causing a conflict error.
                    insertDownloadEntity(entity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The four updates run one after another as separate writes, each with its own findApp lookup.
     * A failure part-way leaves the earlier changes in place.
     */
    suspend fun updateAppModel(appModel: AppModel) {
        updateIcon(appModel.appId, appModel.platform, appModel.appIcon)
        updateCover(appModel.appId, appModel.platform, appModel.appCover)
        updateName(appModel.appId, appModel.platform, appModel.appName)
        // The package name is only touched when the model has one, so a null never overwrites the
        // stored version package names.
        if(appModel.packageName != null) {
            updatePackageName(appModel.appId, appModel.platform, appModel.packageName!!)
        }
    }

    /**
     * A null appCover is written as null and clears the stored cover.
     */
    suspend fun updateCover(appId: Long, platform: Int, appCover: String?) {
        withContext(Dispatchers.IO) {
            val entity = findApp(appId, platform)
            if (entity != null) {
                entity.cover = appCover
                updateAppEntity(entity)
            }
        }
    }

    /**
     * 更新封面
     */
    suspend fun updateCoverFromModel(appModel: AppModel) {
        // Uses only the cover, appId and platform of the model.
        updateCover(appModel.appId, appModel.platform, appModel.appCover)
    }

    /**
     * 更新下载记录的时间戳
     */
    fun refreshDownload(downloadWithAppAndVersion: DownloadWithAppAndVersion) {
        // This mutates the caller's object as well as the row. Because the method is not suspend,
        // it runs on the calling thread, and Room rejects that on the main thread unless
        // main-thread queries are allowed.
        downloadWithAppAndVersion.lastModifiedTime = System.currentTimeMillis()
        updateDownloadEntity(createDownloadEntity(downloadWithAppAndVersion))
    }

    /**
     * 更新Logo
     */
    suspend fun updateIcon(appId: Long, platform: Int, appIcon: String?) {
        // Like updateCover, this does nothing when no app row matches, and a null icon clears the
        // stored one.
        withContext(Dispatchers.IO) {
            val entity = findApp(appId, platform)
            if (entity != null) {
                entity.appIcon = appIcon
                updateAppEntity(entity)
            }
        }
    }

    /**
     * The % wrapping turns the argument into a substring match. Any % or _ inside url also acts as
     * a LIKE wildcard. For example, "abc" becomes "%abc%".
     */
    suspend fun searchDownloads(url: String): List<DownloadWithAppAndVersion> {
        return queryByUrl("%$url%")
    }

    /**
     * 为指定版本写入下载记录，已存在时更新原记录
     */
    suspend fun insertDownload(appVersionRowId: Long, downloadUrl: String, isImport: Boolean) = withContext(Dispatchers.IO) {
        val download = AppDownloadEntity(
            0L,
            appVersionRowId,
            downloadUrl,
            null,
            0L,
            0,
            0L,
            null,
            0.0F,
            null,
            null,
            0,
            0L,
            0L,
            null,
            null,
            System.currentTimeMillis(),
            isImport,
            true
        )
        // At most one download is kept per version: an existing one is overwritten, and its
        // progress is reset to the zeroed values above.
        val oldOne = findDownloadByVersion(appVersionRowId)

        if (oldOne != null) {
            // The id is copied so the full-row update targets the existing download. Its id is
            // then returned, because updateDownloadEntity returns nothing.
            download.id = oldOne.downloadRowId
            updateDownloadEntity(download)
            download.id
        } else {
            // Returns the row id that Room assigns to the new download.
            insertDownloadEntity(download)
        }
    }

    @Insert
    abstract suspend fun insertAppEntity(appEntity: AppEntity): Long

    @Update
    abstract suspend fun updateAppEntity(appEntity: AppEntity)

    @Insert
    abstract suspend fun insertAppVersionEntity(appVersionEntity: AppVersionEntity): Long

    @Update
    abstract suspend fun updateAppVersionEntity(appVersionEntity: AppVersionEntity)

    /**
     * With REPLACE, a row that conflicts on a unique key is deleted and the new one is inserted in
     * its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDownloadEntity(appDownloadEntity: AppDownloadEntity): Long

    /**
     * This is not suspend, so it blocks the calling thread. refreshDownload and insertDownload
     * both rely on it for full-row overwrites.
     */
    @Update
    abstract fun updateDownloadEntity(appDownloadEntity: AppDownloadEntity)

    /**
     * Only app rows on platform 2 are changed. That is the same platform queryRomDownloads is
     * limited to.
     */
    @Query("UPDATE t_app SET idx_default_package_name = :packageName WHERE uk_app_id=:id AND uk_platform=2")
    abstract fun updateDefaultPackageName(id: Long, packageName: String?)

    /**
     * Changes every version row that belongs to the given app row.
     */
    @Query("UPDATE t_app_version SET idx_package_name = :packageName  WHERE fk_app_id_of_version=:appRowId")
    abstract fun updateVersionPackageName(packageName:String, appRowId: Long)

    @Query("delete from t_app where pk_app_id=:appRowId")
    abstract fun deleteApp(appRowId: Long)

    /**
     * Sets only the unzip progress and timestamp columns, so it avoids rewriting the whole
     * download row.
     */
    @Query("UPDATE t_app_download SET idx_unzip_complete_size = :unZipCompleteSize ,idx_last_modified_time = :time WHERE pk_app_download_id=:downloadRowId ")
    abstract fun updateUnzipProgress(downloadRowId: Long, unZipCompleteSize: Long, time: Long)

    @Query("delete from t_app_download where pk_app_download_id=:downloadRowId")
    abstract fun deleteDownload(downloadRowId: Long)

    @Query("delete from t_app_version where pk_app_version_id=:appVersionRowId")
    abstract fun deleteAppVersion(appVersionRowId: Long)

    /**
     * 查找所有应用数据的ID
     */
    @Query("SELECT pk_app_id FROM t_app")
    abstract fun getAppIds(): List<Long>?

    /**
     * 查找所有未使用的App版本数据
     */
    @Query("SELECT pk_app_version_id FROM t_app_version WHERE fk_app_id_of_version NOT IN (SELECT fk_app_id_of_history FROM t_app_history) AND fk_app_id_of_version NOT IN (SELECT fk_app_id_of_launch FROM t_app_launch)")
    abstract fun getOrphanVersionIds(): List<Long>?

    @Query("SELECT * FROM t_app WHERE uk_app_id = :appId AND uk_platform = :platform")
    abstract suspend fun findApp(appId: Long, platform: Int): AppEntity?

    @Query("SELECT * FROM t_app_version WHERE fk_app_id_of_version = :appRowId AND uk_version_code = :versionCode")
    abstract suspend fun findAppVersion(appRowId: Long, versionCode: Long): AppVersionEntity?

    @Query("SELECT * FROM v_app_download WHERE uk_app_id=:appId AND uk_platform = :platform AND uk_version_code = :versionCode LIMIT 1")
    abstract suspend fun findDownload(appId: Long, platform: Int, versionCode: Long): DownloadWithAppAndVersion?

    @Query("SELECT * FROM v_app_download WHERE uk_app_id=:appId AND uk_platform = :platform ORDER BY pk_app_download_id DESC LIMIT 1")
    abstract suspend fun findDownloadByApp(appId: Long, platform: Int): DownloadWithAppAndVersion?

    @Query("SELECT * FROM v_app_download WHERE uk_app_id=:appId AND uk_platform = :platform AND uk_version_code = :versionCode LIMIT 1")
    abstract fun findDownloadNow(appId: Long, platform: Int, versionCode: Long): DownloadWithAppAndVersion?

    @Query("SELECT * FROM v_app_download WHERE pk_app_download_id = :appDownloadRowId LIMIT 1")
    abstract suspend fun findDownloadById(appDownloadRowId: Long): DownloadWithAppAndVersion?

    @Query("SELECT * FROM v_app_download WHERE idx_package_name=:packageName")
    abstract suspend fun queryDownloadsByPackage(packageName: String): List<DownloadWithAppAndVersion>

    @Query("SELECT * FROM v_app_download WHERE idx_download_url LIKE :url OR idx_download_real_path LIKE :url")
    abstract suspend fun queryByUrl(url: String): List<DownloadWithAppAndVersion>

    /**
     * If several downloads share the version, LIMIT 1 returns just one of them, with no ordering
     * to say which.
     */
    @Query("SELECT * FROM v_app_download WHERE pk_app_version_id = :appVersionRowId LIMIT 1")
    abstract suspend fun findDownloadByVersion(appVersionRowId: Long): DownloadWithAppAndVersion?

    /**
     * 下载记录最近一次改动的时间，没有记录时为 0
     */
    @get:Query("SELECT ifnull(max(idx_last_modified_time), 0) FROM t_app_download")
    abstract val lastUpdateTimeLiveData: LiveData<Long>

    /**
     * The LiveData value is null while no download matches the three keys.
     */
    @Query("SELECT * FROM v_app_download WHERE uk_app_id=:appId AND uk_platform = :platform AND uk_version_code = :versionCode LIMIT 1")
    abstract fun observeDownload(appId: Long, platform: Int, versionCode: Long): LiveData<DownloadWithAppAndVersion?>

    /**
     * Downloads launched most recently come first. A null launch time counts as 0, so
     * never-launched downloads sort last, and ties fall back to the newest download id.
     */
    @Query("SELECT * FROM v_app_download WHERE uk_platform = :platform ORDER BY (CASE WHEN idx_last_launch_time IS NULL THEN 0 ELSE idx_last_launch_time END) DESC,pk_app_download_id DESC")
    abstract suspend fun queryDownloads(platform: Int): List<DownloadWithAppAndVersion>

    /**
     * Returns one class type per download row in the same order as queryDownloads, so the same
     * value can appear more than once.
     */
    @Query("SELECT idx_class_type FROM v_app_download WHERE uk_platform = :platform ORDER BY (CASE WHEN idx_last_launch_time IS NULL THEN 0 ELSE idx_last_launch_time END) DESC,pk_app_download_id DESC")
    abstract suspend fun queryClassTypes(platform: Int): List<Int>?

    @Query("SELECT * FROM v_app_download WHERE uk_platform = :platform ORDER BY (CASE WHEN idx_last_launch_time IS NULL THEN 0 ELSE idx_last_launch_time END) DESC,pk_app_download_id DESC LIMIT :start,:pageSize")
    abstract suspend fun queryDownloadsPage(platform: Int, start: Int, pageSize: Int): List<DownloadWithAppAndVersion>

    /**
     * LIMIT start,pageSize skips start rows and then returns up to pageSize. For example, page 3
     * with a size of 20 uses start 40.
     */
    @Query("SELECT * FROM v_app_download WHERE uk_platform = :platform AND idx_class_type = :classType ORDER BY (CASE WHEN idx_last_launch_time IS NULL THEN 0 ELSE idx_last_launch_time END) DESC,pk_app_download_id DESC LIMIT :start,:pageSize")
    abstract suspend fun queryDownloadsByClassType(platform:Int, classType: Int, start:Int, pageSize:Int): List<DownloadWithAppAndVersion>

    @Query("SELECT * FROM v_app_download ORDER BY pk_app_download_id")
    @Transaction
    abstract suspend fun queryAllDownloads(): List<DownloadWithAppAndVersion>

    /**
     * Selects only downloads with status 200 that are visible, newest download id first.
     */
    @Query("SELECT * FROM v_app_download WHERE idx_download_status = 200 AND idx_is_visible = 1 ORDER BY pk_app_download_id DESC")
    @Transaction
    abstract suspend fun queryVisibleCompletedDownloads(): List<DownloadWithAppAndVersion>

    /**
     * Of the visible downloads whose status is not 200, this returns only the one with the highest
     * download id, or null when there are none.
     */
    @Query("SELECT * FROM v_app_download WHERE idx_download_status != 200 AND idx_is_visible = 1 ORDER BY pk_app_download_id DESC LIMIT 1")
    @Transaction
    abstract suspend fun queryLatestIncompleteDownload(): DownloadWithAppAndVersion?

    @Query("SELECT * FROM v_app_download WHERE idx_download_status != 200 AND idx_is_visible = 1 ORDER BY pk_app_download_id DESC")
    @Transaction
    abstract suspend fun queryIncompleteDownloads(): List<DownloadWithAppAndVersion>

    /**
     * getRecentlyPlayed reuses this query and keeps only the rows with a positive lastLaunchTime.
     */
    @Query("SELECT * FROM v_app_download WHERE uk_platform = :platform AND idx_download_status = 200 ORDER BY (CASE WHEN idx_last_launch_time IS NULL THEN 0 ELSE idx_last_launch_time END) DESC,pk_app_download_id DESC")
    abstract fun observeCompletedDownloads(platform: Int): LiveData<List<DownloadWithAppAndVersion>?>

    /** Completed games of the platform that have been launched, the most recently played first. */
    fun getRecentlyPlayed(platform: Int): LiveData<List<DownloadWithAppAndVersion>?> =
        observeCompletedDownloads(platform).map { list -> list?.filter { it.lastLaunchTime > 0L } }

    /**
     * The rom name is matched against the version package name column, limited to platform 2 and
     * class types 5, 7 and 8.
     */
    @Query("SELECT * FROM v_app_download WHERE uk_platform = 2 AND (idx_class_type = 7 OR idx_class_type = 8 OR idx_class_type = 5) AND idx_package_name = :romName")
    abstract suspend fun queryRomDownloads(romName: String): List<DownloadWithAppAndVersion>
}
