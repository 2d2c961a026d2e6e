/*
 * Room DAO for app history per platform, reading from the v_app_history view, which includes app
 * and version data, and writing to the t_app_history table. insertHistory and updateHistory both
 * switch to Dispatchers.IO and first look up the app row through appDao.findApp. They then either
 * insert a history row or update the existing one, found with getHistoryByApp. insertHistory also
 * creates the app row when it is missing. New entities get the current time from
 * buildHistoryEntity unless the caller's time overrides it.
 */
package com.norvinor.market.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.AppHistoryEntity
import com.norvinor.market.data.database.entity.view.HistoryWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AppHistory表（历史记录表）DAO
 */
@Dao
abstract class AppHistoryDao {

    /**
     * The key goes into LIKE as given, so callers must add their own wildcards; results come
     * newest first.
     */
    @Query("SELECT * FROM v_app_history WHERE uk_platform = :platform AND idx_app_name LIKE :key ORDER BY idx_last_history_time DESC ")
    abstract suspend fun queryHistoryByName(platform: Int, key: String?): List<HistoryWithAppAndVersion>

    /**
     * pageIndex starts at 1, and the offset is (pageIndex - 1) * pageSize; for example, pageIndex
     * 3 with pageSize 20 skips 40 rows and returns rows 41 to 60.
     */
    @Query("SELECT * FROM v_app_history WHERE uk_platform = :platform ORDER BY idx_last_history_time DESC LIMIT :pageSize OFFSET ((:pageIndex - 1)*:pageSize)")
    abstract suspend fun getHistoryPage(
        platform: Int,
        @androidx.annotation.IntRange(from = 1) pageIndex: Int,
        @androidx.annotation.IntRange(from = 1) pageSize: Int
    ): List<HistoryWithAppAndVersion>

    /**
     * Returns null when the app has no history on that platform; the insert and update methods use
     * this to choose between inserting and updating.
     */
    @Query("SELECT * FROM v_app_history WHERE uk_app_id = :appId AND uk_platform = :platform")
    abstract suspend fun getHistoryByApp(appId: Long, platform: Int): HistoryWithAppAndVersion?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertHistoryEntity(appHistoryEntity: AppHistoryEntity): Long

    /**
     * Deletes by the history table's own row key, not by app id.
     */
    @Query("delete from t_app_history where pk_app_history_id=:historyRowId")
    abstract suspend fun deleteHistory(historyRowId: Long)

    /**
     * Room matches the row by primary key, so historyRowId must be set before this call.
     */
    @Update
    abstract suspend fun updateHistoryEntity(appHistoryEntity: AppHistoryEntity)

    /**
     * The key is wrapped in % on both sides so it matches anywhere in the name; for example,
     * "chess" becomes "%chess%".
     */
    @Query("SELECT * FROM v_app_history WHERE uk_platform = :platform AND idx_app_name LIKE :key ORDER BY idx_last_history_time DESC ")
    suspend fun searchHistory(platform: Int, key: String?): List<HistoryWithAppAndVersion> {
        return queryHistoryByName(platform, "%${key}%")
    }

    /**
     * Row id 0 and the current time; callers set the row id when updating and may replace the
     * time.
     */
    private fun buildHistoryEntity(appRowId: Long): AppHistoryEntity = AppHistoryEntity(
        0,
        appRowId,
        System.currentTimeMillis()
    )

    /**
     * 添加一条历史数据
     * @param historyTask HistoryWithAppAndVersion 实体
     * @return 返回添加后的key,-1表示添加失败
     */
    suspend fun insertHistory(historyTask: HistoryWithAppAndVersion): Long =
        withContext(Dispatchers.IO) {
            val app = AppDataBase.getInstance().appDao
            // Null means the app is not yet stored for this platform, so it has to be created
            // before a history row can point to it.
            var appRowId = app.findApp(historyTask.appId, historyTask.platform)?.appRowId
            if (appRowId == null) {
                var model = AppModel()
                // Fills the app model from the history data so the new app row carries that app's
                // fields.
                model.parseFromHistoryEntity(historyTask)
                // Any exception while inserting the app or the history row makes the method return
                // -1.
                return@withContext try {
                    appRowId = AppDataBase.getInstance().appDao.insertAppOnlyWith(model)
                    val entiry = buildHistoryEntity(appRowId)
                    entiry.historyForeignKeyFromApp = appRowId
                    // Keeps the caller's history time instead of the time set by
                    // buildHistoryEntity.
                    entiry.lastHistoryTime = historyTask.lastHistoryTime
                    insertHistoryEntity(entiry)
                } catch (e: Exception) {
                    return@withContext -1
                }
            } else {
                val entity = buildHistoryEntity(appRowId)
                entity.lastHistoryTime = historyTask.lastHistoryTime
                val history = getHistoryByApp(historyTask.appId, historyTask.platform)
                return@withContext if (history == null) {
                    insertHistoryEntity(entity)
                } else {
                    entity.historyRowId = history.historyRowId
                    // Updates only when the incoming time is newer, so older data never moves a
                    // record back; for example, an incoming 500 against a stored 900 leaves the
                    // row unchanged, but the existing row id is still returned.
                    if (historyTask.lastHistoryTime > history.lastHistoryTime) {
                        updateHistoryEntity(entity)
                    }
                    entity.historyRowId
                }
            }
        }

    /**
     * 更新历史记录的时间
     * @param platform 当前平台
     * @return 返回更新后的记录key,0表示未找到对应游戏
     */
    suspend fun updateHistory(appId: Long, platform: Int): Long =
        withContext(Dispatchers.IO) {
            // Returns 0 when the app is not stored for this platform, and no history row is
            // written.
            var appRowId = AppDataBase.getInstance().appDao.findApp(appId, platform)?.appRowId ?: return@withContext 0
            // The entity carries the current time, so this call marks the app as the most recent
            // history entry.
            var entity = buildHistoryEntity(appRowId)
            entity.historyForeignKeyFromApp = appRowId
            val obtain = getHistoryByApp(appId, platform)
            return@withContext if (obtain != null) {
                entity.historyRowId = obtain.historyRowId
                updateHistoryEntity(entity)
                entity.historyRowId
            } else {
                insertHistoryEntity(entity)
            }
        }

    companion object
}
