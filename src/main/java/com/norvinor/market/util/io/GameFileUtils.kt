package com.norvinor.market.util.io

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.storage.AppFileUtils
import com.norvinor.core.AppContext
import com.norvinor.core.kotlin.getSizeBytes
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.work.manager.DataBackupCallManager
import com.norvinor.sai.StreamUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.tools.zip.ZipEntry
import org.apache.tools.zip.ZipFile

/**
 * Holds no state of its own; the two temp folders under external storage are shared by all calls,
 * and their files are overwritten on reuse.
 */
object GameFileUtils {

    /**
     * 解压Zip中的APK文件到临时文件夹
     */
    private suspend fun unzipTempApkFile(zip: ZipFile, zipEntry: ZipEntry): File? =
        withContext(Dispatchers.IO) {
            try {
                // The path getters join parts with "//", so this turns
                // "<storage>//25game//.ZipTemp" into "<storage>/25game/.ZipTemp".
                val path = getZipTempDir().replace("//", "/")
                val dir = File(path)
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        return@withContext null
                    }
                }

                // Every extraction reuses the name unzip.apk, so any earlier extraction is deleted
                // here and the folder holds at most one extracted APK.
                val apkFile = File(dir, "unzip.apk")
                if (apkFile.exists()) {
                    apkFile.delete()
                }
                if(!apkFile.createNewFile()) {
                    return@withContext null
                }
                zip.getInputStream(zipEntry).use { input ->
                    FileOutputStream(apkFile).use { output ->
                        StreamUtils.copyStream(input, output)
                    }
                }
                // Any exception while copying yields null instead of a file, and the caller then
                // skips this entry.
                apkFile
            } catch (_: Exception) {
                null
            }
        }

    /**
     * 将图标保存为临时PNG文件
     */
    private suspend fun unzipTempIconFile(icon: Drawable, tempName:String): String? =
        withContext(Dispatchers.IO) {
            try {
                val path = getIconTempDir().replace("//", "/")
                val dir = File(path)
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        return@withContext null
                    }
                }
                val iconFile = File(dir, tempName)
                if (iconFile.exists()) {
                    iconFile.delete()
                }
                if(!iconFile.createNewFile()) {
                    return@withContext null
                }
                // toBitmap sizes the bitmap from the intrinsic size, so a drawable that reports
                // zero or negative width or height is rejected instead of converted.
                val bitmap = (if (icon.intrinsicWidth > 0 && icon.intrinsicHeight > 0) icon.toBitmap() else null) ?: return@withContext null
                val  output = FileOutputStream(iconFile)
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    output
                )
                output.close()
                iconFile.absolutePath
            } catch (_: Exception) {
                null
            }
        }

    /**
     * Same layout as getZipTempDir but a separate folder, so icon PNGs survive when the extracted
     * APK is replaced.
     */
    fun getIconTempDir():String {
        return AppFileUtils.getExternalStoragePath(AppContext.getAppContext()) +"//25game//.IconTemp"
    }
    /**
     * 获取临时文件夹
     */
    fun getZipTempDir():String {
        return AppFileUtils.getExternalStoragePath(AppContext.getAppContext()) +"//25game//.ZipTemp"
    }

    /**
     * Name of the folder that holds template files; cleaners skip it.
     */
    fun getTemplateParentFileName(): String = ".Template"

    /**
     * 通过APK文件路径获取游戏信息
     * @param file APK文件
     */
    suspend fun readGameInfoByApkFile(file: File):AppModel?
        = withContext(Dispatchers.IO){
            // The extension check ignores case, so "Game.APK" passes, while a readable file with
            // any other extension is not inspected.
            if(!file.canRead() || !file.extension.equals("apk", ignoreCase = true)) {
                return@withContext null
            }
            // The APK must parse into a model; the icon is optional, and its failures are
            // swallowed so they never drop the model.
            val appModel =  DeviceUtil.getApkAppModel(AppContext.getAppContext(), file.absolutePath)
            if(appModel == null) {
                return@withContext null
            }
            try {
                val appIconDrawable = DeviceUtil.getApkIcon(AppContext.getAppContext(), file.absolutePath);
                if (appIconDrawable != null) {
                    // The PNG is named after the hash of the APK path, so rereading the same APK
                    // overwrites its own icon; a negative hash gives a name like "-1532.png".
                    val appIconPath = unzipTempIconFile(appIconDrawable, "${file.absolutePath.hashCode()}.png")
                    if (appIconPath != null) {
                        appModel.appIcon = "file://${appIconPath}"
                    }
                }
            } catch (_: Exception) {
            }
            appModel.platform = 1
            return@withContext appModel
    }

    /**
     * 通过文件路径获取游戏信息
     * @param gameFile 文件夹或者是文件
     */
    suspend fun readGameInfoByFile(gameFile: File):AppModel?
         = withContext(Dispatchers.IO){
            // Missing and unreadable paths both give null before any folder or extension handling.
            if(!gameFile.exists()) {
                 return@withContext null
            }
            if(!gameFile.canRead()) {
                return@withContext null
            }
            if(gameFile.isDirectory) {
                var dbReadResult: DownloadWithAppAndVersion? = null
                try {
                    // An empty result list makes get(0) throw, which is caught like any read
                    // failure and leaves dbReadResult null.
                    val dbReadResultList =  DataBackupCallManager.getInstance()?.readDataFile(gameFile)
                    dbReadResult = dbReadResultList?.get(0)
                } catch (_: Exception) {

                }
                // A backup record wins over every other folder rule; if converting it fails, the
                // folder falls through to the emulator check.
                if(dbReadResult != null) {
                    try {
                        val appModel = AppModel()
                        appModel.parseFromDownloadEntity(dbReadResult)
                        return@withContext appModel
                    } catch (_: Exception) {
                    }
                }
                // This is the grandparent folder's name. For /x/emuGame/Snes/MyGame it is
                // "emuGame", so a folder two levels under emuGame is taken as an emulator game
                // named after itself. With no grandparent, the "null" fallback does not match.
                val directPath = gameFile.parentFile?.parentFile?.name ?:"null"
                if(directPath + "/" == "emuGame/") {
                    val appModel = AppModel()
                    appModel.appName = gameFile.name
                    appModel.platformDefault = 2
                    return@withContext appModel
                }
            }
            // Anything not named .apk is treated as a zip archive, and this includes folders that
            // matched neither rule.
            if(!gameFile.extension.equals("apk", ignoreCase = true)) {
                return@withContext readGameInfoByZipFile(gameFile)
            } else {
                return@withContext readGameInfoByApkFile(gameFile)
            }
    }

    /**
     * 通过ZIP文件路径获取游戏信息
     * @param file ZIP文件
    */
    suspend fun readGameInfoByZipFile(file: File): AppModel? = withContext(Dispatchers.IO) {
        var zipFile: ZipFile? = null
        try {
            // Entry names are decoded as GBK, so archives written with that encoding list their
            // names correctly.
            zipFile = ZipFile(file.absolutePath, "GBK")
            val enumeration = zipFile.entries
            if (enumeration == null) {
                zipFile.close()
                return@withContext null
            }
            // Sums the declared size of every entry, not only the APK; for example, a 40 MB APK
            // plus 10 MB of data gives 50 MB.
            var unzipSize = 0L
            var apkFile: File? = null
            var appModel: AppModel? = null
            while (enumeration.hasMoreElements()) {
                val zipEntry = enumeration.nextElement() ?: continue
                val entryName = zipEntry.name ?: continue
                unzipSize += zipEntry.size
                // Only the first APK entry that parses into a model is used; if one fails, the
                // next APK entry is tried and overwrites the same temp file.
                if (appModel == null && entryName.endsWith(".apk", ignoreCase = true)) {
                    apkFile = unzipTempApkFile(zipFile, zipEntry)
                    if (apkFile != null) {
                        appModel = DeviceUtil.getApkAppModel(AppContext.getAppContext(), apkFile.path)
                        if (appModel!= null) {
                            try {
                                val appIconDrawable = DeviceUtil.getApkIcon(AppContext.getAppContext(), apkFile.absolutePath);
                                if (appIconDrawable != null) {
                                    // The icon is named after the archive path, not the extracted
                                    // APK, so each archive keeps its own icon even though the APK
                                    // temp file is shared.
                                    val appIconPath = unzipTempIconFile(appIconDrawable, "${file.absolutePath.hashCode()}.png")
                                    if (appIconPath != null) {
                                        appModel.appIcon = "file://${appIconPath}"
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }
            zipFile.close()
            // An archive with no APK that parses gives null, even when it has other entries.
            if(appModel == null) {
                return@withContext null
            }
            appModel.unzipSize = unzipSize
            // fileSize is the archive's own size on disk, while unzipSize is the total of its
            // contents.
            appModel.fileSize = file.getSizeBytes()
            appModel.platform = 1
            return@withContext appModel

        } catch (e: IOException) {
            e.printStackTrace()
            return@withContext null
        } finally {
            try {
                zipFile?.close()
            } catch (_: IOException) {
            }
        }
    }
}
