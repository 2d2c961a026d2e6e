/*
 * Installs an item once unpacking has finished, looking up its record by row id and using the
 * current top activity as the host.
 */
package com.norvinor.market.event

import app.activities.ActivityStack
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.AppContext
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.manager.AppCallManager

internal suspend fun installUnzipEndAction(downloadRowId: Long, isByTouch: Boolean){
    val version = AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)

    if (version == null) {
        // No activity is passed in, so the toast uses the application context.
        NormalUtil.showToast(AppContext.getAppContext(), "未查找到该游戏下载记录")
        return
    }
    // Only install when the top activity is an AppCompatActivity
    val activity = ActivityStack.topActivity as? AppCompatActivity
    // If the top activity is missing or is not an AppCompatActivity, nothing is installed and no
    // message is shown.
    if (activity != null) {
        AppCallManager.instance.installApp(activity,version,isByTouch)
    }
}
