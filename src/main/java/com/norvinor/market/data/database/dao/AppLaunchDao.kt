/*
 * Room DAO for app launch records per platform, reading from the v_app_launch view and writing to
 * the t_app_launch table. updateLaunch finds the app row, builds an entity with the current time,
 * and then either updates the existing launch row or inserts a new one. When updating, it keeps
 * the stored first launch time. Deletion by app, by row key, and an orphan-id query handle
 * cleanup.
 */
package com.norvinor.market.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.AppLaunchEntity
import com.norvinor.market.data.database.entity.view.LaunchWithAppAndVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AppLaunch表（游戏启动表）DAO
 */
@Dao
abstract class AppLaunchDao constructor() {
    /**
     * With REPLACE, a row whose key conflicts is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLaunchEntity(appLaunchEntity: AppLaunchEntity): Long

    /**
     * Not a suspend function, so Room rejects it on the main thread unless the database allows
     * main-thread queries.
     */
    @Query("delete from t_app_launch where pk_app_launch_id=:appLaunchRowId")
    abstract fun deleteLaunch(appLaunchRowId: Long)

    /**
     * 删除某个游戏的启动记录
     */
    @Query("DELETE FROM t_app_launch WHERE fk_app_id_of_launch IN (SELECT pk_app_id FROM t_app WHERE uk_app_id = :appId AND uk_platform = :platform)")
    abstract suspend fun deleteByAppAndPlatform(appId: Long, platform: Int)


    /**
     * Matches by primary key, so the id must be copied from the existing row first.
     */
    @Update
    abstract suspend fun updateLaunchEntity(appLaunchEntity: AppLaunchEntity)

    /**
     * 游戏启动记录的全局孤儿主键 —— 主表已删但本表无对应 app 关联的 launch。
     */
    @Query("SELECT pk_app_launch_id FROM t_app_launch WHERE fk_app_id_of_launch NOT IN (SELECT pk_app_id FROM t_app)")
    abstract fun getOrphanLaunchIds(): List<Long>?


    @Query("SELECT * FROM v_app_launch WHERE uk_app_id = :appId AND uk_platform = :platform")
    abstract suspend fun getLaunchByApp(appId: Long, platform: Int): LaunchWithAppAndVersion?

    @Query("SELECT * FROM v_app_launch WHERE uk_platform = :platform ORDER BY idx_last_launch_time DESC LIMIT :pageSize OFFSET ((:pageIndex - 1)*:pageSize)")
    abstract fun getLaunchPage(
        platform: Int,
        @androidx.annotation.IntRange(from = 1) pageIndex: Int,
        @androidx.annotation.IntRange(from = 1) pageSize: Int
    ): List<LaunchWithAppAndVersion>

    /**
     * Row id 0, with the same current time used for both timestamps.
     */
    private fun buildLaunchEntity(appRowId: Long): AppLaunchEntity {
        // 首次启动时间与最后启动时间取同一时刻
        val currentTime = System.currentTimeMillis()
        return AppLaunchEntity(0, appRowId, currentTime, currentTime)
    }

    companion object {}

    /**
     * 添加一条游戏启动数据,如果已有则替换
     * 已有记录时保留其首次启动时间
     * @param appId 游戏ID
     * @param platform 当前平台
     * @return 返回添加后的key,0表示未找到对应游戏
     */
    suspend fun updateLaunch(appId: Long, platform: Int): Long =
        withContext(Dispatchers.IO) {
            val appDao = AppDataBase.getInstance().appDao
            // Returns 0 when the app is not stored for this platform.
            var appRowId = appDao.findApp(appId, platform)?.appRowId ?: return@withContext 0
            var entity = buildLaunchEntity(appRowId)
            val obtain = getLaunchByApp(appId, platform)
            return@withContext if (obtain != null) {
                // Reuses the existing row id so the update overwrites that row and does not create
                // a new one.
                entity.id = obtain.launchRowId
                // A stored first launch time of 0 or less is treated as unset and replaced by now;
                // otherwise the original first launch time is kept while the last launch time
                // becomes now.
                if (obtain.firstLaunchTime > 0) {
                    entity.firstLaunchTime = obtain.firstLaunchTime
                }
                updateLaunchEntity(entity)
                entity.id
            } else {
                // Returns the key Room gives the new row.
                insertLaunchEntity(entity)
            }
        }
}
