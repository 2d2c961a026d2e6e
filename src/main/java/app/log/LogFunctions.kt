package app.log

import com.dalderia.versatile.log.BaseLog

/*
 * The same logs as the extensions in LogExtKt.kt, called with the message as an argument. They call
 * BaseLog directly, so the caller stays at the stack depth BaseLog reads its name from.
 */

fun logVerbose(msg: Any?) {
    msg ?: return
    BaseLog.printLog(2, msg, null)
}

fun logInfo(msg: Any?) {
    msg ?: return
    BaseLog.printLog(4, msg, null)
}

fun logWarning(msg: Any?) {
    msg ?: return
    BaseLog.printLog(5, msg, null)
}

fun logWarningWithTag(msg: Any?, tag: String) {
    msg ?: return
    BaseLog.printLog(5, msg, tag)
}

fun logError(msg: Any?) {
    msg ?: return
    BaseLog.printLog(6, msg, null)
}

fun logThrowable(throwable: Throwable?) {
    throwable ?: return
    BaseLog.printLog(4, throwable, null)
}
