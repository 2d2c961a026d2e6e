/*
 * Sends log calls to android.util.Log at debug, verbose, warn and error levels, and separately
 * queues formatted log entries for background file writing. Every printing method passes through
 * debugWithThrowable, errorWithThrowable, verboseWithTag or warnWithTag. These check isDisabled
 * first and return 0 without printing unless isAlphaVersion() is true. Overloads without a tag use
 * one fixed default tag. saveLogToFile never consults isDisabled; it builds a text block and hands
 * it to LogSaveWork through a one-time WorkManager request.
 */
package com.norvinor.core.utils

import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.norvinor.core.base.BaseApplication
import com.norvinor.core.kotlin.isAlphaVersion
import com.norvinor.core.log.LogSaveWork
import java.io.File

object AppLogger {

    /**
     * 基础日志方法
     */
    @JvmStatic
    fun debug(tag: String, msg: String): Int = debugWithThrowable(tag, msg, null)

    @JvmStatic
    fun debug(msg: String): Int = debugWithThrowable("aiwu-test", msg, null)

    @JvmStatic
    fun error(tag: String, msg: String): Int = errorWithThrowable(tag, msg, null)

    /**
     * 带异常信息的日志方法
     */
    @JvmStatic
    fun debugWithThrowable(tag: String, msg: String, tr: Throwable? = null): Int {
        return if (isDisabled()) 0 else Log.d(tag, msg, tr)
    }

    @JvmStatic
    fun infoWithThrowable(msg: String, tr: Throwable?): Int {
        // Info-level calls are printed with Log.d under the default tag, so they appear at debug
        // priority rather than through Log.i.
        return debugWithThrowable("aiwu-test", msg, tr)
    }

    @JvmStatic
    fun errorWithThrowable(tag: String, msg: String, tr: Throwable?): Int {
        return if (isDisabled()) 0 else Log.e(tag, msg, tr)
    }

    /**
     * 默认TAG的简化版本
     */
    @JvmStatic
    fun verbose(msg: String, tr: Throwable? = null): Int = verboseWithTag("aiwu-test", msg, tr)

    fun verboseWithTag(tag: String, msg: String, tr: Throwable? = null): Int {
        if (isDisabled()) return 0
        return Log.v(tag, msg, tr)
    }

    @JvmStatic
    fun info(msg: String): Int = infoWithThrowable(msg, null)

    @JvmStatic
    fun warn(msg: String, tr: Throwable? = null): Int = warnWithTag("aiwu-test", msg, tr)

    fun warnWithTag(tag: String, msg: String, throwable: Throwable?): Int {
        return if (isDisabled()) 0 else Log.w(tag, msg, throwable)
    }

    private fun isDisabled() = !isAlphaVersion()
    fun getLogDirectory(): File? {
        return try {
            // getExternalFilesDir can return null when storage is unavailable, and any exception
            // from instance() or the call also becomes null, so callers must handle null.
            BaseApplication.instance().getExternalFilesDir("log-ai-wu")
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun saveLogToFile(tag: String, msg: String, tr: Throwable? = null) {
        val date = System.currentTimeMillis()
        val time = DateUtils.format(date)
        // The entry has the shape "\r\n<time>  TAG = net\r\nmsg = failed", plus a third CRLF-led
        // part holding the stack trace when tr is non-null.
        val log = "\r\n$time  TAG = $tag" +
                "\r\nmsg = $msg" +
                (if (tr == null) {
                    ""
                } else {
                    "\r\n${Log.getStackTraceString(tr)}"
                })
        // The write happens later on a worker, so the entry is not on disk when this returns, and
        // separately enqueued entries carry no ordering guarantee.
        val logWork = OneTimeWorkRequest.Builder(LogSaveWork::class.java)
            .setInputData(LogSaveWork.toInputData(log))
            .build()
        WorkManager.getInstance(BaseApplication.instance()).enqueue(logWork)
    }
}
