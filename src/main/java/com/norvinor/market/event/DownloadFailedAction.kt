/*
 * Handles a failed download by loading its record by row id and passing it to the call manager's
 * failure handling, or by showing a toast when no record exists.
 */
package com.norvinor.market.event

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.manager.AppCallManager

/**
 *
 *
 * 下载失败事件
 * @param downloadRowId 下载对象的 ID
 * @param activity 上下文
 */
internal  suspend fun downloadFailedAction(downloadRowId: Long,activity: AppCompatActivity){
    val version = AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
    // A missing record ends the call early, so failedDownload never receives null.
    if (version == null) {
        NormalUtil.showToast(activity, "获取下载信息失败")
        return
    }
    AppCallManager.instance.failedDownload(version)
}
