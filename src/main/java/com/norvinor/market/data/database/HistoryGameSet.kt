/*
 * Reads and deletes rows of the history_game table through the shared DatabaseManager database,
 * and every call runs on Dispatchers.IO. query fetches all rows newest first and converts each one
 * through readData, skipping rows that throw. delete removes rows by appId and ignores errors.
 */
package com.norvinor.market.data.database

import android.database.Cursor
import com.norvinor.market.data.database.entity.view.HistoryWithAppAndVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * HistoryGameSet 历史游戏记录(history_game表)的读取与删除工具类
 **/
class HistoryGameSet {
    companion object {

        /**
         * The numeric columns are read as text and parsed with toLongOrNull, so a null or
         * non-numeric value such as "abc" becomes 0.
         */
        private suspend fun readData(cursor: Cursor): HistoryWithAppAndVersion =
            withContext(Dispatchers.IO) {
                val appId =
                    cursor.getString(cursor.getColumnIndex("appId"))?.toLongOrNull() ?: 0L
                val versionId =
                    cursor.getString(cursor.getColumnIndex("versionCode"))?.toLongOrNull()
                        ?: 0L
                val versionName =
                    cursor.getString(cursor.getColumnIndex("versionName")) ?: ""
                val title = cursor.getString(cursor.getColumnIndex("title")) ?: ""
                val icon = cursor.getString(cursor.getColumnIndex("icon"))
                val fileSize =
                    cursor.getString(cursor.getColumnIndex("fileSize"))?.toLongOrNull()
                        ?: 0L
                val zipSize =
                    cursor.getString(cursor.getColumnIndex("zipSize"))?.toLongOrNull()
                val tag = cursor.getString(cursor.getColumnIndex("tag"))
                val downLink = cursor.getString(cursor.getColumnIndex("fileLink"))
                val packageName =
                    cursor.getString(cursor.getColumnIndex("packageName")) ?: ""
                val md5 = cursor.getString(cursor.getColumnIndex("MD5")) ?: ""
                val category = cursor.getString(cursor.getColumnIndex("categoryName"))
                val time =
                    cursor.getString(cursor.getColumnIndex("time"))?.toLongOrNull() ?: 0L

                // The record is built positionally, so the argument order must match the
                // HistoryWithAppAndVersion constructor; versionId and versionName fill two slots
                // each.
                HistoryWithAppAndVersion(
                    0L, 0L, time, 0L, appId, 1, 0, 0L, title, icon, null, 0, category, tag, 0, null, false,
                    versionId, versionName, 0, null, null, null, null, 0L, 0L, versionId, versionName,
                    downLink, null, fileSize, 0L, md5, packageName, 0, 0, false, true
                )
            }

        suspend fun query(): List<HistoryWithAppAndVersion> {
            return withContext(Dispatchers.IO) {
                // runCatching turns any exception outside the per-row handler, such as one raised
                // while opening or querying the database, into an empty list.
                runCatching {
                    val db = DatabaseManager.getInstance().database
                    // Sorting by "time desc" puts the newest entry first, and the returned list
                    // keeps that order.
                    val cursor: Cursor = db.query(
                        "history_game",
                        null, null, null, null, null, "time desc"
                    ) ?: return@withContext emptyList()

                    // An empty table returns early, because the do-while below would otherwise run
                    // its body once at an invalid position.
                    if (cursor.count == 0) {
                        cursor.close()
                        return@withContext emptyList()
                    }

                    val list: MutableList<HistoryWithAppAndVersion> = ArrayList()
                    cursor.moveToFirst()

                    // The do-while form fits because moveToFirst has already placed the cursor on
                    // the first row, and moveToNext returns false after the last one.
                    do {
                        try {
                            list.add(readData(cursor))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } while (cursor.moveToNext())

                    cursor.close()
                    list
                }.getOrDefault(emptyList())
            }
        }

        suspend fun delete(id: String) {
            withContext(Dispatchers.IO) {
                runCatching {
                    // Deletes all rows whose appId matches id. runCatching discards any failure,
                    // so callers get no signal when nothing was removed.
                    DatabaseManager.getInstance().database.delete(
                        "history_game",
                        "appId = ?",
                        arrayOf(id)
                    )
                }
            }
        }
    }
}
