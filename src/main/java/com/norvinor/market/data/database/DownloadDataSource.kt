/*
 * Reads download records from the content provider at DownloadColumns.downloadUri and maps each
 * row into a DownloadWithAppAndVersion, deriving local paths, status codes and a file MD5.
 * queryDownloads walks the cursor and calls readDownload once per row. A row that throws is logged
 * and skipped rather than aborting the whole list. deleteDownloads removes rows by appid through
 * the same URI, and every method blocks on I/O.
 */
package com.norvinor.market.data.database

import android.content.Context
import android.database.Cursor
import androidx.annotation.WorkerThread
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.work.helper.DownloadLinkParser
import com.norvinor.market.work.util.DownloadPathUtils
import java.io.File

/**
 * DownloadDataSource 读取下载记录并转换为 DownloadWithAppAndVersion 的工具类
 **/
object DownloadDataSource {
    @WorkerThread
    private fun getColumnIndexOrThrow(cursor: Cursor, column: String): Int {
        var index = cursor.getColumnIndex(column)
        if (index < 0) {
            throw Exception("没有该字段$column")
        }
        return index
    }
    @WorkerThread
    private fun readDownload(cursor: Cursor): DownloadWithAppAndVersion {
        val cn = cursor.getInt(getColumnIndexOrThrow(cursor, "cn"))
        // cn小于0时为类型2(按rom_name存储)，否则为类型1
        val type = if (cn < 0) 2 else 1
        val appId = cursor.getLong(getColumnIndexOrThrow(cursor, "appid"))
        var versionId = 0L
        var versionName = ""
        if (type != 2) {
            versionId = cursor.getLong(getColumnIndexOrThrow(cursor, "version_code"))
            versionName = cursor.getString(getColumnIndexOrThrow(cursor, "version")) ?: ""
        }

        val icon = cursor.getString(getColumnIndexOrThrow(cursor, "icon")) ?: ""
        val title = cursor.getString(getColumnIndexOrThrow(cursor, "title")) ?: ""
        val totalSize = cursor.getLong(getColumnIndexOrThrow(cursor, "totalsize"))
        val downLink = cursor.getString(getColumnIndexOrThrow(cursor, "filelink")) ?: ""


        var packageName: String = ""
        var classId = 0
        if (type == 2) {
            packageName = cursor.getString(getColumnIndexOrThrow(cursor, "rom_name")) ?: ""
            // classId is the magnitude of the negative cn, e.g. cn = -3 gives type 2 and classId
            // 3; type 2 rows keep versionId 0 and an empty versionName.
            classId = Math.abs(cn)
        } else {
            packageName = cursor.getString(getColumnIndexOrThrow(cursor, "package_name")) ?: ""
            classId = cursor.getInt(getColumnIndexOrThrow(cursor, "class_id"))
        }

        val unzipSize = cursor.getLong(getColumnIndexOrThrow(cursor, "unzipsize"))
        val md5 = cursor.getString(getColumnIndexOrThrow(cursor, "md5")) ?: ""
        val siteStatus = cursor.getInt(getColumnIndexOrThrow(cursor, "status"))
        // Status 0 or 1 maps to 100, status 2 maps to 200, and anything else maps to 0; zip_status
        // can override this value below.
        var sourceStatus = when (siteStatus) {
            0,
            1 -> 100

            2 -> 200
            else -> 0
        }
        val zipStatus = cursor.getInt(getColumnIndexOrThrow(cursor, "zip_status"))

        val downloadPath: String
        val unzipPath: String
        // Type 2 files sit in an emulator directory built from classId, the link and the rom name,
        // and the unzipped name comes from the row. Type 1 derives both paths from the link and
        // unzipsize.
        if (type == 2) {
            val emulatorPath = DownloadPathUtils.getEmulatorDownloadDirectory(classId, downLink, packageName)
            downloadPath = "$emulatorPath/${DownloadPathUtils.getEmulatorDownloadFileName(classId, downLink, packageName)}"
            val downloadFileName = cursor.getString(getColumnIndexOrThrow(cursor, "unzip_file_name")) ?: ""
            unzipPath = "$emulatorPath/$downloadFileName"
        } else {
            downloadPath =
                DownloadPathUtils.getDownloadRootPath(downLink, null, unzipSize) + "/" + DownloadPathUtils.getDownloadFileName(downLink, null, unzipSize)
            // String.replace swaps every ".zip" occurrence, e.g. "/d/game.zip" becomes
            // "/d/game.apk".
            unzipPath = downloadPath.replace(".zip", ".apk")
        }

        var unzipProgress = 0
        // zip_status 1 forces both the status and the unzip progress to 200.
        if (zipStatus == 1) {
            sourceStatus = 200
            unzipProgress = 200
        }

        // Only the first parsed URL is kept, and an empty or null list gives an empty source URL.
        val urlList = DownloadLinkParser(downLink).getUrls()
        var sourceUrl = if (!urlList.isNullOrEmpty()) urlList[0] else ""

        val downloadTime = cursor.getLong(getColumnIndexOrThrow(cursor, "timestamp"))
        val threaddownload = cursor.getString(getColumnIndexOrThrow(cursor, "threaddownload"))?:""


        // 计算下载文件的MD5（文件路径: downloadPath）
        var md5Download: String? = null
        // The hash is computed from the file on disk, so a missing or unreadable file leaves
        // md5Download null while the row is still returned.
        try {
            val downloadFile = File(downloadPath)
            md5Download = FileUtils.getFileMd5(downloadFile)
        } catch (e: Exception) {
            // 如果文件不存在或计算失败，md5Download保持null
        }
        // The arguments are positional, so their order must match the DownloadWithAppAndVersion
        // constructor; versionId, versionName and totalSize each fill two slots.
        return DownloadWithAppAndVersion(
            0L, 0L, sourceUrl, null, totalSize, sourceStatus, 0L, threaddownload, 0f,
            downloadPath, md5Download, unzipProgress, 0L, 0L, unzipPath, null, downloadTime,
            false, true, 0L, appId, type, classId, 0L, title, icon, null, 0, null, null, 0,
            null, false, versionId, versionName, 0, null, null, null, null, 0L, 0L, versionId,
            versionName, downLink, null, totalSize, unzipSize, md5, packageName, 0, 0, false
        )
    }
    @WorkerThread
    fun queryDownloads(context: Context): List<DownloadWithAppAndVersion> {
        val cursor = context.contentResolver.query(DownloadColumns.downloadUri, null, null, null, null)
        // A null or empty cursor yields an empty list, and the cursor is closed if it exists.
        if (cursor == null || cursor.count == 0) {
            cursor?.close()
            return emptyList()
        }
        val list: MutableList<DownloadWithAppAndVersion> = ArrayList<DownloadWithAppAndVersion>()
        cursor.moveToFirst()
        // After moveToFirst the position is 0, and the last moveToNext makes it equal to count,
        // which ends the loop.
        while (cursor.position < cursor.count) {
            try {
                list.add(readDownload(cursor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            cursor.moveToNext()
        }
        cursor.close()
        return list
    }
    @WorkerThread
    fun deleteDownloads(context: Context, appId: Long) {
        // Deletes every row whose appid equals the given id, which is bound as a string argument.
        context.contentResolver.delete(DownloadColumns.downloadUri, "appid = ? ", arrayOf("$appId"))
    }
}
