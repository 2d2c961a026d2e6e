/*
 * Reacts to a change of one package that has recorded downloads: each stored download row is
 * refreshed first, then action 12 removes the first matching app from the installed-app cache, and
 * action 10 deletes downloaded files when the delete setting is on, showing a toast on the main
 * thread.
 */
package com.norvinor.market.event

import app.activities.AppSettings
import app.activities.InstalledAppCache
import com.norvinor.core.AppContext
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun onAppChanged(packageName: String, action: Int) {
    val downloadList = AppDataBase.getInstance().appDao
        .queryDownloadsByPackage(packageName)
    // With no recorded downloads neither action branch runs, so even action 12 leaves the
    // installed-app cache unchanged.
    if (downloadList.isNullOrEmpty()) return
    for (download in downloadList) {
        AppDataBase.getInstance().appDao.refreshDownload(download)
    }

    when (action) {
        // 从已安装应用缓存中移除匹配的应用
        12 -> {
            val installedApps = InstalledAppCache.getInstalledApps(AppContext.getAppContext())
            for (app in installedApps) {
                val installPackageName = app.packageName ?: ""
                // This is an exact package name match. Only the first matching cached app is
                // removed.
                if (packageName == installPackageName) {
                    InstalledAppCache.removeApp(app)
                    break
                }
            }
        }

        // 按设置删除已下载的安装包
        10 -> {
            if (AppSettings.getDelApk()) {
                // Set once any file existed, so a single toast covers the whole list instead of
                // one per file; it is set even if delete returns false.
                var deleteApkFlag = false
                for (download in downloadList) {
                    try {
                        val downloadPath = download.downloadPath
                        if (downloadPath != null) {
                            val file = File(downloadPath)
                            if (file.exists()) {
                                file.delete()
                                deleteApkFlag = true
                            }
                        }
                    } catch (e: Exception) {
                        // A failure on one path is only printed, and the loop goes on with the
                        // remaining downloads.
                        e.printStackTrace()
                    }
                }
                if (deleteApkFlag) {
                    withContext(Dispatchers.Main) {
                        NormalUtil.showToast(AppContext.getAppContext(), AppContext.getAppContext().getString(R.string.download_delete_apk_prompt))
                    }
                }
            }
        }
    }
}
