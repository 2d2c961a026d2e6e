package app.log

import com.dalderia.versatile.log.BaseLog

/**
 * Null receivers log nothing. The extensions differ only in the level number and tag passed.
 */
fun Any?.logVerbose() {
    this ?: return
    BaseLog.a.e(2, this, null)
}

fun Any?.logWarning() {
    this ?: return
    BaseLog.a.e(5, this, null)
}

fun Any?.logWarningWithTag(tag: String) {
    this ?: return
    BaseLog.a.e(5, this, tag)
}

fun Any?.logError() {
    this ?: return
    BaseLog.a.e(1, this, null)
}

fun Any?.logInfo() {
    this ?: return
    BaseLog.a.e(4, this, null)
}

fun Throwable?.logThrowable() {
    this ?: return
    BaseLog.a.e(4, this, null)
}
