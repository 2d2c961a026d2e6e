package format

import android.util.Log
import app.log.AppLog

/**
 * Formats a log message and writes it to logcat under its tag, after the line of the call that
 * logged it.
 */
internal abstract class MessageFormatter {

    abstract fun format(msg: String): String

    fun print(type: Int, tag: String?, caller: String, msg: String) {
        if (!AppLog.isLogEnabled) return
        // Logcat knows the priorities VERBOSE (2) to ASSERT (7); the others are written as the
        // nearest of them.
        val priority = type.coerceIn(Log.VERBOSE, Log.ASSERT)
        val text = format(msg)
        Log.println(priority, tag, if (caller.isEmpty()) text else "$caller\n$text")
    }
}
