/*
 * Lists the playable entries under a directory for one emulator type. The results are readable
 * game files plus whole folders that the emulator treats as a single game. listGameFiles resolves
 * the extension list and a folder tag, builds a FileFilter from acceptFile, and hands it to
 * collectGameFiles, which walks the listing and can recurse. Folders are kept only when
 * isFolderForEmulator matches the tag. When the caller gave no extensions, each candidate is also
 * checked by isGameFileExists, which looks for an import folder named by fingerprint, so games
 * already imported are left out.
 */
package com.norvinor.market.util

import app.storage.AppFileUtils
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.AppApplication
import java.io.File
import java.io.FileFilter

object GameFileScanner {

    /**
     * Returns null only when the directory File cannot be built; a missing or unreadable directory
     * gives an empty list instead. Passing null or an empty array uses the type's default
     * extensions and also turns on the already-imported check, while an explicit list turns it
     * off.
     */
    fun listGameFiles(
        parentDirectory: String,
        emuType: Int,
        fileExtensions: Array<String>?,
        isRecursion: Boolean
    ): List<File>? {
        var fileExtensions = fileExtensions
        val isDefaultExtensions: Boolean
        if (fileExtensions == null || fileExtensions.isEmpty()) {
            isDefaultExtensions = true
            fileExtensions = EmulatorUtil.EmuType.getExtensionsByType(emuType)
        } else {
            isDefaultExtensions = false
        }
        val directoryFile: File
        directoryFile = try {
            File(parentDirectory)
        } catch (e: Exception) {
            return null
        }
        var directorySupportMode = ""
        // Guards against the default lookup giving no extensions, in which case no folder tag is
        // looked up and directorySupportMode stays empty.
        if (fileExtensions != null && fileExtensions.isNotEmpty()) {
            directorySupportMode = EmulatorUtil.getInstance().getFolderExtensionTag(fileExtensions)
        }
        // Recursive scans drop the folder tag, so isFolderForEmulator never matches and every
        // subdirectory is descended into rather than returned as one game.
        if (isRecursion) {
            directorySupportMode = ""
        }
        val filter = FileFilter { file ->
            acceptFile(
                isRecursion,
                directorySupportMode,
                fileExtensions,
                file
            )
        }
        // isDefaultExtensions is passed as isCheckFileExits, so only scans on default extensions
        // skip games already in the import directory.
        return collectGameFiles(
            emuType,
            directoryFile,
            filter,
            directorySupportMode,
            isRecursion,
            isDefaultExtensions
        )
    }

    /**
     * Filters one directory's listing and returns matches in listing order, depth first when
     * recursing; a null listing gives an empty list. Files must exist and be readable, while
     * directories pass only as emulator folders or as recursion targets.
     */
    private fun collectGameFiles(
        emuType: Int,
        directoryFile: File,
        mFileFilter: FileFilter,
        mDirectorySupportMode: String,
        isRecursion: Boolean,
        isCheckFileExits: Boolean
    ): List<File> {
        val resultList = java.util.ArrayList<File>()

        // 对目录下的文件进行过滤
        val templateFiles =
            directoryFile.listFiles(mFileFilter) ?: return resultList // 过滤后的文件集合，如果为null，则直接返回空的list
        for (childFile in templateFiles) {
            if (childFile.isDirectory) // 如果是目录
            {
                // Skips a ".." entry so the walk never climbs back to the parent.
                if (".." != childFile.name) {
                    //判断是否为特殊目录（模拟器支持的目录）
                    if (isFolderForEmulator(mDirectorySupportMode, childFile)) {
                        if (isCheckFileExits) {
                            if (!isGameFileExists(emuType, childFile)) {
                                resultList.add(childFile)
                            }
                        } else {
                            resultList.add(childFile)
                        }
                    } else {
                        // A directory that is not an emulator folder is dropped when not
                        // recursing, so non-recursive scans stay at the top level.
                        if (isRecursion) {
                            // 继续递归调用
                            resultList.addAll(
                                collectGameFiles(
                                    emuType,
                                    childFile,
                                    mFileFilter,
                                    mDirectorySupportMode,
                                    true,
                                    isCheckFileExits
                                )
                            )
                        }
                    }
                }
            } else {
                // 对于文件来说，只有那些可读的文件才能加入
                if (childFile.exists() && childFile.canRead()) {
                    if (isCheckFileExits) {
                        if (!isGameFileExists(emuType, childFile)) {
                            resultList.add(childFile)
                        }
                    } else {
                        resultList.add(childFile)
                    }
                }
            }
        }
        return resultList
    }

    /**
     * 过滤文件
     *
     * @param acceptDirectories      是否直接接受目录
     * @param directorySupportMode   用来支持模拟器上的文件夹
     * @param originFileExtensions   游戏文件的扩展名列表
     * @param file                   当前遍历的文件或目录
     *
     * @return 当前文件或目录是否满足通过过滤
     */
    private fun acceptFile(
        acceptDirectories: Boolean, directorySupportMode: String,
        originFileExtensions: Array<String>?, file: File
    ): Boolean {
        // 寻找游戏文件类型下的所有文件和文件夹
        if (acceptDirectories) {
            // In the recursive case every directory passes, so collectGameFiles can descend into
            // it; files still go through the checks below.
            if (file.isDirectory) // 如果是文件夹，就立即放过
            {
                return true
            }
        }
        // 未指定目录支持类型且有扩展名列表时，只接受扩展名匹配的文件
        if (directorySupportMode.isBlank()) {
            // With no folder tag, only files whose path ends with one of the extensions, ignoring
            // case, are accepted, and all directories are rejected. For example, "Game.GBA"
            // matches "gba"; null or empty entries are skipped.
            if (originFileExtensions != null && originFileExtensions.isNotEmpty()) {
                val fileNamePath = file.path
                val isDirectory = file.isDirectory
                originFileExtensions.forEach { extension ->
                    if (null != extension && extension.isNotEmpty() && !isDirectory && fileNamePath.endsWith(
                            extension,
                            true
                        )
                    ) {
                        return true
                    }
                }
                return false
            }
        }

        // Reached when a folder tag is set or there are no extensions; anything is accepted except
        // files whose name starts with ".", such as "/sdcard/roms/.nomedia". The name is cut at
        // the last "/" only when that slash is neither the first nor the last character.
        val originFileName: String = file.path
        val lastPathIndex = originFileName.lastIndexOf("/")
        var displayFileName: String = originFileName
        if (lastPathIndex > 0 && lastPathIndex < originFileName.length - 1) {
            displayFileName = originFileName.substring(lastPathIndex + 1)
        }
        // 过滤掉随意的"."开头的隐藏文件
        return !(!file.isDirectory && displayFileName.startsWith("."))
    }

    /**
     * 判断当前文件夹是否为支持的模拟器游戏文件夹
     *
     * @param directorySupportMode  用来支持模拟器上的文件夹
     * @param childFile  待校验的文件或目录
     *
     * @return 当前文件或目录是否满足通过过滤
     */
    private fun isFolderForEmulator(directorySupportMode: String, childFile: File): Boolean {
        // 当前的文件夹是否满足当前模拟器的要求
        return directorySupportMode == "FOLDER_ONS" && EmulatorUtil.getInstance()
            .hasNintendoScriptFiles(childFile) ||
                directorySupportMode == "FOLDER_RPG" && EmulatorUtil.getInstance()
            .isRpgMakerFolder(childFile) ||
                directorySupportMode == "FOLDER_PS1" && EmulatorUtil
            .getInstance().hasM3uCueFiles(childFile) ||
                directorySupportMode == "FOLDER_DC" && EmulatorUtil.getInstance()
            .hasDiscImageFile(childFile) ||
                directorySupportMode == "FOLDER_SS" && EmulatorUtil.getInstance()
            .hasCcdCueFiles(childFile) ||
                directorySupportMode == "FOLDER_PCE" && EmulatorUtil.getInstance()
            .hasCueTocCcdFiles(childFile) ||
                directorySupportMode == "FOLDER_DOS" && EmulatorUtil.getInstance()
            .hasDosGameFile(childFile) ||
                directorySupportMode == "FOLDER_SYMBIAN_V1" && EmulatorUtil
            .getInstance()
            .isAndroidSystemFolder(childFile) ||
                directorySupportMode == "FOLDER_MD" && EmulatorUtil.getInstance()
            .hasBinCueFiles(childFile)
    }

    /**
     * Builds the key that names an imported game's folder. For a directory it adds the Long hash
     * of the directory's own length() to that of its largest regular file, and the first file wins
     * on ties. Long.hashCode equals the value for small lengths, so 4096 and 1000 give "5096".
     * With no regular files only the directory length counts; a plain file uses File.hashCode,
     * which comes from its path.
     */
    fun fingerprint(parentFile: File): String {
        if (parentFile.isDirectory) {
            var maxLength = -1L
            var bestFile: File? = null
            val children = parentFile.listFiles()
            if (children != null) {
                for (child in children) {
                    if (child.isFile) {
                        val len = child.length()
                        if (len > maxLength) {
                            maxLength = len
                            bestFile = child
                        }
                    }
                }
            }
            return if (bestFile == null) parentFile.length().hashCode().toString()
            else (parentFile.length().hashCode() + bestFile.length().hashCode()).toString()
        } else {
            return parentFile.hashCode().toString()
        }
    }

    /**
     * True only when a folder named by fingerprint already exists under external storage in
     * 25game/emuGame/emulator name. 3DS and MAME types always report false, so their files are
     * never filtered out as already imported.
     */
    fun isGameFileExists(emuType: Int, childFile: File): Boolean {
        AppLogger.info("isGameFileExits childFilePath=${childFile.absolutePath}")
        if (emuType == EmulatorUtil.EmuType.THREE_DS.emuType) {
            return false
        }
        val childFileHashCode = fingerprint(childFile)
        AppLogger.info("isGameFileExits childFilePath hashCode =$childFileHashCode")
        var directoryParentName = AppFileUtils.getExternalStoragePath(AppApplication.getInstance())
        var directoryName = EmulatorUtil.getInstance().getEmulatorName(emuType)
        val isMameType = EmulatorUtil.getInstance().isMameType(emuType)
        directoryName = if (isMameType) "$directoryName/roms" else "$directoryName/"
        if (isMameType) return false
        var isGameFileExits = false
        directoryParentName = "${directoryParentName}${File.separator}25game${File.separator}emuGame${File.separator}$directoryName${File.separator}${childFileHashCode}"
        AppLogger.info("isGameFileExits directoryParentName=$directoryParentName")
        if (File(directoryParentName).exists()) {
            isGameFileExits = true
        }
        return isGameFileExits
    }
}
