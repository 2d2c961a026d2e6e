/*
 * Reads rows from three temporary tables, temp_t_app, temp_t_download and temp_t_extra, turns each
 * into entity objects, and lets callers delete single rows or drop each whole table. Each list
 * query walks a cursor through a private parse method. Each parse method first builds an
 * AppBaseEntity from the shared uk_ columns, so all three tables derive game id, type and flags in
 * the same way. Every row keeps its pk_id as tempId, which the delete-by-id methods take back. All
 * database work runs on Dispatchers.IO and fetches the AppDataBase singleton on each call.
 */
package com.norvinor.market.data.database.temp

import android.database.Cursor
import com.norvinor.core.kotlin.getFloat
import com.norvinor.core.kotlin.getInt
import com.norvinor.core.kotlin.getLong
import com.norvinor.core.kotlin.getString
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.AppDownloadEntity
import com.norvinor.market.data.database.entity.AppEntity
import com.norvinor.market.data.database.entity.AppVersionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has no fields of its own, so the shared instance in the companion object needs no locking beyond
 * its lazy creation.
 */
class TempSqlHelper {
    /**
     * One parsed temp_t_app row. tempId is the row's pk_id, the value deleteAppDataById expects.
     */
    data class AppInfo(
        val tempId: Long,
        val appEntity: AppEntity,
        val appVersionEntity: AppVersionEntity
    )

    /**
     * One parsed temp_t_download row. destPath is carried beside the entity because the
     * AppDownloadEntity constructor is not given idx_dest_path.
     */
    data class AppDownloadInfo(
        val tempId: Long,
        val baseEntity: AppBaseEntity,
        val appDownloadEntity: AppDownloadEntity,
        val destPath: String,
    )

    /**
     * One parsed temp_t_extra row, with the three times copied unchanged from their idx_ columns.
     */
    data class AppExtraInfo(
        val tempId: Long,
        val baseEntity: AppBaseEntity,
        val lastHistoryTime: Long,
        val lastLaunchTime: Long,
        val firstLaunchTime: Long,
    )

    /**
     * Decodes the uk_ key columns that all three temp tables share. The constructor reads the
     * cursor's current row, so the cursor must already sit on a row.
     */
    class AppBaseEntity(cursor: Cursor) {
        val gameId: Long
        val type: Int
        val isEmulator: Boolean
        val isSpecial: Boolean
        val versionCode: Long
        val versionName: String

        /**
         * appId is compared as text, so only the exact strings "-3", "-2" and "-1" take the first
         * three branches. Each of these sets isEmulator false; "-3" and "-2" both give type 2 and
         * differ only in isSpecial, while "-1" gives type 101. Any other text, including other
         * negative numbers, falls to the final branch. An id that does not parse becomes 0.
         */
        init {
            val appId = cursor.getString("uk_app_id")
            val emulatorGameId = cursor.getString("uk_emulator_game_id")
            versionCode = cursor.getLong("uk_version_code")
            versionName = cursor.getString("uk_version_name")
            //appId 为负数时，游戏 ID 取自 uk_emulator_game_id
            if (appId == "-3") {
                gameId = emulatorGameId.toLongOrNull() ?: 0L
                isEmulator = false
                isSpecial = false
                type = 2
            } else if (appId == "-2") {
                gameId = emulatorGameId.toLongOrNull() ?: 0L
                isEmulator = false
                isSpecial = true
                type = 2
            } else if (appId == "-1") {
                gameId = emulatorGameId.toLongOrNull() ?: 0L
                isEmulator = false
                isSpecial = false
                type = 101
            } else {
                // Here isEmulator is true on both paths, and uk_emulator_game_id decides the rest.
                // For example, appId "500" with emulator id "42" gives gameId 42 and type 2. The
                // same appId with an empty or non-positive emulator id gives gameId 500 and type
                // 1.
                if ((emulatorGameId.toLongOrNull() ?: 0L) > 0L) {
                    gameId = emulatorGameId.toLongOrNull() ?: 0
                    isEmulator = true
                    isSpecial = false
                    type = 2
                } else {
                    gameId = appId.toLongOrNull() ?: 0
                    isEmulator = true
                    isSpecial = false
                    type = 1
                }
            }
        }
    }

    /**
     * Splits one temp_t_app row into an AppEntity and an AppVersionEntity. Each is given 0L for
     * its leading positional arguments, not a value taken from the row.
     */
    private suspend fun parseAppData(cursor: Cursor) = withContext(Dispatchers.IO) {
        val baseEntity = AppBaseEntity(cursor)
        val unionGameId = cursor.getLong("uk_union_game_id")
        val classType = cursor.getInt("idx_class_type")
        val appName = cursor.getString("idx_app_name")
        val appIcon = cursor.getString("idx_app_icon")
        val edition = cursor.getString("idx_edition")
        val categoryId = cursor.getInt("idx_category_id")
        val categoryName = cursor.getString("idx_category_name")
        val tag = cursor.getString("idx_tag")
        val rating = cursor.getInt("idx_rating")
        val language = cursor.getString("idx_language")
        val fileLink = cursor.getString("idx_file_link")
        val outsideFileLink = cursor.getString("idx_outside_file_link")
        val fileSize = cursor.getLong("idx_file_size")
        val md5 = cursor.getString("idx_md5")
        val packageName = cursor.getString("idx_package_name")
        val supportMinSdkVersion = cursor.getInt("idx_support_min_sdk_version")
        val supportMaxSdkVersion = cursor.getInt("idx_support_max_sdk_version")
        // Only a stored 1 counts as true; 0 or any other number gives false, and
        // idx_support_one_key_install below follows the same rule.
        val hasCheat = cursor.getInt("idx_has_cheat") == 1
        val unzipFileSize = cursor.getLong("idx_unzip_file_size")
        var newestVersionCode = cursor.getLong("idx_newest_version_code")
        var newestVersionName = cursor.getString("idx_newest_version_name")
        // Keeps the newest version from ever falling below the row's own version. For example, a
        // stored newest code of 5 with uk_version_code 7 yields newestVersionCode 7 and takes the
        // row's version name with it.
        if (baseEntity.versionCode > newestVersionCode) {
            newestVersionCode = baseEntity.versionCode
            newestVersionName = baseEntity.versionName
        }
        val status = cursor.getInt("idx_status")
        val cover = cursor.getString("idx_cover")
        val video = cursor.getString("idx_video")
        val summary = cursor.getString("idx_summary")
        val defaultPackageName = cursor.getString("idx_default_package_name")
        val supportOneKeyInstall = cursor.getInt("idx_support_one_key_install") == 1
        val appEntity = AppEntity(
            0L,
            appId = baseEntity.gameId,
            unionGameId = unionGameId,
            platform = baseEntity.type,
            classType = classType,
            appName = appName,
            appIcon = appIcon,
            edition = edition,
            categoryId = categoryId,
            categoryName = categoryName,
            tag = tag,
            rating = rating,
            language = language,
            hasCheat = hasCheat,
            newestVersionCode = newestVersionCode,
            newestVersionName = newestVersionName,
            status = status,
            cover = cover,
            video = video,
            summary = summary,
            defaultPackageName = defaultPackageName
        )
        val appVersionEntity = AppVersionEntity(
            0L,
            0L,
            baseEntity.versionCode,
            baseEntity.versionName,
            fileLink,
            outsideFileLink,
            fileSize,
            unzipFileSize,
            md5,
            packageName,
            supportMinSdkVersion,
            supportMaxSdkVersion,
            supportOneKeyInstall,
            true
        )
        // pk_id becomes tempId so the caller can later delete exactly this row.
        return@withContext AppInfo(cursor.getLong("pk_id"), appEntity, appVersionEntity)
    }

    /**
     * Builds an AppDownloadEntity from one temp_t_download row. isSpecial and isEmulator come from
     * AppBaseEntity rather than from the download columns.
     */
    private suspend fun parseAppDownloadData(cursor: Cursor) = withContext(Dispatchers.IO) {
        val baseEntity = AppBaseEntity(cursor)
        var downloadStatus = cursor.getInt("idx_download_status")
        val downloadCompleteSize = cursor.getLong("idx_download_complete_size")
        var unzipStatus = cursor.getInt("idx_unzip_status")
        val unzipTotalSize = cursor.getLong("idx_unzip_total_size")
        val unzipCompleteSize = cursor.getLong("idx_unzip_complete_size")
        val downloadTotalSize = cursor.getLong("idx_download_total_size")
        val downloadUrl = cursor.getString("idx_download_url")
        val downloadRealPath = cursor.getString("idx_download_real_path")
        val downloadPartCompleteSize = cursor.getString("idx_download_part_complete_size")
        val downloadSpeed = cursor.getFloat("idx_download_speed")
        val lastModifiedTime = cursor.getLong("idx_last_modified_time")
        val destPath = cursor.getString("idx_dest_path")
        // A download status of 99 is stored as 100, and an unzip status of 99 is reset to 0. Every
        // other status value passes through unchanged.
        if (downloadStatus == 99) {
            downloadStatus = 100
        }
        if (unzipStatus == 99) {
            unzipStatus = 0
        }
        // The two leading 0L arguments and the four null arguments are constants. Every other
        // argument comes from this row or from baseEntity.
        val appDownloadEntity = AppDownloadEntity(
            0L,
            0L,
            downloadUrl,
            downloadRealPath,
            downloadTotalSize,
            downloadStatus,
            downloadCompleteSize,
            downloadPartCompleteSize,
            downloadSpeed,
            null,
            null,
            unzipStatus,
            unzipTotalSize,
            unzipCompleteSize,
            null,
            null,
            lastModifiedTime,
            baseEntity.isSpecial,
            baseEntity.isEmulator
        )
        return@withContext AppDownloadInfo(cursor.getLong("pk_id"), baseEntity, appDownloadEntity, destPath)
    }

    /**
     * The columns are read in launch-then-history order, but AppExtraInfo takes them as history,
     * last launch, first launch. Keep that argument order when editing.
     */
    private suspend fun parseAppExtraInfo(cursor: Cursor) = withContext(Dispatchers.IO) {
        val baseEntity = AppBaseEntity(cursor)
        val firstLaunchTime = cursor.getLong("idx_first_launch_time")
        val lastLaunchTime = cursor.getLong("idx_last_launch_time")
        val lastHistoryTime = cursor.getLong("idx_last_history_time")
        return@withContext AppExtraInfo(cursor.getLong("pk_id"), baseEntity, lastHistoryTime, lastLaunchTime, firstLaunchTime)
    }

    /**
     * Returns the row count of temp_t_app, or 1 when the query throws, for example when the table
     * no longer exists. A failed count therefore never reads as empty, and deleteAppTable still
     * goes on to its DROP.
     */
    private suspend fun queryCountApp() = withContext(Dispatchers.IO) {
        return@withContext try {
            val db = AppDataBase.getInstance().openHelper.writableDatabase
            val sql = "select count(pk_id) from temp_t_app"
            val cursor = db.query(sql, null)
            cursor.moveToFirst()
            val count = cursor.getLong(0)
            cursor.close()
            count
        } catch (e: Throwable) {
            1L
        }
    }

    /**
     * Same contract as queryCountApp, for temp_t_download: the real count, or 1 on any error.
     */
    private suspend fun queryCountAppDownload() = withContext(Dispatchers.IO) {
        return@withContext try {
            val db = AppDataBase.getInstance().openHelper.writableDatabase
            val sql = "select count(pk_id) from temp_t_download"
            val cursor = db.query(sql, null)
            cursor.moveToFirst()
            val count = cursor.getLong(0)
            cursor.close()
            count
        } catch (e: Throwable) {
            1L
        }
    }

    /**
     * Same contract as queryCountApp, for temp_t_extra: the real count, or 1 on any error.
     */
    private suspend fun queryCountAppExtra() = withContext(Dispatchers.IO) {
        return@withContext try {
            val db = AppDataBase.getInstance().openHelper.writableDatabase
            val sql = "select count(pk_id) from temp_t_extra"
            val cursor = db.query(sql, null)
            cursor.moveToFirst()
            val count = cursor.getLong(0)
            cursor.close()
            count
        } catch (e: Throwable) {
            1L
        }
    }

    /**
     * Deletes the temp_t_app row whose pk_id equals tempId. An unknown id deletes nothing. Any
     * error, including a missing table, is printed and not rethrown.
     */
    suspend fun deleteAppDataById(tempId: Long) = withContext(Dispatchers.IO) {
        try {
            val db = AppDataBase.getInstance().openHelper.writableDatabase
            val sql = "DELETE FROM temp_t_app WHERE pk_id=?"
            db.execSQL(sql, arrayOf(tempId))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes one temp_t_download row by pk_id. Errors are printed and swallowed, as in
     * deleteAppDataById.
     */
    suspend fun deleteAppDownloadDataById(tempId: Long) = withContext(Dispatchers.IO) {
        try {
            val db = AppDataBase.getInstance().openHelper.writableDatabase
            val sql = "DELETE FROM temp_t_download WHERE pk_id=?"
            db.execSQL(sql, arrayOf(tempId))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Skips the DROP only when the count is 0 or less, so an empty table is left in place. A
     * failed count returns 1, and the DROP then runs; IF EXISTS stops it from failing when the
     * table is already gone.
     */
    suspend fun deleteAppDownloadTable() = withContext(Dispatchers.IO) {
        val count = queryCountAppDownload()
        if (count <= 0) return@withContext
        try {
            val db = AppDataBase.getInstance().openHelper.writableDatabase
            val sql = "DROP TABLE IF EXISTS temp_t_download"
            db.execSQL(sql, arrayOf())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes one temp_t_extra row by pk_id. Errors are printed and swallowed.
     */
    suspend fun deleteAppExtraDataById(tempId: Long) = withContext(Dispatchers.IO) {
        try {
            val db = AppDataBase.getInstance().openHelper.writableDatabase
            val sql = "DELETE FROM temp_t_extra WHERE pk_id=?"
            db.execSQL(sql, arrayOf(tempId))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Same count-then-drop steps as deleteAppDownloadTable, applied to temp_t_extra.
     */
    suspend fun deleteAppExtraTable() = withContext(Dispatchers.IO) {
        val count = queryCountAppExtra()
        if (count <= 0) return@withContext
        try {
            val db = AppDataBase.getInstance().openHelper.writableDatabase
            val sql = "DROP TABLE IF EXISTS temp_t_extra"
            db.execSQL(sql, arrayOf())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Same count-then-drop steps as deleteAppDownloadTable, applied to temp_t_app.
     */
    suspend fun deleteAppTable() = withContext(Dispatchers.IO) {
        val count = queryCountApp()
        if (count <= 0) return@withContext
        try {
            val db = AppDataBase.getInstance().openHelper.writableDatabase
            val sql = "DROP TABLE IF EXISTS temp_t_app"
            db.execSQL(sql, arrayOf())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null, not an empty list, when the query throws or the table has no rows. Otherwise
     * it walks every row and skips any row whose parse throws. The result can therefore be shorter
     * than the table, or even empty.
     */
    suspend fun getAppDownloadList() = withContext(Dispatchers.IO) {
        val cursor = try {
            AppDataBase.getInstance().query("SELECT * FROM temp_t_download", null)
        } catch (e: Exception) {
            null
        }
        if (cursor == null || cursor.count <= 0) {
            cursor?.close()
            return@withContext null
        }

        val list = mutableListOf<AppDownloadInfo>()
        // A fresh cursor starts before the first row, so the first moveToNext lands on row 0 and
        // no moveToFirst is needed.
        while (cursor.moveToNext()) {
            try {
                list.add(parseAppDownloadData(cursor))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        cursor.close()
        return@withContext list
    }

    /**
     * The first row of temp_t_download, or null when the table cannot be queried, is empty or the
     * row fails to parse.
     */
    suspend fun queryAppDownloadInfo() = withContext(Dispatchers.IO) {
        val cursor = try {
            AppDataBase.getInstance().query("SELECT * FROM temp_t_download LIMIT 1", null)
        } catch (e: Exception) {
            null
        }
        // The finally block closes the cursor on every path, including a parse failure, and
        // moveToFirst returns false for an empty table, which yields null.
        try {
            if (cursor != null && cursor.moveToFirst()) parseAppDownloadData(cursor) else null
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Same null-or-list contract as getAppDownloadList, over temp_t_extra rows.
     */
    suspend fun getAppExtraList() = withContext(Dispatchers.IO) {
        val cursor = try {
            AppDataBase.getInstance().query("SELECT * FROM temp_t_extra", null)
        } catch (e: Exception) {
            null
        }
        if (cursor == null || cursor.count <= 0) {
            cursor?.close()
            return@withContext null
        }

        val list = mutableListOf<AppExtraInfo>()
        while (cursor.moveToNext()) {
            try {
                list.add(parseAppExtraInfo(cursor))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        cursor.close()
        return@withContext list
    }

    /**
     * Same null-or-list contract as getAppDownloadList, over temp_t_app rows parsed into AppInfo.
     */
    suspend fun getAppList() = withContext(Dispatchers.IO) {
        val cursor = try {
            AppDataBase.getInstance().query("SELECT * FROM temp_t_app", null)
        } catch (e: Exception) {
            null
        }
        if (cursor == null || cursor.count <= 0) {
            cursor?.close()
            return@withContext null
        }

        val list = mutableListOf<AppInfo>()
        while (cursor.moveToNext()) {
            try {
                list.add(parseAppData(cursor))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        cursor.close()
        return@withContext list
    }

    companion object {
        /**
         * SYNCHRONIZED ensures that concurrent first accesses create only one TempSqlHelper.
         */
        val instance: TempSqlHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TempSqlHelper()
        }
    }
}
