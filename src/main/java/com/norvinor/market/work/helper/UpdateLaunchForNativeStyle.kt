/*
 * Passes the app's id and platform to updateLaunch on the launch table as a suspend call.
 */
package com.norvinor.market.work.helper

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel

internal suspend fun updateLaunchForNativeStyle(appModel: AppModel) {
    val appDao = AppDataBase.getInstance().appLaunchDao
    appDao.updateLaunch(appModel.appId, appModel.platform)
}
