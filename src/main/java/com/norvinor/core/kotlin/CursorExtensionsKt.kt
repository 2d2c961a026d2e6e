/*
 * Reads cursor columns by name. The numeric getters parse the column's string value, and any
 * failure falls back to 0 or an empty string.
 */
@file:JvmName("CursorExt")

package com.norvinor.core.kotlin

import android.database.Cursor

/**
 * 获取指定Cursor字段的Float值，不存在或者类型转换失败则返回0
 */
fun Cursor.getFloat(columnName: String): Float {
    return try {
        // Text that cannot be parsed, such as "abc" or the empty fallback, becomes 0f.
        getString(columnName).toFloatOrNull() ?: 0f
    } catch (_: Exception) {
        0f
    }
}

/**
 * 获取指定Cursor字段的Int值，不存在或者类型转换失败则返回0
 */
fun Cursor.getInt(columnName: String): Int {
    return try {
        getString(columnName).toIntOrNull() ?: 0
    } catch (_: Exception) {
        0
    }
}

/**
 * 获取指定Cursor字段的Long值，不存在或者类型转换失败则返回0
 */
fun Cursor.getLong(columnName: String): Long {
    return try {
        getString(columnName).toLongOrNull() ?: 0
    } catch (_: Exception) {
        0
    }
}

/**
 * 获取指定Cursor字段的String值，不存在或者类型转换失败则返回空字符串
 */
fun Cursor.getString(columnName: String): String {
    return try {
        // An unknown column name leads to an exception or a null value, and both yield an empty
        // string.
        getString(getColumnIndex(columnName)) ?: ""
    } catch (_: Exception) {
        ""
    }
}
