/*
 * Turns any log message into text and routes it to a JSON, XML or plain formatter. printLog first
 * resolves the tag and caller text, reading a stack frame only in debug mode, then formats the
 * message. Strings pass through, throwables become stack traces, collections and arrays are
 * handled element by element, and other objects go through a lazily built Gson.
 */
package com.dalderia.versatile.log

import android.util.Log
import app.log.AppLog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import format.JsonFormatter
import format.PlainFormatter
import format.XmlFormatter

internal object BaseLog {
    private val gsonHolder = lazy { GsonBuilder().excludeFieldsWithoutExposeAnnotation().create() }

    private val gson: Gson
        get() = gsonHolder.value

    private fun getCallerInfo(): Array<Any> {
        // The fixed index counts frames between here and the logging site, so adding or removing a
        // wrapper in this chain reads the wrong frame.
        val element = Thread.currentThread().stackTrace[6]

        return arrayOf<Any>(element.fileName, element.toString())
    }

    private fun formatMessage(tag:String?,msg: Any?): String? {
        return when {
            tag == null && msg == null -> "Log with null object"

            // A tagged null message gives null, which printLog turns into empty text and
            // collections drop.
            msg == null -> null

            msg is String -> msg

            msg is Throwable -> Log.getStackTraceString(msg)

            // Elements are formatted recursively, so a list of "a" and 1 becomes the JSON array
            // ["a","1"].
            msg is Collection<*> -> {
                val strings = ArrayList<String>()
                msg.mapNotNull { formatMessage(tag,it) }.forEach { strings.add(it) }
                strings.toJsonString()
            }

            msg is Array<*> -> {
                val strings = ArrayList<String>()
                msg.mapNotNull { formatMessage(tag,it) }.forEach { strings.add(it) }
                strings.toJsonString()
            }

            else -> msg.toJsonString()
        }
    }

    private fun Any?.toJsonString(): String {
        return try {
            val json = gson.toJson(this)
            if(json.isNullOrEmpty() || json == "{}") this.toString() else json
        } catch (e: Exception) {
            this.toString()
        }
    }

    private fun resolveTag(tagStr: String?): Array<String?> {
        var classStr:String? = null

        var params: Array<Any>? = null

        if (AppLog.isDebugEnabled)
            try {
                params = getCallerInfo()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        if (params != null) {
            classStr = params[0].toString()
            // Drops the extension, so "MainActivity.kt" becomes "MainActivity".
            classStr = if (classStr!!.indexOf(".") > 0) classStr.substring(0, classStr.indexOf(".")) else classStr
        }

        var formatTag: String? = tagStr ?: classStr

        // An explicit tag wins. Otherwise a set default tag plus the class name gives, for
        // example, "App$MainActivity", and with nothing available the tag is "VLog".
        if (AppLog.defaultTag.trim().isEmpty() && formatTag.isNullOrEmpty()) {
            formatTag = "VLog"
        } else if (AppLog.defaultTag.trim().isNotEmpty() && tagStr.isNullOrEmpty()) {
            formatTag = AppLog.defaultTag
            if (!classStr.isNullOrEmpty()) {
                formatTag += "$$classStr"
            }
        }
        return arrayOf(formatTag, params?.get(1)?.toString())
    }

    fun printLog(type: Int, msg : Any?,tagStr: String?) {
        val (tag, caller) = resolveTag(tagStr)

        val finalCaller = caller ?: ""

        val finalMsg = formatMessage(tag, msg) ?: ""

        // Formatting above runs even when both outputs are disabled and the message is discarded.
        if (!AppLog.isLogEnabled && !AppLog.isFileLogEnabled) return

        if (type == Log.ASSERT || JsonFormatter.isJson(finalMsg)) {
            JsonFormatter.print(type, tag, finalCaller, finalMsg)
        } else if (type == 8) {
            // custom priority 8 goes to the XML formatter
            XmlFormatter.print(type, tag, finalCaller, finalMsg)
        } else {
            PlainFormatter.print(type, tag, finalCaller, finalMsg)
        }
    }
}
