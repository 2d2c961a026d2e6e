/*
 * Hands out KeyValueManager instances per file name and copies old SharedPreferences data into
 * them. openManager checks the base name against PreferenceKeys, appends any suffix, and returns a
 * cached or new manager. migrateSharedPrefs reads every old entry, writes each through a manager
 * from openManager by value type, and then clears the old file.
 */
package com.norvinor.core.utils

import android.content.Context
import com.norvinor.core.AppContext
import app.common.PreferenceKeys
import java.util.WeakHashMap

class KeyValueManagers {
    companion object KeyValueFactory {
        /**
         * WeakHashMap holds its keys weakly, so an entry can vanish once no one else references
         * the key string, and the next openManager for that name builds a new manager.
         */
        private val managerCache = WeakHashMap<String, KeyValueManager>()

        @JvmStatic
        fun openManager(fileName: String = "aiwu.pre", suffix: String = ""): KeyValueManager {
            // Only the base name is checked, so any suffix passes once the base is listed. An
            // unlisted name throws a plain Throwable rather than an Exception.
            if (!PreferenceKeys.getPreferenceKeys().contains(fileName)) {
                throw Throwable("SharePreferenceUtils 的 fileName 必须是@KeyValueMapFileNames")
            }
            // A blank suffix such as " " is ignored, while "aiwu.pre" with "_2" yields
            // "aiwu.pre_2".
            val realFileName = if (suffix.isNotBlank()) {
                "$fileName$suffix"
            } else {
                fileName
            }
            return managerCache[realFileName] ?: KeyValueManager(realFileName).also {
                managerCache[realFileName] = it
            }
        }

        @JvmStatic
        fun getDefaultManager(): KeyValueManager = openManager("aiwu.pre")

        /**
         * 迁移 Android 自带的 SharedPreferences 到自定义的 KeyValueManager
         * @param fileName 原有的 SharedPreferences 文件名
         */
        fun migrateSharedPrefs(fileName: String) {
            val context = AppContext.getAppContext()
            val oldPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            val allData = oldPrefs?.all?.entries
            // With nothing to migrate, no manager is opened and the old file is left as is.
            if (allData.isNullOrEmpty()) return
            // This call sits outside the try, so an unlisted fileName throws before any entry is
            // copied.
            val newManager = openManager(fileName)
            allData.forEach { entry ->
                val key = entry.key
                val value = entry.value ?: return@forEach
                try {
                    when (value) {
                        is Int -> newManager.putInt(key, value)
                        is Boolean -> newManager.putBoolean(key, value)
                        is Long -> newManager.putLong(key, value)
                        is Float -> newManager.putFloat(key, value)
                        is String -> newManager.putString(key, value)
                        is Set<*> -> {
                            // Only String elements are kept, and others are dropped silently.
                            val stringSet = mutableSetOf<String>()
                            value.forEach { item ->
                                if (item is String) {
                                    stringSet.add(item)
                                }
                            }
                            newManager.putStringSet(key, stringSet)
                        }
                    }
                } catch (e: Exception) {
                    // A failing put is printed and skipped, and migration continues with the next
                    // entry.
                    e.printStackTrace()
                }
            }
            // commit() clears synchronously and runs even if some entries failed to copy.
            oldPrefs.edit().clear().commit()
        }
    }
}
