/*
 * Moves legacy temp-table data into AppDataBase in three passes: apps with their versions, then
 * download records, then per-app browse and launch times. In each pass, every temp row is upserted
 * and its temp record is deleted only after it succeeds. The table-wide delete is called after the
 * loop whether or not rows failed. Apps go first because the extras pass looks up the app rows
 * they created. Returns true whenever it runs to the end.
 */
package com.norvinor.market.service

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.AppHistoryEntity
import com.norvinor.market.data.database.entity.AppLaunchEntity
import com.norvinor.market.data.database.temp.TempSqlHelper
import kotlinx.coroutines.CoroutineScope

/**
 * 将旧版数据库（Temp表）中的数据迁移到 AppDataBase 中。
 */
suspend fun CoroutineScope.runMigrationStart(): Boolean {
    // 获取临时数据库助手实例
    val helper = TempSqlHelper.instance

    // --- 1. 迁移应用基础信息 (App表) ---
    // 从旧版数据库获取应用列表
    val getAppList = helper.getAppList()
    // A null list skips the loop, but deleteAppTable below is still called.
    if (getAppList != null) {
        for (dbApp in getAppList) {
            try {
                val appDao = AppDataBase.getInstance().appDao
                // Apps are matched on appId plus platform, so one appId on two platforms gives two
                // rows.
                val dbApp2 = appDao.findApp(dbApp.appEntity.appId, dbApp.appEntity.platform)
                var appRowId: Long
                // appRowId comes from the insert result, or from the existing row on update, and
                // is then used as the version's foreign key.
                if (dbApp2 == null) {
                    // 应用在新版数据库中不存在，执行插入操作
                    appRowId = appDao.insertAppEntity(dbApp.appEntity)
                } else {
                    // 应用已存在，则更新其信息
                    dbApp.appEntity.appRowId = dbApp2.appRowId
                    appDao.updateAppEntity(dbApp.appEntity)
                    appRowId = dbApp2.appRowId
                }

                // --- 迁移应用版本信息 (AppVersion表) ---
                val dbAppVersion =
                    appDao.findAppVersion(appRowId, dbApp.appVersionEntity.versionCode)
                // 必须通过外键关联到上面获取到的应用ID
                dbApp.appVersionEntity.versionForeignKeyFromApp = appRowId
                // Versions are matched by the new appRowId plus versionCode, so the key is set
                // before either branch.
                if (dbAppVersion == null) {
                    // 版本在新版数据库中不存在，执行插入
                    appDao.insertAppVersionEntity(dbApp.appVersionEntity)
                } else {
                    // 版本已存在，则更新
                    dbApp.appVersionEntity.appVersionRowId = (dbAppVersion.appVersionRowId)
                    appDao.updateAppVersionEntity(dbApp.appVersionEntity)
                }

                // 成功迁移后，从旧版数据库中删除该应用的记录
                helper.deleteAppDataById(dbApp.tempId)
            } catch (e: Exception) {
                // On failure, deleteAppDataById is skipped for this app and the loop goes on.
                e.printStackTrace() // 在迁移单个应用时发生错误，打印堆栈信息，继续处理下一个
            }
        }
    }
    // 所有应用都处理完毕后，清空旧版的应用表
    helper.deleteAppTable()

    // --- 2. 迁移下载记录 ---
    val getAppDownloadList = helper.getAppDownloadList()
    if (getAppDownloadList != null) {
        // Unlike the other two passes, there is no per-record catch here.
        for (dbAppDownload in getAppDownloadList) {
            // 逐条迁移下载记录
            MigrationDataService.migrateTempDownloadData(dbAppDownload)
        }
    }
    // 迁移完成后，清空旧版的下载表
    helper.deleteAppDownloadTable()

    // --- 3. 迁移应用额外信息 (浏览时间、启动时间) ---
    val getAppExtraList = helper.getAppExtraList()
    if (getAppExtraList != null) {
        for (dbAppExtra in getAppExtraList) {
            // 该额外信息所属的应用
            val dbApp = dbAppExtra.baseEntity
            // 在新版数据库中查找应用实体
            val appDao = AppDataBase.getInstance().appDao
            // gameId and type are matched against the appId and platform columns used in the first
            // pass.
            val appEntity = appDao.findApp(dbApp.gameId, dbApp.type)
            if (appEntity == null) {
                // 如果应用本身在新库中不存在，则没有迁移额外信息的必要
                helper.deleteAppExtraDataById(dbAppExtra.tempId)
                continue
            }

            // History and launch share one runCatching, so a failure in either keeps the temp
            // extra row.
            runCatching {
                // ------ 迁移应用浏览历史时间 (AppHistory表) ------
                val historyDao = AppDataBase.getInstance().appHistoryDao
                val oldHistoryEntity =
                    historyDao.getHistoryByApp(dbApp.gameId, dbApp.type)

                // 创建新的历史记录实体，已存在旧记录时沿用其行ID
                val newHistoryEntity =
                    AppHistoryEntity(0, appEntity.appRowId, dbAppExtra.lastHistoryTime)
                // With no earlier history there is no row to update, so one is inserted, but only
                // when the old record has a browse time.
                if (oldHistoryEntity != null) {
                    // The new entity keeps the old history row id, so the update replaces that
                    // row's app link and time.
                    newHistoryEntity.historyRowId = oldHistoryEntity.historyRowId
                    historyDao.updateHistoryEntity(newHistoryEntity)
                } else if (dbAppExtra.lastHistoryTime > 0) {
                    historyDao.insertHistoryEntity(newHistoryEntity)
                }

                // ------ 迁移应用启动记录 (AppLaunch表) ------
                val launchDao = AppDataBase.getInstance().appLaunchDao
                val oldLaunchEntity =
                    launchDao.getLaunchByApp(dbApp.gameId, dbApp.type)

                val newLaunchEntity = AppLaunchEntity(
                    0, appEntity.appRowId, dbAppExtra.firstLaunchTime, dbAppExtra.lastLaunchTime
                )
                // Likewise a launch row is inserted when none exists and the old record has a
                // launch time.
                if (oldLaunchEntity != null) {
                    // The id field takes the existing launchRowId, so the update targets that row.
                    newLaunchEntity.id = oldLaunchEntity.launchRowId
                    launchDao.updateLaunchEntity(newLaunchEntity)
                } else if (dbAppExtra.lastLaunchTime > 0) {
                    launchDao.insertLaunchEntity(newLaunchEntity)
                }
            }.onSuccess {
                // 历史和启动记录都迁移成功后，删除旧版的额外信息记录
                helper.deleteAppExtraDataById(dbAppExtra.tempId)
            }.onFailure {
                // The failed temp row is not deleted here.
                it.printStackTrace()
            }
        }
    }
    // 最后，清空旧版的应用额外信息表
    helper.deleteAppExtraTable()

    return true
}
