package com.norvinor.core.utils.storage

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import com.norvinor.core.AppContext
import com.norvinor.core.utils.KeyValueManagers
import java.io.File

/**
 * The permissions and special accesses the app asks for: runtime permissions, unknown sources,
 * notifications, battery optimisation, the in-app clipboard switch and the Android/data|obb tree
 * grants.
 */
object PermissionHelper {

    private const val KEY_CLIPBOARD_ACCESS = "permission_clipboard_access"

    enum class PermissionEnum(
        val permission: String,
        val title: String,
        val description: String,
        val grantedChecker: (Context) -> Boolean,
    ) {
        READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE, "读取手机状态", "用于识别设备，保障账号安全", { isGranted(it, Manifest.permission.READ_PHONE_STATE) }),
        READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储空间", "用于读取下载的游戏和图片", { isGranted(it, Manifest.permission.READ_EXTERNAL_STORAGE) }),
        WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入存储空间", "用于保存下载的游戏和图片", { isGranted(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) }),
        ACTION_MANAGE_UNKNOWN_APP_SOURCES(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, "安装未知应用", "用于安装下载的游戏", { canInstallPackages(it) }),
        ACTION_APP_NOTIFICATION_SETTINGS(Settings.ACTION_APP_NOTIFICATION_SETTINGS, "通知", "用于显示下载进度和消息提醒", { isNotificationEnabled(it) }),
        ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, "忽略电池优化", "用于保持后台下载不被中断", { isIgnoringBatteryOptimizations() }),
        ACTION_CLIP_SETTINGS("clipboard", "剪贴板", "用于快速读取好友邀请码", { hasClipboardPermission() }),
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun canInstallPackages(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()

    private fun packageUri(context: Context): Uri = Uri.parse("package:" + context.packageName)

    fun getStoragePermissions(): Array<String> =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun requestPermissions(context: Context, launcher: ActivityResultLauncher<Array<String>>, permissions: Array<String>) {
        launcher.launch(permissions)
    }

    fun requestStoragePermissions(context: Context, launcher: ActivityResultLauncher<Array<String>>) {
        requestPermissions(context, launcher, getStoragePermissions())
    }

    /**
     * Full storage access: all-files access from Android R on, the storage permissions before.
     */
    fun hasPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
        else getStoragePermissions().all { isGranted(context, it) }

    /**
     * Opens the all-files access screen (Android R and later) or the app's details screen.
     */
    fun requestPermission(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri(context))
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context))
        }
        launcher.launch(intent)
    }

    fun requestInstallPackagesPermission(context: Context, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri(context)))
    }

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun isIgnoringBatteryOptimizations(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val context = AppContext.getAppContext()
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /**
     * Asks the system to exempt the app from battery optimisation.
     */
    fun requestIgnoreBatteryOptimizations(context: Context, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri(context)))
    }

    /**
     * The system's battery optimisation list, where an exemption is given or taken back.
     */
    fun openBatteryOptimizationSettings(context: Context, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
    }

    /**
     * The clipboard is read (for invitation codes) only while the user allows it in the app.
     */
    fun hasClipboardPermission(): Boolean =
        KeyValueManagers.getDefaultManager().getBoolean(KEY_CLIPBOARD_ACCESS, false)

    fun setClipboardAccessEnabled(enabled: Boolean) {
        KeyValueManagers.getDefaultManager().putBoolean(KEY_CLIPBOARD_ACCESS, enabled)
    }

    /**
     * The saved tree grant of Android/[dirType] ("data" or "obb"), null when none was given.
     */
    fun getAndroidDirDocument(context: Context, dirType: String): DocumentFile? =
        FileHelper.getSavedTreeDocument(File(FileHelper.storageRootPath, "Android/$dirType"))

    fun hasFolderAccess(context: Context?, dirType: String): Boolean =
        FileHelper.hasWriteAccess(File(FileHelper.storageRootPath, "Android/$dirType"))
}
