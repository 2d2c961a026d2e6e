/*
 * Checks a download link with a HEAD request, resolves where the file will be saved, then starts
 * and tracks a multi-part download until it finishes. catchFileHeaderInfo starts a chain: header
 * check, start report, catchFile, disk-space check, startFileDownload, and the task manager.
 * Progress callbacks write the per-part byte counts back onto the entity and into the database
 * under one mutex. The resume path reads those counts back from the entity. Each failure path
 * sends a toast or dialog and action event 71 with the row id, except the socket-error path, which
 * sends a network event instead. Completion sends action event 70 after the end and daily reports.
 */
package com.norvinor.market.work.manager

import android.net.Uri
import androidx.core.text.HtmlCompat
import app.callback2.BaseCallback
import app.callback2.EmptyCallback
import com.norvinor.core.common.type.NetworkType
import com.norvinor.core.getScope
import com.norvinor.core.http.okhttp.CustomDns
import com.norvinor.core.http.okhttp.OkHttpManager
import com.norvinor.core.kotlin.http.messageOrDefault
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.MissionEntity
import com.norvinor.market.data.entity.NetworkStateEventEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.http.okhttp.DownloadStateListener
import com.norvinor.market.http.okhttp.DownloadTaskManager
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.IPHelper
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.work.util.DownloadPathResolver
import com.tencent.bugly.crashreport.CrashReport
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Call
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http2.StreamResetException
import org.json.JSONArray
import org.json.JSONObject
import app.activities.AppSettings
import app.share.speedup.ShareSpeedUp
import analytics.EventTracker

/**
 * Keeps no per-download state in memory. Each download's sizes, path and progress live on its
 * entity and in the database, and the only other shared state is the per-URL stream-reset flag
 * persisted in app settings.
 */
object DownloadCallManager {
    /** 下载互斥量实例 */
    private val downloadMutex: Mutex by lazy { Mutex() }

    /**
     * 上传下载信息
     * @param entity 下载详情
     */
    private fun reportDownloadStart(
        entity: DownloadWithAppAndVersion
    ) {
        // Any exception is swallowed, so a failed statistics upload cannot stop the header step's
        // success path that calls this before catchFile.
        try {
            val uid = AppSettings.getUserKey()
            HttpRequestFactory.createPostRequest(
                "gameHomeUrlMethod/Count.aspx",
                "DownStart"
            ).params("Act", "DownStart").params("AppId", entity.appId)
                .params("UserId", uid).params("Platform", entity.platform)
                .params("ClassType", entity.classType).execute(
                    EmptyCallback<Any>()
                )
        } catch (_: Exception) {
        }
    }

    /**
     * 上传下载结束统计
     * @param entity 下载详情
     */
    private fun reportDownloadEnd(entity: DownloadWithAppAndVersion) {
        // Sends the same request as the start report but with the DownEnd action; errors are
        // swallowed so completion handling still sends its action event.
        try {
            val uid = AppSettings.getUserKey()
            HttpRequestFactory.createPostRequest(
                "gameHomeUrlMethod/Count.aspx",
                "DownEnd"
            ).params("Act", "DownEnd").params("AppId", entity.appId)
                .params("UserId", uid).params("Platform", entity.platform)
                .params("ClassType", entity.classType).execute(
                    EmptyCallback<Any>()
                )
        } catch (_: Exception) {
        }
    }

    /**
     * Runs on the download dispatcher. An empty or null URL ends the chain at once with a toast
     * and action event 71. Otherwise the header step runs, and the start report and catchFile run
     * only from its success path.
     */
    suspend fun catchFileHeaderInfo(entity: DownloadWithAppAndVersion) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            val downloadUrl = entity.downloadUrl
            if (downloadUrl.isNullOrEmpty()) {
                EventManager.getInstance().sendToastEvent("下载链接不存在")
                EventManager.getInstance().sendActionEvent(
                    71,
                    entity.downloadRowId.toString()
                )
                return@withContext
            }
            requestFileHeaderInfo(entity, downloadUrl) {
                reportDownloadStart(entity)
                catchFile(entity)
            }
        }
    }

    private suspend fun requestFileHeaderInfo(
        entity: DownloadWithAppAndVersion,
        downloadUrl: String,
        nextDoing: suspend CoroutineScope.() -> Unit
    ) {
        // Sends a no-cache HEAD request to learn the size and final URL without fetching the body.
        // A URL already flagged for stream resets goes through the HTTP/1 download client instead
        // of the shared download client.
        withContext(Dispatchers.IO) {
            val isStreamReset = isStreamReset(entity)
            val newCall = Request.Builder()
                .url(downloadUrl)
                .cacheControl(OkHttpManager.getInstance().noCacheControl)
                .header("Referer", "http://www.gamehub.example/")
                .head()
                .build().let {
                    if (isStreamReset) {
                        OkHttpManager.getInstance().http1DownloadClient.newCall(it)
                    } else {
                        OkHttpManager.getInstance().downloadOrGlideClient.newCall(it)
                    }
                }
            val response = try {
                newCall.execute()
            } catch (e: Exception) {
                // The diagnostics are built on a separate coroutine, so the error handling below
                // does not wait for the DNS and IP lookups. Each section has its own try, so one
                // failing lookup still leaves the rest of the report. A URL with no host sends no
                // report.
                getScope().launch(Dispatchers.IO) {
                    //构造异常信息
                    val uri = Uri.parse(downloadUrl)
                    val host = uri.host ?: return@launch
                    val errorJson = JSONObject().apply {
                        put("timeMillis", System.currentTimeMillis())
                        put("url", downloadUrl)
                    }
                    try {
                        val dnsOrderArray = JSONArray().apply {
                            val dns = CustomDns.getInstance().getCachedAddresses(host)
                            dns?.forEach { inetAddress ->
                                put(inetAddress.second)
                            }
                        }
                        errorJson.put("dns", dnsOrderArray)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        val ipArray = JSONArray().apply {
                            IPHelper.getStoredIps().forEach { ip ->
                                put(JSONObject().apply {
                                    put(ip, IPHelper.getCityByIp(ip))
                                })
                            }
                        }
                        errorJson.put("ip", ipArray)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        errorJson.put("error", e.stackTraceToString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The JSON is pretty-printed with an indent of 4 and wrapped in a Throwable so
                    // the crash reporter records it as a caught exception.
                    CrashReport.postCatchedException(Throwable(errorJson.toString(4)))
                }
                // A socket error sends a network-state event built from the Wi-Fi and mobile type
                // codes plus a toast, and returns straight away from this branch.
                when (e) {
                    is SocketException -> {
                        val networkStateEventEntity = NetworkStateEventEntity(
                            NetworkType.TYPE_WIFI.code,
                            NetworkType.TYPE_MOBILE.code
                        )
                        EventManager.getInstance().sendNetworkEvent(networkStateEventEntity)
                        EventManager.getInstance().sendToastEvent("网络不稳定")
                        return@withContext
                    }
                    is StreamResetException -> {
                        // 首次遇到流重置时标记并改用另一客户端重试
                        if (!isStreamReset) {
                            // The flag is persisted before the retry, so the recursive call picks
                            // the HTTP/1 client. If that call resets again, it falls through to
                            // the generic failure below instead of retrying again.
                            markStreamReset(entity, true)
                            closeBodyAndCall(null, newCall)
                            requestFileHeaderInfo(entity, downloadUrl, nextDoing)
                            return@withContext
                        }
                    }
                }
                // Reached by any other exception or by a second stream reset; the toast carries
                // the exception message or the default text.
                val msg = "，错误信息：${e.messageOrDefault("call throw exception")}"
                val error = "请求失败:$msg"
                EventManager.getInstance().sendToastEvent(error)
                EventManager.getInstance().sendActionEvent(
                    71,
                    entity.downloadRowId.toString()
                )
                closeBodyAndCall(null, newCall)
                return@withContext
            }
            val body = response.body()
            // Only status 200 to 399 with a body counts as success; 404 and every other code go to
            // the branches below.
            if (body != null && response.code() < 400 && response.code() >= 200) {
                val contentType = body.contentType()
                val type = contentType?.type() ?: ""
                // A text or HTML content type means the link answered with a page instead of a
                // file, so the download stops here with a toast.
                if (type.contains("text", true) || type.contains("html", true)) {
                    // Builds the toast text in three steps. It first tries to render an HTML
                    // fragment. On any exception it names the final URL from the network response,
                    // or gives the generic redirect text. If that also throws, it names the
                    // content type.
                    val message = try {
                        val url = type.substring(
                            type.indexOf("<html>", ignoreCase = true),
                            type.indexOf("</html>", ignoreCase = true)
                        )
                        val s = HtmlCompat.fromHtml("$url</html>", HtmlCompat.FROM_HTML_MODE_COMPACT)
                        "下载链接被拦截，返回错误：$s"
                    } catch (e: Exception) {
                        try {
                            val newUrl = response.networkResponse()?.let {
                                return@let it.request().url().toString()
                            }
                            if (newUrl != null) {
                                "下载链接重定向至：$newUrl"
                            } else {
                                "下载链接被拦截，被重定向新网页"
                            }
                        } catch (e: Exception) {
                            "下载链接被拦截，返回类型为$type"
                        }
                    }
                    EventManager.getInstance().sendToastEvent(message)
                    EventManager.getInstance().sendActionEvent(
                        71,
                        entity.downloadRowId.toString()
                    )
                    closeBodyAndCall(body, newCall)
                    return@withContext
                }
                // The size comes from the HEAD response's Content-Length. A missing or unparsable
                // header gives 0, which ends the download in the check below.
                val contentLength = response.header("Content-Length")
                val totalSize = contentLength?.toLongOrNull() ?: 0

                if (totalSize <= 0L) {
                    // 下载事件-资源未知
                    EventManager.getInstance().sendActionEvent(
                        51,
                        entity.downloadRowId.toString()
                    )
                    EventManager.getInstance().sendActionEvent(
                        71,
                        entity.downloadRowId.toString()
                    )
                    closeBodyAndCall(body, newCall)
                    return@withContext
                }
                // Applies only to platform 1 or 2 on a host containing the checked substring, with
                // a recorded fileSize above 0. For example, a recorded 1000 and a header of 1200
                // differ by 200, above the limit of 100, so the download is rejected; a header of
                // 1050 proceeds.
                var isOwnHost = false
                Uri.parse(downloadUrl)?.let {
                    it.host?.let {
                        isOwnHost = it.contains("25")
                    }
                }
                //是自己链接且文件大小跟记录不一致
                if((entity.platform == 1 || entity.platform == 2) && isOwnHost && entity.fileSize > 0){
                    //大于10%则是新文件
                    if( abs(totalSize-entity.fileSize)> (entity.fileSize * 0.1f) ){
                        //下载事件-文件已更新
                        EventManager.getInstance().sendActionEvent(
                            52,
                            entity.downloadRowId.toString()
                        )
                        EventManager.getInstance().sendActionEvent(
                            71,
                            entity.downloadRowId.toString()
                        )
                        closeBodyAndCall(body, newCall)
                        return@withContext
                    }
                }
                // Records the total, then the URL of the final network request after redirects,
                // falling back to the requested URL when there is no network response.
                entity.downloadTotalSize = totalSize
                val downloadRealUrl = response.networkResponse()?.let {
                    return@let it.request().url().toString()
                } ?: downloadUrl
                entity.downloadRealUrl = downloadRealUrl
                // The body is closed before the save path is chosen, because only the headers were
                // needed.
                closeBodyAndCall(body, newCall)
                // Platform 100 uses the archive path and platform 2 uses the ROM folder plus the
                // built file name. Every other platform uses the default archive or plain file
                // path, depending on needsUnzip.
                entity.downloadPath = if (entity.platform == 100) {
                    DownloadPathResolver.getInstance()
                        .getArchivePath(downloadUrl, downloadRealUrl)
                } else if (entity.platform == 2) {
                    val tempDownloadFilePath = DownloadPathResolver.getInstance().buildFilePath(
                        entity.classType,
                        entity.packageName,
                        downloadUrl,
                        downloadRealUrl
                    )
                    DownloadPathResolver.getInstance().getRomPath(
                        entity.classType,
                        entity.packageName,
                        downloadUrl,
                        downloadRealUrl
                    ) + tempDownloadFilePath
                } else {
                    if (needsUnzip(
                            entity.platform,
                            entity.classType,
                            downloadUrl,
                            downloadRealUrl,
                            entity.unzipSize
                        )
                    ) {
                        DownloadPathResolver.getInstance()
                            .getDefaultArchiveFilePath(downloadUrl)
                    } else {
                        DownloadPathResolver.getInstance()
                            .getDefaultFilePath(downloadUrl)
                    }
                }
                // Persisted on the download dispatcher before continuing, so the database row and
                // the backup file hold the size, real URL and path that the later steps read back
                // from the entity.
                withContext(EventManager.getInstance().downloadDispatcher) {
                    AppDataBase.getInstance().appDao.refreshDownload(entity)
                    DataBackupCallManager.getInstance().saveDataFile(entity)
                }
                // Called with the IO scope; from catchFileHeaderInfo this reports the start and
                // runs catchFile.
                nextDoing(this)
                return@withContext
            } else if (response.code() == 404) {
                // A 404 ends the chain with its own toast and action event 71.
                EventManager.getInstance().sendToastEvent("服务器下载文件未找到，请联系客服!")
                EventManager.getInstance().sendActionEvent(
                    71,
                    entity.downloadRowId.toString()
                )
                closeBodyAndCall(body, newCall)
                return@withContext
            } else {
                // A blank reason phrase is shown as the unknown placeholder. For example, code 500
                // with reason "Internal Server Error" gives a toast naming both.
                val message = "，错误信息：" + response.message().let { message ->
                    if (message.isNullOrBlank()) {
                        "未知"
                    } else {
                        message
                    }
                }
                val error = "请求失败，错误码：" + response.code() + message
                EventManager.getInstance().sendToastEvent(error)
                EventManager.getInstance().sendActionEvent(
                    71,
                    entity.downloadRowId.toString()
                )
                closeBodyAndCall(body, newCall)
                return@withContext
            }
        }
    }

    /**
     * 判断是否需要解压
     * @param classType 类别
     * @param downloadUrl 下载链接
     * @return true 需要解压
     */
    private fun needsUnzip(
        platform: Int,
        classType: Int,
        downloadUrl: String,
        downloadRealUrl: String?,
        unzipSize: Long
    ): Boolean {
        // Platform 2 follows the emulator rule for its classType; every other platform follows the
        // APK rule.
        return if (platform == 2) {
            isZipArchive(classType, downloadUrl,downloadRealUrl)
        } else {
            isApkNeedingUnzip(downloadUrl, downloadRealUrl,unzipSize)
        }
    }

    /**
     * 判断是否为可解压的压缩档
     * @param classType 类别
     * @param fileLink 文件链接
     * @return true 可解压
     */
    private fun isZipArchive(classType: Int, fileLink: String, downloadRealUrl: String?): Boolean {
        // Prefers the extension of the final URL. The result is true only when the emulator found
        // for classType has isUnZip set and the extension contains zip.
        val extension = StringUtil.getUriExtension(downloadRealUrl ?: fileLink)
        val result = EmulatorUtil.getInstance().findEmulatorByType(classType)
        if (result != null && result.isUnZip) {
            return extension.contains("zip", ignoreCase = true)
        }
        return false
    }

    /**
     * 判断是否需要解压（非普通APK或存在解压大小时）
     * @param fileLink 文件链接
     * @return true 需要解压
     */
    private fun isApkNeedingUnzip(fileLink: String, downloadRealUrl: String?, unzipSize: Long): Boolean {
        val extension = StringUtil.getUriExtension(downloadRealUrl ?: fileLink)
        // Returns true unless the extension looks like a plain APK, and returns true whenever
        // unzipSize is above 0. For example, "game.apk" with unzipSize 0 gives false, while
        // "game.apks" or "game.zip" gives true.
        return !(extension.contains(".apk", ignoreCase = true)
                && !extension.contains(".apks", ignoreCase = true)) || unzipSize > 0
    }

    /**
     * 开始下载
     * @param entity 包含游戏信息的数据包
     */
    private suspend fun startFileDownload(
        entity: DownloadWithAppAndVersion
    ) {
        withContext(Dispatchers.Default) {
            val downloadCompleteSize = entity.downloadCompleteSize
            val downSizeLong = entity.downloadTotalSize
            // When the saved progress equals the total, the download is reported complete without
            // any network request.
            if (downloadCompleteSize == downSizeLong) {
                //直接回调
                onDownloadComplete(entity)
                return@withContext
            }
            val hasDownloadSizeArray: MutableList<Long> = ArrayList()
            // Saved per-part sizes are read only when there is progress. Unparsable entries become
            // 0, so "100,abc,50" gives [100, 0, 50].
            if (downloadCompleteSize > 0) {
                //计算断点
                val downloadingSize = entity.downloadPartCompleteSize
                try {
                    if(downloadingSize != null){
                        val downloadingSizeArray = downloadingSize.split(",")
                        for (str in downloadingSizeArray){
                            hasDownloadSizeArray.add(str.toLongOrNull()?:0)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val headerInfo = Headers.Builder()
                .add("User-Agent", "netdisk;5.2.7;PC;PC-Windows;6.2.9200;WindowsBaiduYunGuanJia")
                .add("Referer", "http://www.gamehub.example/")
                .build()
            //是否开启加速
            val shouldSpeedUp = ShareSpeedUp.shouldSpeedUp(entity.platform,entity.classType) || ShareSpeedUp.isSpeedUpEnabled(entity.platform,entity.appId)
            //获取线程数量
            val partCount = if (!shouldSpeedUp) {
                1
            } else {
                // With speed-up on, the configured limit is used but never below 2: a limit of 0
                // or 1 gives 2, and a limit of 4 gives 4. Without speed-up there is a single part.
                val maxThreads = AppSettings.getTipLimit()
                if(maxThreads <= 1) 2 else maxThreads
            }
            //切分下载区间
            val downloadSizeList: List<Long> = splitDownloadRanges(
                downSizeLong,hasDownloadSizeArray,partCount
            )
            //开始下载
            DownloadTaskManager.getInstance().download(
                entity.downloadUrl,
                entity.downloadPath,
                headerInfo,
                downloadSizeList,
                partCount,
                shouldSpeedUp, downSizeLong,
                object : DownloadStateListener {
                    override fun onStart() {}
                    override fun onSpeedUpdate(
                        downloadedMap: ConcurrentSkipListMap<Int,Long>?,
                        totalBytes: Long, speed: Long
                    ) {
                        // Each speed callback hands the per-part byte map to the writer below,
                        // which persists it so a later resume can split from it.
                        onDownloadProgressUpdate(
                            entity,
                            downloadedMap,
                            speed
                        )
                    }
                    override fun onComplete() {
                        // Tasks for the URL are removed before completion is reported, so
                        // cancelDownload no longer finds them afterwards.
                        DownloadTaskManager.getInstance().removeTasks(entity.downloadUrl)
                        onDownloadComplete(entity)
                    }
                })
        }

    }

    private fun onDownloadProgressUpdate(
        entity: DownloadWithAppAndVersion,
        downloadedMap: ConcurrentSkipListMap<Int, Long>?,
        speed: Long
    ) {
        // A null or empty map is ignored, so the saved progress is never overwritten with zero.
        if(downloadedMap == null || downloadedMap.isEmpty()){
            return
        }
        // Launched on the download dispatcher so the callback thread returns at once; the mutex
        // keeps the writes in launch order per lock acquisition.
        GlobalScope.launch(
            EventManager.getInstance().downloadDispatcher
        ) {
            downloadMutex.withLock {
                var allDownloadedSize = 0L
                val completedText = StringBuilder()
                // A ConcurrentSkipListMap yields its values in ascending key order, so the comma
                // list stays in part order for the split on resume. For example, {0=300, 1=120}
                // stores 420 and "300,120".
                for (currentDownloadSize in downloadedMap.values) {
                    allDownloadedSize += currentDownloadSize
                    if(completedText.isNotEmpty()){
                        completedText.append(",")
                    }
                    completedText.append(currentDownloadSize)
                }
                entity.downloadCompleteSize = allDownloadedSize
                entity.downloadPartCompleteSize = completedText.toString()
                entity.downloadSpeed = speed.toFloat()
                AppDataBase.getInstance().appDao.refreshDownload(entity)
            }
        }
    }

    /**
     * Sends the end report, then the once-a-day task report, then action event 70 with the row id.
     */
    private fun onDownloadComplete(entity: DownloadWithAppAndVersion) {
        // 下载上报
        reportDownloadEnd(entity)
        // 下载每日任务上报
        reportDailyDownload()
        EventManager.getInstance().sendActionEvent(
            70,
            entity.downloadRowId.toString()
        )
    }

    /**
     * 计算下载的块
     */
    private fun splitDownloadRanges(
        contentLength: Long,
        hasDownloadSizeList: List<Long>?,
        partSize: Int
    ): List<Long> {
        // Returns how many bytes each part already holds, one entry per part, so the task manager
        // can resume each range.
        val downloadSizeList: MutableList<Long> = ArrayList()
        // A zero length yields a single zero entry.
        if (contentLength == 0L) {
            downloadSizeList.add(0L)
            return downloadSizeList
        }
        // A saved list with at least partSize entries is reused as it stands, even if it is longer
        // than partSize.
        if (hasDownloadSizeList != null && hasDownloadSizeList.size >= partSize) {
            downloadSizeList.addAll(hasDownloadSizeList)
            return downloadSizeList
        }
        // Only the first saved entry is spread over the parts. For example, length 1000, 3 parts
        // and a saved [500] give an everySize of 333. Part 0 is full at 333, part 1 gets 500 minus
        // 333, which is 167, and part 2 gets 0, so the result is [333, 167, 0].
        val everySize = contentLength / partSize
        val itemCurrentSize = hasDownloadSizeList?.getOrNull(0)?:0
        for (i in 0 until partSize) {
            val itemStartSize = everySize * i
            val itemEndSize = everySize * (i + 1)
            if (itemCurrentSize >= itemEndSize) {
                downloadSizeList.add(everySize)
            } else if (itemCurrentSize > itemStartSize) {
                downloadSizeList.add(itemCurrentSize - itemStartSize)
            } else {
                downloadSizeList.add(0L)
            }
        }
        return downloadSizeList
    }

    /**
     * 取消下载
     * @param downloadUrl 下载url
     */
    fun cancelDownload(downloadUrl: String?) {
        // Cancels only when the task manager holds tasks for this URL.
        if (DownloadTaskManager.getInstance().hasTasks(downloadUrl)) {
            DownloadTaskManager.getInstance().cancelTasks(true, downloadUrl)
        }
    }

    /**
     * 每天下载任务统计（一天上报一次）
     */
    private fun reportDailyDownload() {
        // Without a user key nothing is sent. A stored timestamp from the same local calendar day
        // also skips the request, so the daily task is posted at most once per day after a
        // success.
        val uid = AppSettings.getUserKey()
        if (uid.isNullOrEmpty()) {
            return
        } else {
            val dailyDownload = AppSettings.getDailyDownload() ?: ""
            if (dailyDownload.isNotEmpty()) {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
                val calendar = Calendar.getInstance()
                val dailyCalendar = simpleDateFormat.parse(dailyDownload)?.let {
                    Calendar.getInstance().apply {
                        time = it
                    }
                }
                //是当天的下载任务
                if (dailyCalendar != null
                    && dailyCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]
                    && dailyCalendar[Calendar.MONTH] == calendar[Calendar.MONTH]
                    && dailyCalendar[Calendar.DATE] == calendar[Calendar.DATE]
                ) {
                    return
                }
            }
        }
        HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyTask.aspx", "dailyDown")
            .params("UserId", uid)
            .params("Act", "DailyDown")
            .execute(DailyTaskCallback())
    }

    /**
     * 检查卷容量
     * @param entity 模型
     */
    private suspend fun checkVolumeSize(
        entity: DownloadWithAppAndVersion,
        nextDoing: suspend CoroutineScope.() -> Unit
    ) {
        // Runs on IO before any file is touched.
        withContext(Dispatchers.IO) {
            // 检测是否磁盘空间不足
            val downloadFileSize = entity.downloadTotalSize
            // Needs only what is still missing. For example, a 500 MB total with 200 MB already on
            // disk needs 300 MB.
            val remainSpace = downloadFileSize - FileUtils.getFileSize(entity.downloadPath)
            // Fails only when both the app storage and the root volume have less than that amount.
            // On failure it sends action event 71 plus the storage dialog, and the download never
            // starts.
            if (DeviceUtil.getAppStorageAvailableBytes(AppApplication.getmApplicationContext()) < remainSpace
                && DeviceUtil.getRootAvailableBytes() < remainSpace
            ) {
                EventManager.getInstance().sendActionEvent(
                    71,
                    entity.downloadRowId.toString()
                )
                EventManager.getInstance().sendDialogEvent(
                    R.string.sd_download_prompt
                )
                return@withContext
            }
            nextDoing(this)
        }
    }

    /**
     * Expects the header step to have set downloadTotalSize and downloadPath on the entity; the
     * space check runs first, then cleanup, then the download.
     */
    suspend fun catchFile(
        entity: DownloadWithAppAndVersion
    ) {
        checkVolumeSize(entity){
            // Any file at the resolved path is deleted before a download starts with no saved progress.
            if (entity.downloadCompleteSize <= 0L) {
                FileUtils.deleteFile(entity.downloadPath)
            }
            // The file is written in place, so its folder must be there first.
            entity.downloadPath?.let { java.io.File(it).parentFile?.mkdirs() }
            startFileDownload(entity)
        }
    }

    /**
     * 关闭Body连接
     * @param body body连接
     * @param call 通道连接
     */
    private fun closeBodyAndCall(body: ResponseBody?, call: Call) {
        // Close and cancel are each guarded, so cleanup on a failure path never throws. A null
        // body only cancels the call, and a call already cancelled is left alone.
        body?.let {
            try {
                it.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!call.isCanceled) {
            try {
                call.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * 每日下载任务回调
     *
     */
    private class DailyTaskCallback : BaseCallback<MissionEntity>() {
        /**
         * Tracked after every finish, whether the request succeeded or not.
         */
        override fun onAfterFinish() {
            super.onAfterFinish()
            EventTracker.track("dailyDown")
        }

        /**
         * The timestamp is written only when the result code is 0, so an unsuccessful claim is
         * retried after the next completed download.
         */
        override fun onSuccess(response: HttpResponse<MissionEntity>) {
            val entity = response.data
            if (entity?.code == 0) {
                val time = System.currentTimeMillis()
                val date = Date(time)
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
                AppSettings.setDailyDownload(sdf.format(date))
            }
        }

        @Throws(Throwable::class)
        override fun convertResponse(response: Response): MissionEntity {
            val entity = MissionEntity()
            // Asserts that the body is present; any parse or read exception propagates, as the
            // Throws annotation declares.
            entity.parseResult(response.body()!!.string())
            return entity
        }
    }

    private fun getStreamResetKey(downloadUrl: String): String{
        // The key is derived from the URL's hashCode, so the flag persists per link across app
        // restarts.
        return "has_stream_reset_${downloadUrl.hashCode()}"
    }

    fun isStreamResetFlag(downloadUrl: String?): Boolean{
        // A null URL always reads as not flagged, and a missing key defaults to false.
        return if (downloadUrl == null){
            false
        } else{
            val key: String = getStreamResetKey(downloadUrl)
            return AppSettings.getBooleanPrefOrDefault(key, false)
        }

    }

    fun setStreamResetFlag(downloadUrl: String?, isCaughtStreamResetException: Boolean){
        // A null URL writes nothing.
        if(downloadUrl == null){
            return
        } else{
            val key: String = getStreamResetKey(downloadUrl)
            AppSettings.saveBoolean(key,isCaughtStreamResetException)
        }
    }

    /**
     * Within this file the flag is only ever set to true. Once set, every later header request for
     * that URL uses the HTTP/1 client.
     */
    fun isStreamReset(entity: DownloadWithAppAndVersion): Boolean{
        return isStreamResetFlag(entity.downloadUrl)
    }

    fun markStreamReset(entity: DownloadWithAppAndVersion ,isCaughtStreamResetException: Boolean){
        setStreamResetFlag(entity.downloadUrl,isCaughtStreamResetException)
    }

}
