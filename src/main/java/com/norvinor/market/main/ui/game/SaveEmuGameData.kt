/*
 * Inserts the app model through the app DAO, then updates the history row selected by its appId
 * and platform.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel

/**
 * 保存模拟器游戏数据
 */
suspend fun saveEmuGameData(appModel: AppModel) {
    AppDataBase.getInstance().appDao.insertAppOnlyWith(appModel)
    AppDataBase.getInstance().appHistoryDao.updateHistory(appModel.appId, appModel.platform)
}
