/*
 * Reads a 3DS title ID from the chosen file's header, or from matching entries inside a zip, and
 * accepts it only if it is an application ID. On failure it shows a toast and dismisses the
 * loading dialog on the main thread, then returns. Otherwise it stores the ID as the model's
 * package name and calls requestGameData.
 */
package com.norvinor.market.main.ui.game

import app.device.header.HeaderReader
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.tools.zip.ZipEntry
import org.apache.tools.zip.ZipFile
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException

internal suspend fun ImportEmulatorGameBySingleFragment.read3dsGameInfo(file: File, appModel: AppModel) {
    var titleId: String? = null
    // The suffix test ignores case, so a path ending in ZIP is also opened as an archive.
    if (file.absolutePath.endsWith("zip", ignoreCase = true)) {
        var zipFile: ZipFile? = null
        try {
            zipFile = ZipFile(file.absolutePath, "GBK")
            val entries = zipFile.entries
            // Zip itself and empty extensions are dropped, so nested archives are never read as
            // game files.
            val all3ds = EmulatorUtil.EmuType.THREE_DS.extensions.filter {
                it.isNotEmpty() && !it.equals("zip", true)
            }
            if (all3ds.isNotEmpty()) {
                val entryList = ArrayList<ZipEntry>()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement() as ZipEntry
                    val name = entry.name
                    all3ds.firstOrNull { name.endsWith(it, true) }?.let {
                        entryList.add(entry)
                    }
                }

                if (entryList.isNotEmpty()) {
                    // The biggest entries come first. For example, a 2000-byte entry is read
                    // before a 500-byte one, and the first application ID found ends the search.
                    entryList.sortWith { o1, o2 -> o2.size.compareTo(o1.size) }
                    for (entry in entryList) {
                        val inputStream = BufferedInputStream(zipFile.getInputStream(entry))
                        val entryTitleId = inputStream.use { HeaderReader.readId(it) }
                        if (HeaderReader.isAppTitleId(entryTitleId)) {
                            titleId = entryTitleId
                            break
                        }
                    }
                }
            }

        } catch (e: IOException) {
            // An I/O error leaves titleId null, so the empty check below reports it.
            e.printStackTrace()
        } finally {
            try {
                zipFile?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    } else {
        titleId = HeaderReader.readIdFromFile(file.absolutePath)
    }

    if (titleId.isNullOrEmpty()) {
        withContext(Dispatchers.Main) {
            NormalUtil.showToast(context, "无法获取到游戏ID")
            LoadingDialog.dismiss(context)
        }
        return
    }

    if (!HeaderReader.isAppTitleId(titleId)) {
        withContext(Dispatchers.Main) {
            NormalUtil.showToast(context, "${titleId}显示该文件非游戏本体，无法导入")
            LoadingDialog.dismiss(context)
        }
        return
    }

    appModel.packageName = titleId
    requestGameData(titleId, file, appModel)
}
