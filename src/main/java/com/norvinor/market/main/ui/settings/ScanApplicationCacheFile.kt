/*
 * Scans one directory level under rootPath for cache entries and records them in the view model's
 * list, selected set and size map. The incoming list is posted first, with every entry already in
 * it marked selected. Readable subdirectories are kept unless their names match the skip rules. A
 * directory ending in "files/" adds its readable children instead of itself, and any other kept
 * directory is added whole. Copies of the list and set are posted through the two LiveData after
 * each addition.
 */
package com.norvinor.market.main.ui.settings

import com.norvinor.core.AppContext
import com.norvinor.core.kotlin.getSizeBytes
import com.norvinor.market.util.CacheDirUtils
import java.io.File

/**
 * 扫描应用缓存文件
 */
private fun VolumeCleanerViewModel.scanApplicationCacheFile(recordFileList: MutableList<File>, rootPath: String) {
    // Every file the caller already recorded starts selected, so the posted set begins equal to
    // the list.
    val selectedFiles = mutableSetOf<File>()
    recordFileList.forEach {
        selectedFiles.add(it)
    }
    // recordFileList is appended to in place, so the caller's list grows along with the posted
    // copies.
    applicationCacheFilesLiveData.postValue(recordFileList.toMutableList())
    applicationCacheSelectedFilesLiveData.postValue(selectedFiles.toMutableSet())
    val appCacheDir = CacheDirUtils.getAppCacheDir(AppContext.getAppContext())
    // When rootPath equals the app cache dir, its "cache/" child is scanned; any other root is
    // scanned as given.
    val rootFile = if (rootPath == appCacheDir) File(rootPath, "cache/") else File(rootPath)
    if (!rootFile.exists() || !rootFile.isDirectory) {
        return
    }

    // A null listing stops the scan, leaving only the initial posts.
    val fileList = rootFile.listFiles() ?: return
    for (tmpFile in fileList) {
        // Only readable directories pass, so plain files sitting directly under the root are never
        // recorded.
        if (!tmpFile.exists() ||
            !tmpFile.canRead() || !tmpFile.isDirectory) {
            continue
        }
        if (tmpFile.name.contains("mame", ignoreCase = true) ||
            tmpFile.name == ".ZipTemp" || tmpFile.name == ".IconTemp") {
            continue
        }
        // The trailing slash lets the "name/" suffix checks below match a directory like "/x/apps"
        // as "/x/apps/".
        var tmpPath: String =
            if (tmpFile.absolutePath.endsWith("/")) tmpFile.absolutePath
            else "${tmpFile.absolutePath}/"
        if (tmpPath.endsWith("apps/", true)
            || tmpPath.endsWith("datas/", true)
            || tmpPath.endsWith("emuGame/", true)
            || tmpPath.endsWith("emulator/", true)
            || tmpPath.endsWith("files/Download/", true)
            || tmpPath.endsWith("database/", true)
        ) {
            continue
        }
        // A "files/" directory is descended into one level; an empty or unlistable one adds
        // nothing.
        if (tmpPath.endsWith("files/", true)) {
            val fileFileList = tmpFile.listFiles()
            if (fileFileList != null && fileFileList.isNotEmpty()) {
                for (fileFile in fileFileList) {
                    if (fileFile.exists() && fileFile.canRead()
                        && fileFile.name != ".ZipTemp" && fileFile.name != ".IconTemp") {
                        fileSizeMap.put(fileFile, fileFile.getSizeBytes())
                        recordFileList.add(fileFile)
                        selectedFiles.add(fileFile)
                        // Copies of the list and set are posted again after each add so observers see
                        // the scan grow.
                        applicationCacheFilesLiveData.postValue(recordFileList.toMutableList())
                        applicationCacheSelectedFilesLiveData.postValue(selectedFiles.toMutableSet())
                    }
                }
            }
        } else {
            fileSizeMap.put(tmpFile, tmpFile.getSizeBytes())
            recordFileList.add(tmpFile)
            selectedFiles.add(tmpFile)
            applicationCacheFilesLiveData.postValue(recordFileList.toMutableList())
            applicationCacheSelectedFilesLiveData.postValue(selectedFiles.toMutableSet())
        }
    }
}
