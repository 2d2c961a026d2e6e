/*
 * Restarts the network transfer for one download by first cancelling any transfer for its URL. It
 * then fetches header info when the real URL or total size is missing, and otherwise fetches the
 * file.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

/**
 * 启动网络下载,此处可能有两种下载途径，通过download数据,或者通过real url
 */
internal suspend fun startDownloadOnlyNetBody(
    downloadTaskInfo: DownloadWithAppAndVersion,
) {
    //第一步，取消下载
    DownloadCallManager.cancelDownload(downloadTaskInfo.downloadUrl)
    //第二步，开启下载
    if (downloadTaskInfo.downloadRealUrl.isNullOrEmpty() || downloadTaskInfo.downloadTotalSize == 0L) {
        DownloadCallManager.catchFileHeaderInfo(downloadTaskInfo)
    } else {
        DownloadCallManager.catchFile(downloadTaskInfo)
    }
}
