/*
 * Receives the OkHttp result of one download request and writes the response body into a local
 * file at a given byte offset, reporting progress to an optional listener. Every failure, whether
 * from onFailure, a bad response or an error while writing, goes through handleFailure.
 * handleFailure first stops tasks for the url and sends a crash report in the background, then
 * picks a toast, a dialog or a database update from the exception's type and stack text. The
 * cancelled flag, set through CancelableCall.cancelAndMark, makes handleFailure return at once, so
 * a deliberately cancelled call produces no report or message. Database and reporting work runs in
 * coroutines on Dispatchers.IO launched from getScope().
 */
package com.norvinor.market.http.okhttp

import android.net.Uri
import com.norvinor.core.common.type.NetworkType
import com.norvinor.core.http.okhttp.CustomDns
import com.norvinor.core.kotlin.getAndroidVersionName
import com.norvinor.core.kotlin.http.TipException
import com.norvinor.core.kotlin.http.messageOrDefault
import com.norvinor.core.kotlin.http.sourceMessage
import com.norvinor.core.getScope
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.entity.NetworkStateEventEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.IPHelper
import com.norvinor.market.work.manager.AppCallManager
import com.norvinor.market.work.manager.DownloadCallManager
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.http2.StreamResetException
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * 下载回调
 */
class DownloadCallback(
    val url: String,
    private val file: File,
    private val index: Int,
    private val startByte: Long,
    private val lastDownloadByte: Long,
    private val mLimitSpeed: Long,
    private val listener: ProgressListener?
) : Callback {

    /** 标记是否已被取消，已取消时不再处理失败 */
    var cancelled: Boolean = false

    /**
     * Branch order matters. SocketException and SocketTimeoutException are also IOExceptions, but
     * the network branch matches them first. Inside the IOException branch the stack-text checks
     * come before the type checks, so a FileNotFoundException whose text contains ENOSPC gets the
     * storage message.
     */
    private fun handleFailure(e: Throwable) {
        // Returns before any side effect, including cancelTasks and the crash report, once
        // cancelAndMark has set the flag.
        if (cancelled) {
            return
        }
        // Runs for every failure that is not cancelled, before the error is classified.
        DownloadTaskManager.getInstance().cancelTasks(true, url)
        postCrashReport(e)
        val message = e.messageOrDefault(e.message ?: "下载失败")
        //网络错误
        if (e is SocketException//断开连接
            || e is TimeoutException
            || e is TimeoutCancellationException//协程超时
            || e is SocketTimeoutException//超时
            || e is UnknownHostException//DNS解析失败
        ) {
            EventManager.getInstance()
                .sendNetworkEvent(
                    NetworkStateEventEntity(
                        NetworkType.TYPE_WIFI.code,
                        NetworkType.TYPE_MOBILE.code
                    )
                )
            EventManager.getInstance().sendToastEvent("网络不稳定")
        } else if (e is IOException) {
            //空间不足时 java.io.IOException: open failed: ENOSPC (No space left on device)
            //EFBIG (文件过大)
            val errorMsg = e.stackTraceToString()
            // Matches against stackTraceToString, which contains the class name and the messages
            // of the exception and its causes, not only e.message. The match ignores case.
            if (errorMsg.contains("space", true)) {
                EventManager.getInstance().sendToastEvent("请检查存储空间是否不足，无法写入文件")
                // Each branch that ends the download sets downloadStatus to 100 on every stored
                // download row for this url and saves it, away from the calling thread.
                getScope().launch(Dispatchers.IO) {
                    AppDataBase.getInstance().appDao.searchDownloads(url)
                        .forEach {
                            it.downloadStatus = 100
                            AppDataBase.getInstance().appDao.refreshDownload(it)
                        }
                }
            } else if (errorMsg.contains("EFBIG", true)
                || errorMsg.contains("too large", true)
            ) {
                EventManager.getInstance().sendToastEvent("单文件大小过大，您当前的存储设备不支持")
                getScope().launch(Dispatchers.IO) {
                    AppDataBase.getInstance().appDao.searchDownloads(url)
                        .forEach {
                            it.downloadStatus = 100
                            AppDataBase.getInstance().appDao.refreshDownload(it)
                        }
                }
            } else if (e is FileNotFoundException) {
                EventManager.getInstance().sendToastEvent("请检查系统权限是否授予，或文件读写失败")
                getScope().launch(Dispatchers.IO) {
                    AppDataBase.getInstance().appDao.searchDownloads(url)
                        .forEach {
                            it.downloadStatus = 100
                            AppDataBase.getInstance().appDao.refreshDownload(it)
                        }
                }
            } else if (e is StreamResetException) {
                // A reset stream is the only IOException case that leaves the status alone. It
                // flags the url and asks AppCallManager to continue each matching download,
                // catching errors per item so one failure does not stop the rest.
                DownloadCallManager.setStreamResetFlag(url, true)
                getScope().launch(Dispatchers.IO) {
                    AppDataBase.getInstance().appDao.searchDownloads(url)
                        .forEach {
                            try {
                                AppCallManager.instance
                                    .continueDownload(
                                        it.appId,
                                        it.platform,
                                        it.versionCode
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                }
            } else {
                // Any other IOException shows a dialog with the message and a text holding version
                // strings and the full stack trace.
                val systemVersion = getAndroidVersionName()
                val bugInfo =
                    "宝盒版本：2.4.2.3(2040232)\n" +
                            "系统版本：${systemVersion}\n" +
                            "报错信息：${e.stackTraceToString()}"
                EventManager.getInstance().sendDialogEvent(message, bugInfo)
                getScope().launch(Dispatchers.IO) {
                    AppDataBase.getInstance().appDao.searchDownloads(url)
                        .forEach {
                            it.downloadStatus = 100
                            AppDataBase.getInstance().appDao.refreshDownload(it)
                        }
                }
            }
        } else {
            // Non-IO errors, such as the TipException built in onResponse, get the same dialog and
            // status update as the last IOException case.
            val systemVersion = getAndroidVersionName()
            val bugInfo =
                "宝盒版本：2.4.2.3(2040232)\n" +
                        "系统版本：${systemVersion}\n" +
                        "报错信息：${e.stackTraceToString()}"
            EventManager.getInstance().sendDialogEvent(message, bugInfo)
            getScope().launch(Dispatchers.IO) {
                AppDataBase.getInstance().appDao.searchDownloads(url)
                    .forEach {
                        it.downloadStatus = 100
                        AppDataBase.getInstance().appDao.refreshDownload(it)
                    }
            }
        }
    }

    /**
     * 上报下载网络请求错误到Bugly
     */
    private fun postCrashReport(e: Throwable) {
        getScope().launch(Dispatchers.IO) {
            // If the url has no host, nothing is reported.
            val host = Uri.parse(url).host ?: return@launch
            val extraMessage = linkedMapOf<String, String>()
            extraMessage["timeMillis"] = "${System.currentTimeMillis()}"
            extraMessage["url"] = url
            try {
                // Each gathering step has its own try, so a failure while collecting DNS or IP
                // data only drops that entry and the report is still sent.
                val dnsResult = JSONArray()
                CustomDns.getInstance().getCachedAddresses(host)?.forEach {
                    dnsResult.put(it.second)
                }
                extraMessage["dns"] = dnsResult.toString(4)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val ipResult = JSONArray()
                IPHelper.getStoredIps().forEach {
                    val ipInfo = JSONObject()
                    ipInfo.put(it, IPHelper.getCityByIp(it))
                    ipResult.put(ipInfo)
                }
                extraMessage["ip"] = ipResult.toString(4)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            extraMessage["宝盒版本"] = "2.4.2.3(2040232)"
            extraMessage["系统版本"] = getAndroidVersionName()
            try {
                // The id is the hash of the exception's simple class name, so every exception of
                // one class is posted under the same id.
                CrashReport.postException(
                    e.javaClass.simpleName.hashCode(),
                    e.javaClass.simpleName,
                    e.sourceMessage(),
                    e.stackTraceToString(),
                    extraMessage
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * OkHttp calls this when a request fails or is cancelled; the cancelled flag filters out
     * cancellations made through cancelAndMark, but not those made through a plain cancel().
     */
    override fun onFailure(call: Call, e: IOException) {
        handleFailure(e)
    }

    override fun onResponse(call: Call, response: Response) {
        var raf: RandomAccessFile? = null
        val body = response.body()
        if (body == null) {
            handleFailure(TipException("响应数据错误"))
            return
        }
        // A response outside 2xx closes its body and reports, for example, "下载失败：404" for a 404.
        if (!response.isSuccessful) {
            try {
                body.close()
            } catch (e: Throwable) {
            }
            handleFailure(TipException("下载失败：${response.code()}"))
            return
        }
        try {
            val buffer = ByteArray(8192)
            var length: Int
            var totalReadLength = 0L
            raf = RandomAccessFile(file, "rw")
            // Writing starts at startByte, and "rw" creates the file if it is absent. For example,
            // with startByte 1000 the first chunk of up to 8192 bytes lands at offset 1000 onward,
            // and earlier bytes of the file stay untouched.
            raf.seek(startByte)
            val contentLength = body.contentLength()
            val inputStream = body.byteStream()
            while (inputStream.read(buffer, 0, buffer.size).also { length = it } != -1) {
                raf.write(buffer, 0, length)
                totalReadLength += length
                // totalReadLength counts only the bytes of this response and does not include
                // startByte; contentLength is -1 when the server sends no length.
                listener?.onProgress(index, lastDownloadByte, totalReadLength, contentLength)
            }
        } catch (e: Exception) {
            // Reports the error and then rethrows it to OkHttp; the finally block still closes
            // both the file and the body.
            handleFailure(e)
            throw e
        } finally {
            // Close errors are ignored so they never replace the original exception.
            try {
                raf?.close()
            } catch (e: Throwable) {
            }
            try {
                body.close()
            } catch (e: Throwable) {
            }
        }
    }

}
