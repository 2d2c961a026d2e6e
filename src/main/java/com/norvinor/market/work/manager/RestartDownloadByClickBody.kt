/*
 * Resets a download and starts it over. Any running transfer is cancelled, the manager's
 * downloading, waiting and unzip entries are cleared, both local files are deleted and the
 * download row is removed. If the version row still exists, an AppModel is built from it and
 * restartDownloadStartTask is launched on the top AppCompatActivity's lifecycle scope on IO.
 * Otherwise a new download row is inserted, read back and queued as waiting. Both paths end by
 * running nextDoing on the main thread.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.activities.ActivityStack
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.io.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun restartDownloadByClickBody(
    downloadTask: DownloadWithAppAndVersion,
    manager: AppCallManager,
    nextDoing: (() -> Unit)?
) {
    //如果下载中，取消下载
    DownloadCallManager.cancelDownload(downloadTask.downloadUrl)
    //移除下载标记
    manager.unmarkDownloading(downloadTask)
    manager.unmarkDownloadWaiting(downloadTask)
    //移除在解压队列中的数据
    manager.removeUnzipDataByCancelUnzip(downloadTask)
    //第一步，删除下载的文件
    try {
        // Deletion failures are only printed, so the later database cleanup still runs even if a
        // file is missing or locked.
        FileUtils.deleteFile(downloadTask.downloadPath)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    //第二步，删除解压缩的文件
    try {
        FileUtils.deleteFile(downloadTask.unzipPath)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    //第三步，删除下载数据
    val dataBase = AppDataBase.getInstance()
    dataBase.appDao.deleteDownload(downloadTask.downloadRowId)
    //查找以前的版本号数据
    val versionData = dataBase.appDao.findAppVersion(
        downloadTask.appRowId, downloadTask.versionCode
    )
    //有数据则开启下载
    if (versionData != null) {
        val appModel = AppModel().also {
            it.parseFromVersionEntity(versionData, downloadTask)
        }
        // With no top activity, or one that is not an AppCompatActivity, nothing is restarted, but
        // nextDoing below still runs.
        ActivityStack.topActivity?.let { activity ->
            if (activity is AppCompatActivity) {
                // launch returns at once, so nextDoing can run before restartDownloadStartTask
                // finishes.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    restartDownloadStartTask(activity, appModel)
                }
            }
        }
    } else {
        //没有数据则更新该版本的下载数据
        try {
            dataBase.appDao.insertDownload(
                downloadTask.appVersionRowId, downloadTask.downloadUrl ?: "", false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //查找下载数据并重新加入等待
        dataBase.appDao.findDownload(
            downloadTask.appId, downloadTask.platform, downloadTask.versionCode
        )?.let {
            manager.updateTaskToDownloadWaiting(it)
            manager.notifyDownloadTask()
        }
    }
    //在主线程执行后续操作
    withContext(Dispatchers.Main) {
        invokeNextDoingTask(nextDoing)
    }
}
