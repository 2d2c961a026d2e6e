/*
 * Builds download folders and file names for games and apps from the download URL, its real URL,
 * the unzip size, the package name and the emulator type. Every folder starts from the app's
 * external storage path. Emulator games go under a per-emulator folder: MAME types share one roms
 * folder, and other types get a subfolder named after the package, a file fingerprint or a URL
 * hash. Ordinary downloads go to a datas folder when they are archives or have a positive unzip
 * size, and to an apps folder otherwise. The suspend variants run their lookups on Dispatchers.IO,
 * while the @WorkerThread ones block the calling thread.
 */
package com.norvinor.market.work.util

import android.net.Uri
import androidx.annotation.WorkerThread
import app.storage.AppFileUtils
import com.norvinor.market.AppApplication
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.GameFileScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 下载路径工具类
 */
class DownloadPathUtils {

    companion object {

        /**
         * 获取模拟器游戏下载目录
         *
         * 路径格式：
         * - MAME 平台：{appFileDir}/25game/emuGame/{emulatorName}/roms
         * - 其他平台：{appFileDir}/25game/emuGame/{emulatorName}/{packageName}
         *
         * @param classType 模拟器类型
         * @param packageName 包名，如果为空则使用 fingerprint
         * @return 下载目录路径
         */
        suspend fun getDownloadDirectoryForEmulatorGame(
            classType: Int,
            packageName: String?,
            file: File,
        ): String = withContext(Dispatchers.IO) {
            val appFileDir = AppFileUtils.getExternalStoragePath(AppApplication.getInstance())
            val emulatorName = EmulatorUtil.getInstance().getEmulatorName(classType)
            val isMame = EmulatorUtil.getInstance().isMameType(classType)
            // MAME games all share one roms folder, which ends with no slash; other types end in a
            // slash so the package name or fingerprint can be appended directly.
            val emuGamePath = if (isMame) {
                "$emulatorName/roms"
            } else {
                "$emulatorName/"
            }
            val downloadFileDir = "$appFileDir/25game/emuGame/$emuGamePath"
            if (isMame) {
                downloadFileDir
            } else {
                // With no package name, the folder name comes from GameFileScanner.fingerprint of
                // the given file rather than from any URL.
                if (packageName.isNullOrEmpty()) {
                    downloadFileDir + GameFileScanner.fingerprint(file)
                } else {
                    downloadFileDir + packageName
                }
            }
        }

        /**
         * 获取模拟器游戏下载目录，包名为空时使用下载地址的 hashCode。
         */
        @WorkerThread
        fun getEmulatorDownloadDirectory(
            classType: Int,
            downloadUrl: String,
            packageName: String?
        ): String {
            val appFileDir = AppFileUtils.getExternalStoragePath(AppApplication.getInstance())
            val emulatorName = EmulatorUtil.getInstance().getEmulatorName(classType)
            val isMame = EmulatorUtil.getInstance().isMameType(classType)
            // These paths sit under Android/data/com.norvinor.market/emuGame, not 25game/emuGame, so
            // this method and getDownloadDirectoryForEmulatorGame give different folders for the
            // same game.
            val downloadEmuGameFullDirectory = if (isMame) {
                "Android/data/com.norvinor.market/emuGame/$emulatorName/roms"
            } else {
                "Android/data/com.norvinor.market/emuGame/$emulatorName/"
            }
            var downloadFileDir = "$appFileDir/$downloadEmuGameFullDirectory"
            downloadFileDir = if (isMame) {
                downloadFileDir
            } else {
                if (packageName.isNullOrEmpty()) {
                    // Without a package name, the URL's hash code names the folder;
                    // String.hashCode can be negative, so such names may start with a minus sign.
                    downloadFileDir + downloadUrl.hashCode()
                } else {
                    downloadFileDir + packageName
                }
            }
            return downloadFileDir
        }

        /**
         * 根据下载链接和真实链接，获取下载根目录（非模拟器游戏）。
         */
        @WorkerThread
        fun getDownloadRootPath(
            downloadUrl: String,
            downloadRealUrl: String?,
            unzipSize: Long
        ): String {
            val appFileDir = getAppFileDirectory()
            // The real URL is checked first when present; the original link is used only when the
            // real URL is null.
            val uriPath = getUrlExtension(downloadRealUrl ?: downloadUrl)

            val extensionName = uriPath.ifEmpty {
                if (unzipSize > 0) {
                    ".zip"
                } else {
                    ".apk"
                }
            }

            // Any positive unzipSize sends the file to datas whatever its extension, so '.apk'
            // with unzipSize 10 goes to datas; a file with no extension and unzipSize 0 gets the
            // default '.apk' and lands in apps.
            return appFileDir +
                    if (extensionName.equals(".zip", true) || extensionName.equals(
                            ".xapk",
                            true
                        ) || extensionName.equals(".apks", true) || unzipSize > 0
                    ) {
                        "/Android/data/com.norvinor.market/datas"
                    } else {
                        "/Android/data/com.norvinor.market/apps"
                    }
        }

        /**
         * 获取 V2 下原生应用的下载根目录（非模拟器游戏）。
         */
        suspend fun getDownloadDirectoryPathForNativeWithV2(): String {
            return withContext(Dispatchers.IO) {
                getAppFileDirectory() + "/Android/data/com.norvinor.market/apps"
            }
        }

        /**
         * 获取模拟器游戏文件名。
         */
        suspend fun getDownloadFileNameForEmulator(
            classType: Int,
            downloadUrl: String,
            packageName: String?,
            file: File,
        ): String = withContext(Dispatchers.IO) {
            val fileName = getUrlExtension(downloadUrl)
            val isMame = EmulatorUtil.getInstance().isMameType(classType)
            // Only MAME games with a package name are named after the package; in every other case
            // the fingerprint is used, so a non-MAME game with package 'p' and a URL ending '.nes'
            // becomes fingerprint plus '.nes'.
            if (!packageName.isNullOrEmpty() && isMame) {
                packageName + fileName
            } else {
                GameFileScanner.fingerprint(file) +
                        fileName
            }
        }

        /**
         * 获取模拟器游戏文件名，优先使用已存在的以包名命名的文件。
         */
        @WorkerThread
        fun getEmulatorDownloadFileName(
            classType: Int,
            downloadUrl: String,
            packageName: String?
        ): String {
            val path =
                getEmulatorDownloadDirectory(classType, downloadUrl, packageName)
            val fileName = getUrlExtension(downloadUrl)
            // An existing file named package plus extension in the emulator folder is reused;
            // otherwise the name falls back to the URL hash plus extension, the same hash
            // getEmulatorDownloadDirectory uses for folders.
            if (!packageName.isNullOrEmpty()) {
                val unzippedEmuGameName = packageName + fileName
                try {
                    val unzippedEmuGameFile = File("$path/$unzippedEmuGameName")
                    if (unzippedEmuGameFile.exists()) {
                        return unzippedEmuGameName
                    }
                } catch (e: Exception) {
                }
            }
            return downloadUrl.hashCode().toString() + fileName
        }

        /**
         * 获取下载文件名。
         */
        fun getDownloadFileName(
            downloadUrl: String,
            downloadRealUrl: String?,
            unzipSize: Long
        ): String {
            // The hash is always taken from the original link, even when the real URL supplies the
            // extension, so the name stays the same however the link resolves.
            return downloadUrl.hashCode().toString() + getFileExtension(
                downloadUrl,
                downloadRealUrl,
                unzipSize
            )
        }

        /**
         * 根据URL地址，获取文件扩展名
         */
        fun getUrlExtension(downloadUrl: String): String {
            var pathSegment: String? = downloadUrl
            try {
                val uri = Uri.parse(downloadUrl)
                pathSegment = uri.path
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (pathSegment.isNullOrEmpty()) return ""
            val index = pathSegment.lastIndexOf(".")
            // A dot at index 0, or a dot before the last slash, means no extension: '/a.b/c' has
            // its dot at 2 and its slash at 4, so it returns ''; '/a/b.zip' gives '.zip'.
            return if (index <= 0 || index >= pathSegment.length || index < pathSegment.lastIndexOf("/")) {
                ""
            } else {
                pathSegment.substring(index)
            }
        }

        /**
         * 根据下载地址和真实下载地址，获取扩展名。
         */
        fun getFileExtension(
            downloadUrl: String,
            downloadRealUrl: String?,
            unzipSize: Long
        ): String {
            // If the URL has no extension, this falls back to '.zip' when unzipSize is above 0 and
            // to '.apk' otherwise, the same rule getDownloadRootPath uses.
            return getUrlExtension(downloadRealUrl ?: downloadUrl).ifEmpty {
                if (unzipSize > 0) {
                    ".zip"
                } else {
                    ".apk"
                }
            }
        }

        /**
         * Root of every non-emulator path here, read from the application instance on each call.
         */
        fun getAppFileDirectory(): String {
            return AppFileUtils.getExternalStoragePath(AppApplication.getInstance())
        }
    }
}
