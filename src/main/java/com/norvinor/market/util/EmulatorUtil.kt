/*
 * Connects downloaded games to separately installed emulator apps. EmuType maps numeric class
 * types to cache directory names, aliases and file suffixes, and most methods here start from such
 * a number, using the emulators registered in EmulatorSharePreference to find package names and
 * titles. Launch, reset, delete, archive export and file-info requests go out as Intents, mostly
 * through JumpTaskActivity with a fixed set of extraMarket extras, or to custom-scheme URIs whose
 * host is the emulator package. attachUserExtras adds account and device values, and grantFileUri
 * gives the target package access to files first. Folder probes sort unpacked game directories by
 * the files they hold, and the suspend wrappers move file, image and database work onto background
 * dispatchers.
 */
package com.norvinor.market.util

import com.norvinor.market.util.deleteDataAndFile as deleteDataAndFileWork
import com.norvinor.market.util.deleteEmuGame as deleteEmuGameWork
import com.norvinor.market.util.deleteOpenBORGameFile as deleteOpenBORGameFileWork
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.storage.AppFileUtils
import com.norvinor.core.AppContext
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.kotlin.isPackageInstalled
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.getScope
import com.norvinor.market.bt.util.DeviceIdHelper
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.AppLogger.saveLogToFile
import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.AppApplication
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.database.entity.view.LaunchWithAppAndVersion
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.util.EmulatorManagerHelper
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment
import com.norvinor.market.main.ui.task.JumpTaskActivity
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.work.manager.LaunchCallManager
import com.norvinor.market.work.util.getLaunchKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.activities.AppSettings
import java.io.File
import kotlin.math.abs
import android.graphics.Bitmap
import android.os.Environment
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.dao.AppDao
import app.common.StatusChecks
import com.bumptech.glide.Glide

/**
 * A single shared instance is reached through instance or getInstance(). The class declares no
 * properties of its own, so every value it works with comes from EmulatorSharePreference, the
 * database, AppSettings or the arguments.
 */
class EmulatorUtil {

    companion object {
        val instance: EmulatorUtil
            @JvmName("instance") get() = SingletonHolder.instance

        @JvmStatic
        fun getInstance(): EmulatorUtil = SingletonHolder.instance
    }

    /**
     * The nested object is created on first access, and JVM class initialization makes that
     * creation happen once, even when several threads reach it at the same time.
     */
    private object SingletonHolder {
        val instance = EmulatorUtil()
    }

    /**
     * 模拟器类型
     * @property emuType Int 模拟器类型数字
     * @property cacheDirectoryName String 默认缓存目录名（如 "psp", "dc"）
     * @property alias String 类型别名（如 "PSP", "PS1", "GBA"）
     * @property extensions Array<String> 支持的关联文件后缀列表，格式如 ["zip", "iso", "cso"]
     * @property extensionsForUpload Array<String> 上传时支持的后缀列表
     */
    enum class EmuType(
        val emuType: Int,
        val cacheDirectoryName: String,
        val alias: String,
        val extensions: Array<String>,
        val extensionsForUpload: Array<String>,

        /** 是否需要指定 ROM 名称 */
        val isNeedRomName: Boolean,

        /** 是否忽略解压 */
        val isIgnoredUnzip: Boolean
    ) {
        /**
         * The first number of each constant is the class type used by every lookup below and
         * compared with the classType of download and launch records. Ids run from 1 to 33 without
         * gaps, with PC_CLOUD at 99. An empty cacheDirectoryName means the type has no default
         * cache folder. Entries starting with FOLDER_ are tags read by getFolderExtensionTag, not
         * real file suffixes.
         */
        JAVA(1, "java", "JAVA", arrayOf("jar"), arrayOf("jar"), false, false),
        PSP(2, "psp", "PSP", arrayOf("iso", "cso", "elf", "zip"), arrayOf("zip"), true, false),
        GBA(3, "", "GBA", arrayOf("gba", "zip"), arrayOf("zip"), false, false),
        FC(4, "fc", "FC", arrayOf("nes", "zip"), arrayOf("zip"), false, false),
        ARCADE(5, "mameArcade", "ARCADE", arrayOf("zip"), arrayOf("zip"), true, false),
        SFC(6, "", "SFC", arrayOf("zip", "sfc", "smc", "swc", "fig", "snes"), arrayOf("zip"), false, false),
        MAME(7, "MAME", "MAME", arrayOf("zip"), arrayOf("zip"), true, false),
        MamePlus(8, "MAME+", "MamePlus", arrayOf("zip"), arrayOf("zip"), true, false),
        NDS(9, "nds", "NDS", arrayOf("zip", "nds"), arrayOf("zip"), false, false),
        GBC(10, "", "GBC", arrayOf("gb", "gbc", "zip"), arrayOf("zip"), false, false),
        MD(11, "md", "MD", arrayOf("zip", "smd", "md", "bin", "gen", "iso", "chd", "FOLDER_MD"), arrayOf("zip"), false, false),
        THREE_DS(12, "", "3DS", arrayOf("cia", "zip", "3ds", "cci", "cxi", "3dsx"), arrayOf("zip"), true, false),
        /**
         * WII and NGC share the directory name "dolphin", so findByDirectoryName("dolphin")
         * returns WII, the one declared first.
         */
        WII(13, "dolphin", "WII", arrayOf("zip", "gcm", "tgc", "iso", "ciso", "gcz", "wbfs", "wia", "rvz", "wad", "dol", "elf", "dff"), arrayOf("zip"), true, false),
        NGC(14, "dolphin", "NGC", arrayOf("zip", "iso", "nrg", "gcm"), arrayOf("zip"), true, false),
        ONS(15, "", "ONS", arrayOf("zip", "FOLDER_ONS"), arrayOf("zip"), false, false),
        RPG(16, "", "RM2K", arrayOf("zip", "FOLDER_RPG"), arrayOf("zip"), false, false),
        PS1(17, "ps1", "PS1", arrayOf("zip", "iso", "img", "FOLDER_PS1"), arrayOf("zip"), true, false),
        /**
         * DC is the only constant with isIgnoredUnzip set to true.
         */
        DC(18, "dc", "DC", arrayOf("zip", "FOLDER_DC"), arrayOf("zip"), true, true),
        N64(19, "", "N64", arrayOf("zip", "n64", "z64"), arrayOf("zip"), false, false),
        SS(20, "ss", "SS", arrayOf("zip", "FOLDER_SS"), arrayOf("zip"), false, false),
        OPEN_BOR(21, "openbor", "OpenBOR", arrayOf("zip", "pak"), arrayOf("zip"), false, false),
        PS2(22, "", "PS2", arrayOf("bin", "iso", "chd", "cso", "gz"), arrayOf("chd"), true, false),
        SMS(23, "", "SMS", arrayOf("zip", "sms"), arrayOf("zip"), false, false),
        /**
         * NS has an empty upload list, so getExtensionsForUploadByType(24) returns an empty array
         * rather than null.
         */
        NS(24, "", "NS", arrayOf("nro", "nso", "nca", "xci", "nsp"), arrayOf(), true, false),
        PCE(25, "pce", "PCE", arrayOf("zip", "pce", "sgx", "FOLDER_PCE"), arrayOf("zip"), false, false),
        DOS(26, "dos", "DOS", arrayOf("zip", "dosz", "FOLDER_DOS"), arrayOf("zip"), false, false),
        SYMBIAN_V3(27, "symbian/EKA2L1_s60v3", "塞班S60v3", arrayOf("zip", "sis", "sisx", "n-gage"), arrayOf("zip", "sis", "sisx"), false, false),
        SYMBIAN_V1(28, "symbian/EKA2L1_s60v1", "塞班S60v1", arrayOf("zip", "sis", "sisx", "FOLDER_SYMBIAN_V1"), arrayOf("zip", "sis", "sisx"), false, false),
        SYMBIAN3(29, "symbian/EKA2L1_symbian3", "塞班3", arrayOf("zip", "sis", "sisx"), arrayOf("zip", "sis", "sisx"), false, false),
        PSV(30, "", "PSV", arrayOf("azip"), arrayOf("azip"), true, false),
        SYMBIAN_V2(31, "symbian/EKA2L1_s60v2", "塞班s60v2", arrayOf("zip", "sis", "sisx"), arrayOf("zip", "sis", "sisx"), false, false),
        NGP(32, "ngp", "NGP", arrayOf("zip", "ngc", "ngp", "npc", "ngpc"), arrayOf("zip", "ngc", "ngp", "npc", "ngpc"), false, false),
        WSC(33, "wsc", "WSC", arrayOf("zip", "ws", "wsc", "bin"), arrayOf("zip", "ws", "wsc", "bin"), false, false),
        /**
         * PC_CLOUD declares no extensions, so isSupported returns false for every file name with
         * class type 99.
         */
        PC_CLOUD(99, "", "云游戏", arrayOf(), arrayOf(), false, false);


        companion object {
            /**
             * 根据类型获取别名
             * @param classType 模拟器类型
             * @return String? 别名，未找到返回 null
             */
            fun getAliasByType(classType: Int): String? {
                // Each lookup in this companion scans values() linearly, and values() builds a
                // fresh copy of the 34 constants on every call. An id that is not declared, such
                // as 0 or a negative number, gives null.
                return values().find { it.emuType == classType }?.alias
            }

            /**
             * 根据模拟器类型查找 EmuType，未找到返回 null
             */
            fun getByTypeId(classType: Int): EmuType? {
                // Gives the same result as findByType further down; both scan for the first
                // constant whose emuType equals the argument.
                return values().find { it.emuType == classType }
            }

            /**
             * 根据别名查找 EmuType
             * @param alias 别名（如 "PSP", "PS1"）
             * @return EmuType? 找到的类型，未找到返回 null
             */
            fun findByAlias(alias: String): EmuType? {
                // The comparison is case-sensitive: "psp" finds nothing, and the non-ASCII Symbian
                // aliases have to match exactly as declared.
                return values().find { it.alias == alias }
            }

            /**
             * 根据目录名查找 EmuType。
             * 若目录名含 "/" 则精确匹配（忽略大小写）；否则按前缀匹配。
             */
            fun findByDirectoryName(referenceDirectoryName: String): EmuType? {
                // The check on "/" is made per constant but depends only on the argument.
                // "symbian/EKA2L1_s60v3" takes the exact, case-insensitive branch and gives
                // SYMBIAN_V3. "ps" takes the prefix branch and gives PSP, because PSP is declared
                // before PS1.
                return values().find {
                    if (referenceDirectoryName.contains("/")) {
                        it.cacheDirectoryName.equals(referenceDirectoryName, true)
                    } else {
                        it.cacheDirectoryName.startsWith(referenceDirectoryName, true)
                    }
                }
            }

            /**
             * 根据类型获取关联文件后缀列表
             * @param classType 模拟器类型
             * @return Array<String>? 后缀列表，未找到返回 null
             */
            fun getExtensionsByType(classType: Int): Array<String>? {
                // Returns the array held by the constant itself, so a caller that changes it
                // changes the enum's data.
                return values().find { it.emuType == classType }?.extensions
            }

            /**
             * 根据类型获取上传时的后缀列表
             * @param classType 模拟器类型
             * @return Array<String>? 上传后缀列表，未找到返回 null
             */
            fun getExtensionsForUploadByType(classType: Int): Array<String>? {
                // Returns null for an unknown id and an empty array for NS.
                return values().find { it.emuType == classType }?.extensionsForUpload
            }

            /**
             * 判断缓存目录名是否包含子目录
             * @param emuType 模拟器类型
             * @return Boolean 是否包含子目录
             */
            fun hasSubDirectory(emuType: EmuType): Boolean {
                // Among the declared constants, only the four Symbian types have a "/" in their
                // directory name.
                return emuType.cacheDirectoryName.contains("/")
            }

            fun findByType(classType: Int): EmuType? {
                return values().find {
                    it.emuType == classType
                }
            }
        }
    }

    /** 获取所有模拟器 */
    fun getAllEmulators(): List<EmulatorEntity> = EmulatorSharePreference.getAllEmulators()

    /**
     * 根据模拟器类型查找（取绝对值）
     * @param emuType 模拟器类型
     * @return 找到的模拟器实体，未找到返回 null
     */
    fun findEmulatorByType(emuType: Int): EmulatorEntity? {
        // abs makes -17 and 17 find the same registered emulator, and the first match in the list
        // wins. abs(Int.MIN_VALUE) stays negative, so that input never matches a positive id.
        val absEmuType = abs(emuType)
        return getAllEmulators().find { it.emuType == absEmuType }
    }

    fun getEmulatorName(emuType: Int): String {
        // The fallback text keeps the argument as passed, so -5 shows as "-5" and not as 5.
        return findEmulatorByType(emuType)?.emuName ?: "未知类型$emuType"
    }

    /**
     * Unlike findEmulatorByType this does not take the absolute value. A negative id, an unknown
     * id and a type such as GBA with no cache folder all give an empty string.
     */
    fun getEmulatorDirectory(emuType: Int): String =
        EmuType.findByType(emuType)?.cacheDirectoryName.orEmpty()

    fun getEmulatorTitle(emuType: Int): String {
        // Uses the same lookup as getEmulatorName, with a different fallback text for unregistered
        // types.
        return findEmulatorByType(emuType)?.title ?: "未知模拟器$emuType"
    }

    /** 根据模拟器包名查找显示标题，未找到返回 "未知模拟器${packageName}" */
    fun getEmulatorTitleByPackage(packageName: String): String =
        findEmulatorByPackage(packageName)?.title ?: "未知模拟器$packageName"

    /** 根据包名查询已注册模拟器列表，返回第一项或 null */
    private fun findEmulatorByPackage(packageName: String): EmulatorEntity? =
        EmulatorSharePreference.getEmulators().find { it.packageName == packageName }

    /**
     * 构建跳转到模拟器常规入口的 Intent。
     * 优先使用专用入口（com.norvinor.EntryActivity），若设备未注册该 Activity 则降级到 Scheme 模式
     * （aiwu://packageName/entryActivity）。
     */
    internal fun buildEntryIntent(packageName: String): Intent {
        // The Intent names the component explicitly, so it can only reach that class inside the
        // given package.
        val viewIntent = Intent(Intent.ACTION_VIEW)
            .setClassName(packageName, "com.norvinor.EntryActivity")
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category. An empty
        // result, whether the package lacks that activity or is not installed, leads to the scheme
        // Intent instead.
        val resolvedList = AppApplication.getInstance().packageManager
            .queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resolvedList.isNotEmpty()) return viewIntent
        return buildSchemeIntent(packageName)
    }

    /**
     * The emulator package is the URI host and entryActivity is the path, so the system resolves
     * whichever installed app declares a filter for that URI.
     */
    private fun buildSchemeIntent(packageName: String): Intent =
        Intent(Intent.ACTION_VIEW, "aiwu://$packageName/entryActivity".toUri())

    /** 从 AppModel 构建跳转到模拟器并加载游戏的 Intent */
    private fun buildLaunchIntentFromModel(packageName: String, filePath: String, appModel: AppModel): Intent {
        // The model's app id goes in as both app id and game id, and its packageName fills the rom
        // name slot of buildJumpIntent.
        return buildJumpIntent(
            packageName,
            filePath,
            appModel.appName ?: "",
            appModel.getAppId(),
            appModel.getAppId(),
            appModel.packageName
        )
    }

    /** 从启动记录构建跳转到模拟器并加载游戏的 Intent */
    private fun buildLaunchIntentFromLaunch(
        packageName: String,
        filePath: String,
        launchWithAppAndVersion: LaunchWithAppAndVersion
    ): Intent {
        // As with the model variant, the record's appId fills both id extras and its packageName
        // becomes the rom name.
        return buildJumpIntent(
            packageName,
            filePath,
            launchWithAppAndVersion.appName ?: "",
            launchWithAppAndVersion.appId,
            launchWithAppAndVersion.appId,
            launchWithAppAndVersion.packageName
        )
    }

    /**
     * The top-level deleteDataAndFile is imported under the alias deleteDataAndFileWork because an
     * unqualified call inside this class would resolve to this member and call itself. This
     * overload only moves the work onto Dispatchers.IO and returns the top-level function's
     * Boolean.
     */
    private suspend fun deleteDataAndFile(
        appId: Long,
        platform: Int,
        versionCode: Long,
        isDeleteByEmulator: Boolean,
        isNeedDeleteDirectory: Boolean
    ): Boolean = withContext(Dispatchers.IO) {
        deleteDataAndFileWork(appId, platform, versionCode, isDeleteByEmulator, isNeedDeleteDirectory)
    }

    /**
     * Same alias reason as above, for the overload that takes a whole download record.
     */
    private suspend fun deleteDataAndFile(
        downloadTask: DownloadWithAppAndVersion,
        isDeleteByEmulator: Boolean,
        isNeedDeleteDirectory: Boolean
    ): Boolean = withContext(Dispatchers.IO) {
        deleteDataAndFileWork(downloadTask, isDeleteByEmulator, isNeedDeleteDirectory)
    }

    /**
     * 删除游戏文件所在目录。
     * 非模拟器删除时：路径为目录则删除该目录；路径不存在或不是目录时删除其父目录。
     * 模拟器删除且需要删除目录时：删除其父目录。
     */
    internal fun deleteGameFile(filePath: String, isDeleteByEmulator: Boolean, isNeedDeleteDirectory: Boolean) {
        // The directory check is taken before the first delete, so removing a directory leaves
        // its parent in place. For a file path, or a path that is missing, only
        // the parent is removed. For emulator deletes, the parent is removed only when
        // isNeedDeleteDirectory is set. Any exception is printed and swallowed.
        try {
            val file = File(filePath)
            val isExistingDirectory = file.exists() && file.isDirectory
            if (!isDeleteByEmulator && isExistingDirectory) {
                FileUtils.deleteFile(file)
            }
            if (!isDeleteByEmulator && !isExistingDirectory
                || isDeleteByEmulator && isNeedDeleteDirectory
            ) {
                FileUtils.deleteFile(file.parentFile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The alias deleteOpenBORGameFileWork keeps this call from resolving to the member of the same
     * name. The work runs on Dispatchers.IO and its result is dropped.
     */
    private suspend fun deleteOpenBORGameFile(appId: Long, platform: Int, versionCode: Long) {
        withContext(Dispatchers.IO) { deleteOpenBORGameFileWork(appId, platform, versionCode) }
    }

    private suspend fun deleteOpenBORGameFile(downloadTask: DownloadWithAppAndVersion) {
        withContext(Dispatchers.IO) { deleteOpenBORGameFileWork(downloadTask) }
    }

    /** 启动模拟器 */
    internal fun launchEmulator(
        context: Context,
        classType: Int,
        packageName: String,
        filePath: String,
        gameName: String,
        appId: Long,
        gameId: Long,
        romName: String?
    ) {
        // The check only fails for PS2 and PSV. In that case an alert has already been shown, and
        // the method returns after logging, without starting anything.
        if (!checkEmulatorSignature(context, classType, packageName)) {
            saveLogToFile("模拟器不存在", "$packageName 未检测到本地已安装的模拟器", null)
            return
        }
        saveLogToFile("启动模拟器", "$gameName;$packageName")
        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission. Any exception it
        // throws is printed, and the launch goes ahead anyway.
        try {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)
                ?.killBackgroundProcesses(packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The game is not sent to the emulator directly: the Intent targets JumpTaskActivity,
            // carrying the emulator package as the extra_launch_package_name extra.
            context.startActivity(
                buildJumpIntent(
                    packageName,
                    filePath,
                    gameName,
                    appId,
                    gameId,
                    romName
                )
            )
        } catch (e: Exception) {
            saveLogToFile("启动模拟器失败", e.message ?: e.stackTraceToString(), e)
            e.printStackTrace()
            // The toast shows the exception's cause when present, else its message, else the
            // exception itself.
            NormalUtil.showToast(context, "启动模拟器应用失败," + (e.cause ?: e.message ?: e))
        }
    }

    /** 通过 Scheme 入口让模拟器重置设置 */
    private fun resetEmulator(
        context: Context,
        classType: Int,
        packageName: String,
        filePath: String?,
        downloadEntity: DownloadWithAppAndVersion?
    ) {
        // Same gate as in launchEmulator: only PS2 and PSV packages can be rejected here.
        if (!checkEmulatorSignature(context, classType, packageName)) {
            return
        }
        try {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)
                ?.killBackgroundProcesses(packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The reset request uses the scheme entry directly and is marked by extraMarketAction
            // 3, in the same way that the delete request sends action 2.
            buildSchemeIntent(packageName).attachUserExtras().apply {
                putExtra("extraMarketPath", filePath)
                putExtra("extraMarketAction", 3)
                putExtra("extraMarketGameName", downloadEntity?.appName ?: "")
                // Imported games send game id 0 and other games send their appId. With no download
                // record, both id extras are null.
                putExtra("extraMarketGameId", if (downloadEntity?.isImported == true) 0L else downloadEntity?.appId)
                putExtra("extraMarketAppId", downloadEntity?.appId)
            }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).run {
                context.startActivity(this)
            }
        } catch (e: Exception) {
            // Every failure, including no app handling the URI, shows the same not-supported
            // toast.
            e.printStackTrace()
            NormalUtil.showToast(context, "该模拟器暂时不支持重置设置")
        }
    }

    /**
     * 显示模拟器管理对话框，完成后导出下载的存档
     * @param fragmentManager FragmentManager
     * @param context Context
     * @param localPackageName 模拟器包名
     * @param archiveEntity 游戏存档实体
     * @param downloadTask 下载任务
     * @param emulatorModel 模拟器模型
     */
    internal fun showDownloadManagerDialog(
        fragmentManager: FragmentManager,
        context: Context,
        localPackageName: String,
        archiveEntity: GameArchiveEntity,
        downloadTask: DownloadWithAppAndVersion,
        emulatorModel: AppModel,
    ) {
        // The lambda is built before the branch so that both UI paths export the same archive once
        // the emulator step finishes. The unzip path is preferred over the download path.
        val onComplete = {
            val unzipPath = downloadTask.unzipPath
            exportDownloadArchive(
                context,
                localPackageName,
                archiveEntity,
                unzipPath ?: downloadTask.downloadPath
            )
        }
        // In handheld mode no dialog is shown. If no Activity can be found from the context,
        // nothing happens, and the export never runs.
        if (ModelUtil.isHandheldMode()) {
            ActivityUtils.findActivity(context)?.let {
                EmulatorManagerHelper.resolveEmulatorVersion(
                    it, emulatorModel, null, false, false, onComplete
                )
            }
            return
        }
        // The null and the two false arguments are passed in the same order as to
        // resolveEmulatorVersion in the handheld branch.
        EmulatorManagerDialogFragment.createInstance(
            emulatorModel,
            null,
            false,
            false
        ).apply {
            setOnCompleteListener(onComplete)
            if (this.isAdded) {
                dismiss()
            }
            show(fragmentManager, null)
        }
    }

    /**
     * 跳转到模拟器导出下载的存档
     * @param context 上下文
     * @param packageName 模拟器包名
     * @param gameArchiveEntity 游戏存档实体
     * @param localPath 导出路径
     */
    internal fun exportDownloadArchive(
        context: Context,
        packageName: String,
        gameArchiveEntity: GameArchiveEntity,
        localPath: String?
    ) {
        // The request goes to the emulator's exportDownloadArchive path with the user extras
        // attached. A null localPath is still put as an extra.
        Intent(
            Intent.ACTION_VIEW,
            "aiwu://${packageName}/exportDownloadArchive".toUri()
        ).attachUserExtras().apply {
            putExtra("extraMarketPath", localPath)
            putExtra("extraMarketGameName", gameArchiveEntity.gameName)
            // The archive's gameId fills both the game id and the app id extras.
            putExtra("extraMarketGameId", gameArchiveEntity.gameId)
            putExtra("extraMarketAppId", gameArchiveEntity.gameId)

            putExtra("archive_id", gameArchiveEntity.id)

            // The emulator gets the archive's fileLink under "file" and the game's package name as
            // rom_name.
            putExtra("file", gameArchiveEntity.fileLink)
            putExtra("rom_name", gameArchiveEntity.gamePackageName)

            // NEW_TASK lets this start from a non-Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.apply {
            // When no app handles the URI, startActivity throws ActivityNotFoundException. The
            // user is then asked to upgrade the emulator.
            try {
                context.startActivity(this)
            } catch (e: Exception) {
                NormalUtil.showToast(
                    context,
                    "当前模拟器不支持存档下载，请先升级模拟器"
                )
                e.printStackTrace()
            }
        }
    }

    /** 检查模拟器签名是否匹配（仅 PS2、PSV） */
    private fun checkEmulatorSignature(
        context: Context,
        emuType: Int,
        packageName: String
    ): Boolean {
        // Only class types 22 (PS2) and 30 (PSV) are checked; every other type returns true at
        // once.
        if (emuType == EmuType.PS2.emuType || emuType == EmuType.PSV.emuType) {
            // The SHA1 signature of the installed package, as returned by AppFileUtils, is
            // compared as a string with the fixed value below. A null result counts as a mismatch.
            val currentSign = AppFileUtils.getSignature(context, packageName, "SHA1")
            var appName = AppFileUtils.getAppName(context, packageName)
            if (appName == null) {
                // Falls back to a generic name so that the alert text is still complete when the
                // app label cannot be read.
                appName = "应用"
            }

            val emulatorName = getEmulatorName(emuType)
            val title = getEmulatorTitle(emuType)
            // On a mismatch the user is told to reinstall, and false stops the launch or reset
            // that called this check.
            if ("f439bac87b2511467ca066d04890910ec47a9d01" != currentSign) {
                NormalUtil.showAlertDialog(
                    context,
                    "检测到您安装的" + emulatorName + "模拟器不支持一键启动，建议您卸载" + appName
                            + "后重新安装" + title
                )
                return false
            }
        }
        return true
    }

    /**
     * 删除模拟器游戏
     * @param downloadTask DownloadWithAppAndVersion 下载任务
     * @param isDeleteByEmulator Boolean 是否由模拟器删除
     * @param isNeedDeleteDirectory Boolean 是否需要删除目录
     */
    suspend fun deleteEmuGame(
        downloadTask: DownloadWithAppAndVersion,
        isDeleteByEmulator: Boolean,
        isNeedDeleteDirectory: Boolean
    ) {
        // deleteEmuGameWork takes isDeleteByEmulator first and the download record second, unlike
        // this method's parameter order. Calling it through the alias keeps it from resolving to
        // this member.
        withContext(Dispatchers.IO) {
            deleteEmuGameWork(isDeleteByEmulator, downloadTask, isNeedDeleteDirectory)
        }
    }

    /** 构建让模拟器读取文件信息的 Intent（aiwu://packageName/getInfoActivity） */
    fun buildGetInfoIntent(packageName: String, uriList: ArrayList<Uri>) = Intent(
        Intent.ACTION_VIEW,
        "aiwu://$packageName/getInfoActivity".toUri()
    ).apply {
        // The list is put under extraMarketPathUriList. The Uris have to be granted to the package
        // beforehand, as buildGetInfoIntentForFiles does.
        putExtra("extraMarketPathUriList", uriList)
    }

    /** 构建让模拟器读取文件信息的 Intent，无法转为 Uri 的路径跳过 */
    fun buildGetInfoIntentForFiles(packageName: String, vararg filePaths: String): Intent {
        // Paths that do not exist, cannot be read or fail to convert are skipped. If every path
        // fails, an Intent with an empty list is still returned.
        val uriList = ArrayList<Uri>()
        filePaths.forEach { p ->
            fileToUri(p, packageName)?.let { uriList.add(it) }
        }
        return buildGetInfoIntent(packageName, uriList)
    }

    /** 获取本地已安装的模拟器实体 */
    suspend fun getLocalEmulatorEntity(emuType: Int): EmulatorEntity? = withContext(Dispatchers.Default) {
        // Runs on Dispatchers.Default. An unregistered type returns null before any package check.
        val emulator = findEmulatorByType(emuType) ?: return@withContext null

        val defaultPkg = emulator.packageName
        // The registered default package wins whenever it is installed.
        if (defaultPkg.isPackageInstalled()) return@withContext emulator

        // Otherwise the first other registered package that is installed is used. orEmpty turns
        // "none found" into an empty string, which is then checked.
        val newPkg = EmulatorSharePreference.getEmulatorPackageNames(emuType)
            .firstOrNull { it != defaultPkg && it.isPackageInstalled() }
            .orEmpty()

        if (newPkg.isEmpty()) return@withContext null
        return@withContext EmulatorSharePreference.getEmulatorByPackage(emuType, newPkg)
    }

    /** 获取指定模拟器类型的包名 */
    fun getEmulatorPackageName(emuType: Int): String {
        // An unregistered type gives an empty string, not null.
        return findEmulatorByType(emuType)?.packageName ?: ""
    }

    /** 按优先级获取文件夹扩展类型标识 */
    fun getFolderExtensionTag(extension: Array<String>?): String {
        if (extension == null) return ""
        // The tags are tested in a fixed priority order. Each EmuType carries at most one FOLDER_
        // tag, so for example MD's extensions give "FOLDER_MD", and a list without a tag gives "".
        return when {
            extension.contains("FOLDER_ONS") -> "FOLDER_ONS"
            extension.contains("FOLDER_RPG") -> "FOLDER_RPG"
            extension.contains("FOLDER_PS1") -> "FOLDER_PS1"
            extension.contains("FOLDER_DC") -> "FOLDER_DC"
            extension.contains("FOLDER_SS") -> "FOLDER_SS"
            extension.contains("FOLDER_PCE") -> "FOLDER_PCE"
            extension.contains("FOLDER_DOS") -> "FOLDER_DOS"
            extension.contains("FOLDER_SYMBIAN_V1") -> "FOLDER_SYMBIAN_V1"
            extension.contains("FOLDER_MD") -> "FOLDER_MD"
            else -> ""
        }
    }

    /**
     * 跳转到模拟器删除指定游戏文件
     * @param activity FragmentActivity 上下文
     * @param packageName String 模拟器包名
     * @param isSaveArchive Boolean 是否保留存档
     * @param filePath String 游戏文件路径
     * @param isImport Boolean 是否为导入的游戏
     * @param appId Long 游戏 ID
     * @param callback ((resultCode: Int, data: Intent?) -> Unit)? 结果回调
     */
    fun goDeleteSupportByEmulator(
        activity: FragmentActivity,
        packageName: String,
        isSaveArchive: Boolean,
        filePath: String,
        isImport: Boolean,
        appId: Long,
        callback: ((resultCode: Int, data: Intent?) -> Unit)?
    ) {
        try {
            // The delete request targets the emulator's deleteGameFile path with action 2.
            // isDeleteGameFileSupported checks this same URI.
            val extra = Intent(
                Intent.ACTION_VIEW,
                "aiwu://${packageName}/deleteGameFile".toUri()
            ).apply {
                // Imported games send game id 0, so the emulator gets no catalog id for them. The
                // real appId still goes under extraMarketAppId.
                putExtra("extraMarketGameId", if (isImport) 0L else appId)
                putExtra("extraMarketAppId", appId)
                putExtra("extraMarketAction", 2)
                putExtra("extraKeepSaves", isSaveArchive)

                // The inner try lets a failure while building Uris still send the request, with
                // only the extras added before the failure.
                try {
                    putExtra("extraMarketPath", filePath)

                    val gameFile = File(filePath)
                    // Uris are only granted for a path that exists. The plain path extra above is
                    // sent either way.
                    if (gameFile.exists()) {
                        var gameParentFile: File? = null
                        // A directory path is granted as the directory Uri only. A file path is
                        // granted as a file Uri, and its parent is granted as the directory Uri.
                        if (gameFile.isDirectory) {
                            gameParentFile = gameFile
                        } else {
                            gameParentFile = gameFile.parentFile
                            grantFileUri(gameFile, packageName)?.let {
                                putExtra("extraMarketGameFilePathUri", it)
                            }
                        }

                        gameParentFile?.let {
                            grantFileUri(it, packageName)?.let {
                                putExtra("extraMarketGameDirPathUri", it)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // The emulator's result code and data are passed on unchanged. With a null callback
            // the result is ignored.
            ActivityMessenger.startActivityForResult(activity, extra) { resultCode, data ->
                callback?.invoke(resultCode, data)
            }
        } catch (e: Exception) {
            // Any failure in building or starting the request, including no matching activity,
            // ends in a toast event.
            e.printStackTrace()
            EventManager.getInstance().sendToastEvent("跳转模拟器进行删除操作失败")
        }
    }

    /** 跳转到模拟器查看游戏文件，用 requestCode 区分回调 */
    fun startGetInfoActivity(activity: AppCompatActivity, requestCode: Int, packageName: String, uriList: List<Uri>) {
        try {
            // The list is copied because buildGetInfoIntent takes an ArrayList. The requestCode
            // comes back in the caller's onActivityResult.
            activity.startActivityForResult(
                buildGetInfoIntent(packageName, ArrayList(uriList)),
                requestCode
            )
        } catch (e: Exception) {
            // Any launch failure, including a missing target app, shows the not-found tip.
            e.printStackTrace()
            NormalUtil.showTip(activity, "找不到指定的应用")
        }
    }

    /** 跳转到模拟器查看游戏文件，用 requestCode 区分回调 */
    fun startGetInfoForFragment(fragment: Fragment, requestCode: Int, packageName: String, vararg filePaths: String) {
        try {
            // buildGetInfoIntentForFiles grants the files to the package before the Intent is
            // built, so the grants are made even if the start then fails.
            fragment.startActivityForResult(
                buildGetInfoIntentForFiles(packageName, *filePaths),
                requestCode
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Unlike startGetInfoActivity, the failure message goes through EventManager rather
            // than straight to the UI.
            EventManager.getInstance().sendToastEvent("找不到指定的应用")
        }
    }

    /**
     * 重置模拟器设置，模拟器未安装时提示
     * @param context 上下文
     * @param classType 模拟器类型
     * @param emulatorPackageName 模拟器包名
     * @param gameFilePath 游戏文件路径
     * @param downloadTask 下载任务
     */
    fun resetEmulatorSettings(
        context: Context,
        classType: Int,
        emulatorPackageName: String?,
        gameFilePath: String?,
        downloadTask: DownloadWithAppAndVersion?
    ) {
        // A null or empty package and a package that is not installed give the same message to the
        // user.
        if (emulatorPackageName.isNullOrEmpty()) {
            NormalUtil.showToast(context, "检测到本地未安装该模拟器")
            return
        }
        if (!emulatorPackageName.isPackageInstalled()) {
            NormalUtil.showToast(context, "检测到本地未安装该模拟器")
            return
        }
        // resetEmulator still applies the signature check for PS2 and PSV before sending the
        // request.
        resetEmulator(context, classType, emulatorPackageName, gameFilePath, downloadTask)
    }

    suspend fun goEmulatorShareArchive(
        context: Context,
        archiveEntity: GameArchiveEntity?,
        fragmentManager: FragmentManager,
        downloadButton: ProgressBar? = null
    ) {
        // The archive sharing runs on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            shareArchiveToEmulator(archiveEntity, context, downloadButton, fragmentManager)
        }
    }

    /**
     * 启动模拟器
     * @param context Context 上下文
     * @param filePath String 游戏路径
     * @param classType Int 模拟器类型
     * @param packageName String 模拟器包名
     * @param downloadTask DownloadWithAppAndVersion 下载任务
     */
    suspend fun goEmulatorStartApp(
        context: Context,
        filePath: String,
        classType: Int,
        packageName: String,
        downloadTask: DownloadWithAppAndVersion
    ) {
        // Imported games get 0 here, and other games get their appId.
        val adapterEntranceGroupId = if (downloadTask.isImported) 0L else downloadTask.appId
        // isHasExe is true when LaunchCallManager does not count the record's class type as a
        // simulator type. This uses the record's classType, not the classType argument.
        val isHasExe = !LaunchCallManager.isSimulatorType(downloadTask.classType)
        withContext(Dispatchers.IO) {
            goEmulatorStartAppTask(
                isHasExe, filePath, packageName, context, this@EmulatorUtil, classType, downloadTask, adapterEntranceGroupId
            )
        }
    }

    fun isDeleteGameFileSupported(packageName: String) = Intent(
        Intent.ACTION_VIEW,
        "aiwu://$packageName/deleteGameFile".toUri()
    ).let { intent ->
        val packageManager = AppContext.getAppContext().packageManager
        // From API 33 the int-flag overload of queryIntentActivities is deprecated, so the
        // ResolveInfoFlags form is used there.
        if (isOsVersionAtLeast(33)) {
            packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {
            // The result is true when at least one activity can handle the deleteGameFile URI.
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }.size > 0
    }

    // 是否包含 CHD/CDI/GDI/CUE/LST 镜像文件
    fun hasDiscImageFile(folder: File?): Boolean {
        // Missing, non-directory and unreadable folders return false before listing.
        if (folder == null || !folder.exists() || !folder.isDirectory || !folder.canRead()) return false
        val imageExts = mutableListOf(".chd", ".cdi", ".gdi", ".cue", ".lst")
        // listFiles returns null on an I/O error, and the ?. then skips the loop.
        folder.listFiles()?.forEach { child ->
            if (child.isFile && child.canRead()) {
                // forEach and any are inline, so return true exits hasDiscImageFile itself at the
                // first matching file. The Boolean result of any is never used.
                imageExts.any { ext ->
                    if (child.name.endsWith(ext, true)) return true
                    false
                }
            }
        }
        // Reached only when no readable file ends in one of the five suffixes.
        return false
    }

    // 是否包含 EXE/COM/BAT/镜像等 DOS 游戏文件
    fun hasDosGameFile(folder: File?): Boolean {
        if (folder == null || !folder.exists() || !folder.isDirectory || !folder.canRead()) return false
        // Besides executables and disc images, .m3u, .m3u8 and .conf files also mark a folder as a
        // DOS game.
        val gameExts = mutableListOf(
            ".exe", ".com", ".bat", ".iso", ".cue", ".ins", ".img",
            ".ima", ".vhd", ".jrc", ".tc", ".m3u", ".m3u8", ".conf"
        )
        folder.listFiles()?.forEach { child ->
            if (child.isFile && child.canRead()) {
                // As in hasDiscImageFile, the non-local return ends the whole scan at the first
                // matching file.
                gameExts.any { ext ->
                    if (child.name.endsWith(ext, true)) return true
                    false
                }
            }
        }
        return false
    }

    // RPG Maker 游戏: 同时含 RPG_RT.ldb 与 RPG_RT.lmt，或恰有两个其他 RPG_RT.* 文件
    fun isRpgMakerFolder(folder: File?): Boolean {
        if (folder == null || !folder.exists() || !folder.isDirectory || !folder.canRead()) return false
        // The two flags each record one required file, and the counter tallies RPG_RT.* files
        // other than .ini and .exe.
        var containsRpgRtLdb = false
        var containsRpgRtLmt = false
        var rpgRtGameEnginesCount = 0
        folder.listFiles()?.forEach { child ->
            if (child.isFile && child.canRead()) {
                val name = child.name
                // The names are compared case-insensitively, so "rpg_rt.LDB" also sets the first
                // flag.
                if (!containsRpgRtLdb && name.equals("RPG_RT.ldb", true)) {
                    containsRpgRtLdb = true
                } else if (!containsRpgRtLmt && name.equals("RPG_RT.lmt", true)) {
                    containsRpgRtLmt = true
                }
                // The count also includes RPG_RT.ldb and RPG_RT.lmt themselves. For example,
                // RPG_RT.lmt plus RPG_RT.xyz makes 2 and passes at the end, while three such files
                // without the pair fail.
                if (name.startsWith("rpg_rt.", true)) {
                    if (!name.equals("RPG_RT.ini", true) && !name.equals(
                            "RPG_RT.exe",
                            true
                        )
                    ) {
                        rpgRtGameEnginesCount++
                    }
                }
                // Returns as soon as both files have been seen, without counting the rest of the
                // folder.
                if (containsRpgRtLdb && containsRpgRtLmt) return true
            }
        }
        // Exactly two counted files are needed; one or three give false.
        if (rpgRtGameEnginesCount == 2) return true
        return false
    }

    // 是否包含 CUE/BIN 镜像文件
    fun hasBinCueFiles(folder: File): Boolean {
        if (!folder.canRead()) return false
        // The filter keeps only regular files ending in .cue or .bin. A null listing, for a
        // non-directory or after an I/O error, gives false.
        val files = folder.listFiles { pathname -> isCueOrBinFile(pathname) }
        return !(files == null || files.isEmpty())
    }

    // 是否包含 0.txt、00.txt、nscript 等脚本文件
    fun hasNintendoScriptFiles(folder: File): Boolean {
        if (!folder.canRead()) return false
        // Matches the exact script file names tested by isNintendoScriptFile, case ignored.
        val files = folder.listFiles { pathname -> isNintendoScriptFile(pathname) }
        return !(files == null || files.isEmpty())
    }

    // 是否包含 CUE/TOC/CCD 镜像文件
    fun hasCueTocCcdFiles(folder: File): Boolean {
        if (!folder.canRead()) return false
        // Any single .cue, .toc or .ccd file is enough.
        val files = folder.listFiles { pathname -> isCueTocCcdFile(pathname) }
        return !(files == null || files.isEmpty())
    }

    // 是否包含 M3U/CUE/CHD/BIN 文件
    fun hasM3uCueFiles(folder: File?): Boolean {
        if (folder == null || !folder.exists() || !folder.isDirectory || !folder.canRead()) return false
        // .bin is in the list, so a folder holding any readable .bin file passes.
        val gameExts = mutableListOf(".m3u", ".cue", ".chd", ".bin")
        folder.listFiles()?.forEach { child ->
            if (child.isFile && child.canRead()) {
                gameExts.any { ext ->
                    if (child.name.endsWith(ext, true)) return true
                    false
                }
            }
        }
        return false
    }

    // 是否包含 CCD/CUE/MDS/CHD/BIN 文件
    fun hasCcdCueFiles(folder: File?): Boolean {
        if (folder == null || !folder.exists() || !folder.isDirectory || !folder.canRead()) return false
        // result is never changed, so true can only come from the non-local return inside the
        // loop.
        val result = false
        val gameExts = mutableListOf(".ccd", ".cue", ".mds", ".chd", ".bin")
        folder.listFiles()?.forEach { child ->
            if (child.isFile && child.canRead()) {
                gameExts.any { ext ->
                    if (child.name.endsWith(ext, true)) return true
                    false
                }
            }
        }
        return result
    }

    // 是否包含可读的 system/apps 目录
    fun isAndroidSystemFolder(folder: File): Boolean {
        if (!folder.canRead()) return false

        // lastOrNull picks the last entry that matches, so when listing gives both "System" and
        // "system", the later one is used. listFiles does not fix its order.
        val systemDir: File? = folder.listFiles()?.lastOrNull {
            it.isDirectory && it.name.equals("system", ignoreCase = true)
        }

        // Fails when there is no system directory or it cannot be read.
        if (systemDir == null || !systemDir.canRead()) return false

        val appsDir: File? = systemDir.listFiles()?.lastOrNull {
            it.isDirectory && it.name.equals("apps", ignoreCase = true)
        }

        // Needs a readable apps directory, in any letter case, inside system.
        return appsDir != null && appsDir.canRead()
    }

    private fun isCueOrBinFile(file: File): Boolean {
        // The isFile check keeps out directories whose names happen to end in .cue or .bin.
        return file.isFile && (file.name.endsWith(".cue", ignoreCase = true) || file.name.endsWith(
            ".bin",
            ignoreCase = true
        ))
    }

    private fun isNintendoScriptFile(file: File): Boolean {
        // Compares whole file names, case ignored. Any other name, even one containing these
        // names, does not match.
        return file.isFile && (
                file.name.equals("0.txt", ignoreCase = true)
                        || file.name.equals("00.txt", ignoreCase = true)
                        || file.name.equals("nscr_sec.dat", ignoreCase = true)
                        || file.name.equals("nscript.___", ignoreCase = true)
                        || file.name.equals("nscript.dat", ignoreCase = true)
                )
    }

    /**
     * Whether a file of this name can be imported for the class type: its suffix (case ignored)
     * is one of the type's extensions. An unknown type supports nothing.
     */
    fun isSupported(fileName: String, classType: Int): Boolean {
        // Takes the text after the last dot. For example "Game.ISO" with class type 17 gives
        // "ISO", which matches PS1's "iso", and "a.tar.gz" with 22 gives "gz" for PS2.
        val suffix = fileName.substringAfterLast('.', "")
        return EmuType.getExtensionsByType(classType)?.any { it.equals(suffix, ignoreCase = true) } == true
    }

    fun isMameType(classType: Int): Boolean {
        // True for the three arcade-family types: 5, 7 and 8.
        return classType == EmuType.MAME.emuType || classType == EmuType.MamePlus.emuType || classType == EmuType.ARCADE.emuType
    }

    private fun isCueTocCcdFile(file: File): Boolean {
        // Same isFile guard as isCueOrBinFile, with .toc and .ccd accepted in place of .bin.
        return file.isFile && (
                file.name.endsWith(".cue", ignoreCase = true)
                        || file.name.endsWith(".toc", ignoreCase = true)
                        || file.name.endsWith(".ccd", ignoreCase = true)
                )
    }

    /** 根据启动记录构建启动模拟器的 Intent，找不到可用模拟器或下载记录时返回 null */
    fun buildLaunchIntentFromEntity(context: Context, launchWithAppAndVersion: LaunchWithAppAndVersion): Intent? {
        val emuType = launchWithAppAndVersion.classType
        // Types flagged in EmulatorSelector get their package from it, keyed by the launch
        // record's launch key.
        val packageName: String = if (EmulatorSelector.hasEmulatorFlag(emuType)) {
            EmulatorSelector.resolvePackageName(emuType, launchWithAppAndVersion.getLaunchKey())
        } else {
            val packageNames = EmulatorSharePreference.getEmulatorPackageNames(emuType)
            // A type with no registered packages cannot be launched.
            if (packageNames.isEmpty()) return null
            var preferredPackage = getEmulatorPackageName(emuType)
            val preferredVersionCode = preferredPackage.getPackageVersion().first
            // A negative first value from getPackageVersion starts the search for another package.
            if (preferredVersionCode < 0L) {
                // With only one registered package there is no alternative to try.
                if (packageNames.size <= 1) return null
                // The loop does not stop at the first match: each installed package other than the
                // preferred one replaces the choice, so the last one in the list wins. If none
                // qualifies, the original name is kept.
                for (name in packageNames) {
                    if (name == preferredPackage || !name.isPackageInstalled()) {
                        continue
                    }
                    preferredPackage = name
                }
            }
            preferredPackage
        }
        // An empty name from either branch, for example an unregistered type, gives null.
        if (packageName.isEmpty()) return null

        // Without a download record there is no file to open, so the method returns null.
        val downloadEntity =
            AppDataBase.getInstance().appDao.findDownloadNow(
                launchWithAppAndVersion.appId,
                launchWithAppAndVersion.platform,
                launchWithAppAndVersion.versionCode
            ) ?: return null
        // The unzip path is preferred, then the download path, and an empty string when both are
        // null.
        val filePath = downloadEntity.unzipPath ?: downloadEntity.downloadPath ?: ""
        return buildLaunchIntentFromLaunch(packageName, filePath, launchWithAppAndVersion)
    }

    /** Copies the market launch extras from src to dst. */
    fun copyMarketExtras(src: Intent, dst: Intent) {
        // The missing string extras are copied as null, and the two ids default to 0.
        dst.putExtra("extraMarketPath", src.getStringExtra("extraMarketPath"))
            .putExtra("extraMarketGameName", src.getStringExtra("extraMarketGameName"))
            .putExtra("extraMarketAppId", src.getLongExtra("extraMarketAppId", 0L))
            .putExtra("extraMarketGameId", src.getLongExtra("extraMarketGameId", 0L))
            .putExtra("extra_launch_package_name", src.getStringExtra("extra_launch_package_name"))
            .putExtra("rom_name", src.getStringExtra("rom_name"))

    }

    /** 为 Intent 附加用户、设备、配置等额外信息 */
    internal fun Intent.attachUserExtras(): Intent {
        // These values are read from the settings each time the method is called, so an Intent
        // built earlier keeps the values from that moment.
        putExtra("user_id", AppSettings.getUserKey())
        putExtra("vip_sign", AppSettings.getString("VIPSign"))
        putExtra("device_id", DeviceIdHelper.getDeviceId())
        putExtra("extraMarketDeleteZip", AppSettings.getDelApk())
        putExtra("extraMarketSaleController", AppSettings.getFlag("extraMarketSaleController"))
        // Returns the same Intent, which is why callers can chain apply and addFlags after it.
        return this
    }

    /**
     * 生成经由 JumpTaskActivity 跳转到模拟器的 Intent。
     *
     * @param packageName 模拟器包名
     * @param filePath    游戏文件路径
     * @param name        游戏名称
     * @param appId       应用 ID
     * @param gameId      游戏 ID
     * @param romName     ROM 名称
     */
    private fun buildJumpIntent(
        packageName: String,
        filePath: String,
        name: String,
        appId: Long,
        gameId: Long,
        romName: String?,
    ): Intent {
        // The extras use the same keys that copyMarketExtras reads, so they can be copied onto
        // another Intent unchanged.
        return JumpTaskActivity.createIntent(13).apply {
            putExtra("extraMarketPath", filePath)
            putExtra("extraMarketGameName", name)
            putExtra("extraMarketAppId", appId)
            putExtra("extraMarketGameId", gameId)
            putExtra("extra_launch_package_name", packageName)
            putExtra("rom_name", romName)
        }
    }

    /** 将路径转为 Uri 并授权给指定模拟器，失败返回 null */
    fun fileToUri(filePath: String, packageName: String): Uri? {
        // Any exception thrown while granting is printed and turned into null, the same result as
        // a file that is missing or unreadable.
        return try {
            val uri = grantFileUri(File(filePath), packageName)
            uri
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 将 File 转为 content Uri 并授权给指定模拟器，失败返回 null */
    fun grantFileUri(file: File, packageName: String): Uri? {
        // Stays null when the file is missing or unreadable, or when building or granting the Uri
        // throws.
        var gameUri: Uri? = null
        if (file.exists() && file.canRead()) {
            val context = AppContext.getAppContext()
            try {
                val uri = FileUtils.getFileUri(context, file)
                // The emulator is a separate app, so it needs an explicit read and write grant on
                // the content Uri before it can open the file.
                context.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                gameUri = uri
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return gameUri
    }

    suspend fun sendEmuGameToDesktop(context: Context, item: AppModel) {
        // The work runs on Dispatchers.IO, with this instance passed to sendEmuGameToDesktopTask.
        withContext(Dispatchers.IO) { sendEmuGameToDesktopTask(item, this@EmulatorUtil, context) }
    }


    /** 通过 Intent 中的包名启动模拟器 */
    fun launchWithAdv(context: Context, intent: Intent) {
        try {
            // Without the package extra the method returns silently, showing no toast.
            val launchPackageName = intent.getStringExtra("extra_launch_package_name") ?: return
            // The try only covers reading the extra and starting the coroutine. launchWithAdvTask
            // runs later on Dispatchers.IO in the scope from getScope.
            getScope().launch(Dispatchers.IO) {
                launchWithAdvTask(intent, context, launchPackageName, this@EmulatorUtil)
            }
        } catch (e: Exception) {
            // A generic retry toast is shown for any failure while starting the work.
            NormalUtil.showToast(context, "未知问题，请重试")
            e.printStackTrace()
        }
    }


    /**
     * Wraps a plain lambda as the listener type that EmulatorManagerDialogFragment expects.
     */
    private class CompletionCallback(private val callback: () -> Unit) : EmulatorManagerDialogFragment.CompleteListener {
        override fun onComplete() {
            callback.invoke()
        }
    }

    /**
     * 删除3DS模拟器据
     *
     * @param packageName
     */
    suspend fun delete3DsGameFile(packageName: String?, isDeleteBackup: Boolean) {
        withContext(Dispatchers.IO) {
            // Only a 16-character id is handled; null or any other length makes the method do
            // nothing.
            if (packageName != null && packageName.length == 16) {
                val emulatorRoot =
                    (Environment.getExternalStorageDirectory().absolutePath
                            + "/" + "citra-emu")
                val cheatDir =
                    (emulatorRoot
                            + File.separator + "cheats" )
                try {
                    // The cheat file is named after the full 16-character id with a ".text"
                    // suffix, and is removed only if it exists.
                    val cheatFile = File(cheatDir, packageName + ".text")
                    if (cheatFile.exists()) {
                        cheatFile.delete()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val gamePath =
                    (emulatorRoot
                            + File.separator + "sdmc"
                            + File.separator + "Nintendo 3DS"
                            + File.separator + "00000000000000000000000000000000"
                            + File.separator + "00000000000000000000000000000000"
                            + File.separator + "title" )
                // Keeps the last eight characters, so "ABCDEFGH12345678" becomes "12345678", the
                // folder name used under each category directory below.
                val deleteFileDir: String = packageName.substring(8)
                // The 00040000 folder is removed only when isDeleteBackup is set. The two folders
                // below it are always removed.
                if (isDeleteBackup) {
                    val gameDir =
                        gamePath + File.separator + "00040000" + File.separator + deleteFileDir
                    FileUtils.deleteFile(File(gameDir), false)
                }
                var dir =
                    gamePath + File.separator + "0004000e" + File.separator + deleteFileDir
                FileUtils.deleteFile(File(dir), false)
                dir = gamePath + File.separator + "0004008c" + File.separator + deleteFileDir
                FileUtils.deleteFile(File(dir), false)
            }
        }
    }

    /**
     * 发送快捷方式
     *
     * @param context     上下文
     * @param appModel    游戏信息
     * @param packageName 模拟器包名
     */
    suspend fun createShortcut(
        context: Context,
        appModel: AppModel,
        packageName: String
    ) {
        withContext(Dispatchers.IO) {
            // Pinning is not supported on every launcher. The tip is shown on the main thread, and
            // the block then ends.
            if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                withContext(Dispatchers.Main) {
                    NormalUtil.showTip(context, "不支持发送快捷方式")
                }
                return@withContext
            }
            val dao: AppDao = AppDataBase.getInstance().appDao
            // Looks up the download by app id, platform and version code. Without a record there
            // is no file path for the shortcut.
            val version: DownloadWithAppAndVersion? = dao.findDownload(
                appModel.appId,
                appModel.platform,
                appModel.versionCode
            )
            if (version == null) {
                withContext(Dispatchers.Main) {
                    NormalUtil.showTip(context, "无法加载到本地缓存的游戏数据")
                }
                return@withContext
            }
            // Requires download status 200 and a succeeded unzip status; anything else asks the
            // user to wait.
            if (version.downloadStatus != 200 || !StatusChecks.isSucceeded(version.unzipStatus)) {
                withContext(Dispatchers.Main) {
                    NormalUtil.showTip(context, "请先等待游戏安装完毕")
                }
                return@withContext
            }
            // 先加载游戏图标，失败时退回默认图标
            val iconBitmap: Bitmap? = try {
                // http URLs are wrapped with createGlideUrl, and any other value is loaded as
                // given.
                val iconUrl = GlideUtils.resolveImageUrl(appModel.appIcon)
                // submit(48, 48).get() blocks until the 48x48 bitmap is ready, which is why this
                // runs on Dispatchers.IO rather than the main thread.
                Glide.with(context).asBitmap()
                    .load(if (iconUrl.startsWith("http")) GlideUtils.createGlideUrl(iconUrl) else iconUrl)
                    .error(R.drawable.ic_app)
                    .submit(48, 48)
                    .get()
            } catch (e: Exception) {
                // If loading the game icon throws, the default drawable is loaded instead.
                // iconBitmap is null only when this second load also fails.
                try {
                    Glide.with(context).asBitmap()
                        .load(R.drawable.ic_app)
                        .error(R.drawable.ic_app)
                        .submit(48, 48)
                        .get()
                } catch (e2: Exception) {
                    null
                }
            }
            if (iconBitmap == null) {
                withContext(Dispatchers.Main) {
                    NormalUtil.showTip(context, "游戏图标获取失败")
                }
                return@withContext
            }
            // The unzip path is preferred over the download path, and "" is used when both are
            // null.
            val filePath = version.unzipPath ?: version.downloadPath
            withContext(Dispatchers.Main) {
                // The shortcut opens the game through JumpTaskActivity, built by
                // buildLaunchIntentFromModel.
                val intent: Intent = buildLaunchIntentFromModel(packageName, filePath ?: "", appModel)
                try {
                    // The shortcut id and its label both come from appName, using "" when the name
                    // is null.
                    val shortcutInfo = ShortcutInfoCompat.Builder(context, appModel.appName ?: "")
                        .setIcon(IconCompat.createWithBitmap(iconBitmap))
                        .setShortLabel(appModel.appName ?: "")
                        .setIntent(intent)
                        .build()
                    // No callback is passed, so the method does not learn whether the user
                    // accepted the pin request. A thrown exception only shows a toast.
                    ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null)
                } catch (e: Exception) {
                    NormalUtil.showToast(context, "创建桌面快捷方式报错")
                }
            }
        }
    }
}
