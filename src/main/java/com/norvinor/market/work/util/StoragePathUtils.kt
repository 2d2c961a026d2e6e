/*
 * Base for storage path providers: subclasses supply three relative folders, and the shared
 * methods join each one with the external storage path and a name built from the file link. Every
 * link first passes through normalizeLink, so names and hashes come from the part that starts at
 * 'http'. Emulator games are placed by getRomPath, where MAME types share one roms folder and
 * other types get a folder per rom name or link hash. getDownloadPath and getUnzipPath append a
 * file name under that folder, while APK and archive paths either hash the link or use it whole,
 * as isHashCode chooses.
 */
package com.norvinor.market.work.util

import app.storage.AppFileUtils
import com.norvinor.market.AppApplication
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.StringUtil
import java.io.File
import java.util.Locale

abstract class StoragePathUtils protected constructor() : StorageDirectories {

    /** 下载相对路径 */
    abstract val appsPath: String

    /** 模拟器游戏相对路径 */
    abstract val emuGamePath: String

    /** 数据存储相对路径 */
    abstract val datasPath: String

    /**
     * The relative folders are concatenated with no separator added, so any slashes must come from
     * the subclass values.
     */
    override fun getBaseDirectory(): String = appsPath

    override fun getRomDirectory(): String = emuGamePath

    override fun getArchiveDirectory(): String = datasPath

    /**
     * Computed once per instance; the file.separator property is used, with File.separator as the
     * fallback when it is unset.
     */
    private val separatorLazy: Lazy<String> = lazy {
        System.getProperty("file.separator") ?: File.separator
    }

    open fun getApkFileName(fileLink: String?, isHashCode: Boolean): String {
        val normalizedLink = normalizeLink(fileLink)
        return if (isHashCode) {
            normalizedLink.hashCode().toString() + ".apk"
        } else {
            "$normalizedLink.apk"
        }
    }

    open fun buildFilePath(classType: Int, romName: String?, fileLink: String?, realUrl: String?): String {
        val normalizedLink = normalizeLink(fileLink)
        return resolveRomName(classType, romName, fileLink) +
            StringUtil.getUriExtension(
                realUrl ?: normalizedLink
            )
    }

    /**
     * Full download path of an emulator game: its rom folder plus the built file name.
     */
    open fun getDownloadPath(classType: Int, romName: String?, fileLink: String?, realUrl: String?): String {
        return getRomPath(classType, romName, fileLink, realUrl) + buildFilePath(classType, romName, fileLink, realUrl)
    }

    open fun resolveRomName(classType: Int, romName: String?, fileLink: String?): String {
        val normalizedLink = normalizeLink(fileLink)
        val isMame = EmulatorUtil.getInstance().isMameType(classType)
        // The rom name is kept only for MAME types, so a non-MAME game with rom name 'x' still
        // gets the link hash as its file name, while getRomPath uses 'x' as its folder.
        return if (romName.isNullOrEmpty() || !isMame) {
            normalizedLink.hashCode().toString()
        } else {
            romName
        }
    }

    open fun getArchiveFileName(fileLink: String?, isHashCode: Boolean): String {
        val normalizedLink = normalizeLink(fileLink)
        val extension = StringUtil.getUriExtension(normalizedLink)
        // Only an extension containing 'xapk' keeps that suffix; every other link, '.apk'
        // included, is given '.zip'.
        val suffix = if (extension.contains("xapk", ignoreCase = true)) ".xapk" else ".zip"
        return if (isHashCode) {
            normalizedLink.hashCode().toString() + suffix
        } else {
            normalizedLink + suffix
        }
    }

    open fun getDefaultFilePath(fileLink: String?): String {
        return getFilePath(fileLink, true)
    }

    open fun getFilePath(fileLink: String?, isHashCode: Boolean): String {
        val normalizedLink = normalizeLink(fileLink)
        return AppFileUtils.getExternalStoragePath(AppApplication.getmApplicationContext()) +
            getBaseDirectory() +
            getApkFileName(normalizedLink, isHashCode)
    }

    open fun getUnzipPath(
        unzipName: String?,
        classType: Int,
        romName: String?,
        fileLink: String?,
        realUrl: String?,
    ): String {
        // With no unzip name the result is an empty string, not the bare rom folder.
        if (unzipName.isNullOrEmpty()) return ""
        return getRomPath(classType, romName, fileLink, realUrl) + unzipName
    }

    open fun getArchivePath(fileLink: String?, downloadRealUrl: String?): String {
        val normalizedLink = normalizeLink(fileLink)
        // Unlike getArchiveFullPath, this uses a fixed archive folder instead of
        // getArchiveDirectory, and takes its extension from the real URL when one is given.
        return AppFileUtils.getExternalStoragePath(AppApplication.getmApplicationContext()) +
            "/25game/file/archive/" +
            normalizedLink.hashCode() +
            StringUtil.getUriExtension(
                downloadRealUrl ?: normalizedLink
            )
    }

    open fun getDefaultArchiveFilePath(fileLink: String?): String {
        return getArchiveFullPath(fileLink, true)
    }

    open fun getArchiveFullPath(fileLink: String?, isHashCode: Boolean): String {
        val normalizedLink = normalizeLink(fileLink)
        return AppFileUtils.getExternalStoragePath(AppApplication.getmApplicationContext()) +
            getArchiveDirectory() +
            getArchiveFileName(normalizedLink, isHashCode)
    }

    open fun getRomPath(classType: Int, romName: String?, fileLink: String?, realUrl: String?): String {
        val emulatorName = EmulatorUtil.getInstance().getEmulatorName(classType)
        // MAME games share '<emulator>/roms/', and other types get '<emulator><sep><rom name or
        // link hash><sep>'; both end with the separator, so getDownloadPath and getUnzipPath can
        // append a name directly.
        val romDir = if (EmulatorUtil.getInstance().isMameType(classType)) {
            "$emulatorName/roms"
        } else {
            emulatorName + getSeparator() + hashName(romName, fileLink)
        }
        return AppFileUtils.getExternalStoragePath(AppApplication.getmApplicationContext()) +
            getRomDirectory() +
            romDir +
            getSeparator()
    }

    fun getSeparator(): String {
        return separatorLazy.value
    }

    private fun hashName(romName: String?, fileLink: String?): String {
        val normalizedLink = normalizeLink(fileLink)
        return if (romName.isNullOrEmpty()) {
            normalizedLink.hashCode().toString()
        } else {
            romName
        }
    }

    open fun normalizeLink(fileLink: String?): String {
        if (fileLink.isNullOrEmpty()) return ""
        if (fileLink.indexOf("/") < 0) return fileLink
        val lower = fileLink.lowercase(Locale.CHINESE)
        val pos = lower.indexOf("http")
        return if (pos < 0) fileLink else fileLink.substring(pos)
    }

    companion object {
        private val implList: Lazy<List<StoragePathUtils>> = lazy {
            mutableListOf(
                DownloadPathResolver.getInstance(),
                AiwuStoragePaths.getInstance(),
                AiwuAppsStoragePaths.getInstance(),
                AiwuLinkStoragePaths.getInstance()
            )
        }
    }
}
