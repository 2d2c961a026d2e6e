/*
 * Holds process-wide logging switches, an application context, tags and a level, plus one
 * error-reporting hook, in a single object. The setters return the object so calls can be chained,
 * for example AppLog.init(ctx).setLogEnabled(false). The two logging methods here forward straight
 * to BaseLog without reading the switches.
 */
package app.log

import android.content.Context
import com.dalderia.versatile.log.BaseLog

object AppLog {

    // app层log设置
    private var enabled: Boolean = true

    private var debugEnabled: Boolean = true

    /**
     * True only in debug builds until setLogEnabled changes it.
     */
    private var logEnabled: Boolean = BuildConfig.DEBUG

    private var fileLogEnabled: Boolean = true

    @JvmStatic
    val isEnabled
        get() = enabled

    @JvmStatic
    val isLogEnabled
        get() = logEnabled

    @JvmStatic
    val isFileLogEnabled
        get() = fileLogEnabled

    @JvmStatic
    val isDebugEnabled
        get() = debugEnabled



    @JvmStatic
    fun setEnabled(enable: Boolean): AppLog {
        this.enabled = enable
        return this
    }

    @JvmStatic
    fun setLogEnabled(enable: Boolean): AppLog {
        this.logEnabled = enable
        return this
    }

    @JvmStatic
    fun setFileLogEnabled(enable: Boolean): AppLog {
        this.fileLogEnabled = enable
        return this
    }

    @JvmStatic
    fun setDebugEnabled(enable: Boolean): AppLog {
        this.debugEnabled = enable
        return this
    }

    @JvmStatic
    fun init(context: Context): AppLog {
        // Keeps the application context rather than the one passed in, so this long-lived object
        // never holds an Activity; appContext stays null until init runs.
        appContext = context.applicationContext
        return this
    }

    @get:JvmStatic
    var appContext : Context? = null
        private set

    @get:JvmStatic
    var defaultTag : String = ""
        private set

    @get:JvmStatic
    var logTag : String? = null
        private set

    @get:JvmStatic
    var logLevel: Int = 7
        private set

    @JvmStatic
    fun logVerbose(tag: String?, msg: Any?) {
        BaseLog.printLog(2, msg, tag)
    }

    @JvmStatic
    fun logDebug(msg: Any?) {
        BaseLog.printLog(3, msg, null)
    }

    // 异常回调
    private var errorCallback: ((Exception) -> Unit)? = null
    /**
     * 上报异常统一处理器
     *
     * @param e1 所要上报的异常
     */
    fun reportException(e1 : Exception) {
        try {
            // With no callback set, the exception is dropped silently; if the callback itself
            // throws, both the original and the new stack traces are printed.
            errorCallback?.invoke(e1)
        } catch (e: Exception) {
            e1.printStackTrace()
            e.printStackTrace()
        }
    }

    fun setErrorCallback(callback: (Exception) -> Unit) {
        // Only one callback is kept; a later call replaces the earlier one.
        errorCallback = callback
    }
}
