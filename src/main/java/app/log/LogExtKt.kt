/*
 * Extension shortcuts that send any non-null receiver to BaseLog at a fixed level, untagged except
 * for logWarningWithTag; a null receiver returns before anything is printed.
 */
package app.log

import com.dalderia.versatile.log.BaseLog

fun Any?.logVerbose() {
    this ?: return
    BaseLog.printLog(2, this, null)
}

fun Any?.logWarning() {
    this ?: return
    BaseLog.printLog(5, this, null)
}

fun Any?.logWarningWithTag(tag: String) {
    this ?: return
    BaseLog.printLog(5, this, tag)
}

fun Any?.logError() {
    this ?: return
    BaseLog.printLog(6, this, null)
}

fun Any?.logInfo() {
    this ?: return
    BaseLog.printLog(4, this, null)
}

fun Throwable?.logThrowable() {
    this ?: return
    BaseLog.printLog(4, this, null)
}
