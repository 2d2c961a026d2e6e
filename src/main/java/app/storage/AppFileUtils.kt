/*
 * Looks up a storage root, this app's version code, version name and night-mode bits, an installed
 * app's label and first-signature digest, and the device's first non-loopback IPv4 address. The
 * lookups that call the package manager or network interfaces catch exceptions and return 0, "" or
 * null. The methods share no state, and those whose context may be null use AppContext instead.
 */
package app.storage

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Environment
import com.norvinor.core.AppContext
import com.norvinor.core.kotlin.hashNoColons
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 存储路径、本应用版本及已安装应用信息
 */
object AppFileUtils {

    /**
     * 外部存储根目录；未挂载时用应用自己的外部文件目录，再不行用内部文件目录
     */
    @JvmStatic
    @JvmOverloads
    fun getExternalStoragePath(context: Context? = null): String {
        // Mounted shared storage is returned even when a context is passed, so the context only
        // matters for the fallback.
        if (isExternalStorageMounted()) {
            return Environment.getExternalStorageDirectory().absolutePath
        }
        val ctx = context ?: AppContext.getAppContext()
        // getExternalFilesDir gives null when shared storage is unavailable, which leaves the
        // internal files directory.
        return (ctx.getExternalFilesDir(null) ?: ctx.filesDir).absolutePath
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        return try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            // 0 also stands for a package-manager failure, so callers cannot tell it from a real
            // code.
            0
        }
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 当前的夜间模式位（Configuration.UI_MODE_NIGHT_YES / NO / UNDEFINED）
     */
    @JvmStatic
    fun getUiMode(context: Context?): Int {
        val ctx = context ?: AppContext.getAppContext()
        // The mask keeps only the night bits, e.g. UI_MODE_TYPE_NORMAL combined with
        // UI_MODE_NIGHT_YES gives UI_MODE_NIGHT_YES.
        return ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    /**
     * 已安装应用的名称，未安装时为 null
     */
    @JvmStatic
    fun getAppName(context: Context, packageName: String?): String? {
        if (packageName.isNullOrEmpty()) return null
        return try {
            val pm = context.packageManager
            // An uninstalled package throws NameNotFoundException, which the catch turns into
            // null.
            pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 已安装应用第一个签名的摘要（小写、不带冒号）
     *
     * @param type 算法，例如 SHA1
     * @return 未安装或读取失败时为 null
     */
    @JvmStatic
    fun getSignature(context: Context, packageName: String?, type: String): String? {
        if (packageName.isNullOrEmpty()) return null
        return try {
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            info.signatures?.firstOrNull()?.hashNoColons(type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 本机第一个非回环的 IPv4 地址，没有时为 null
     */
    @JvmStatic
    fun getIpAddress(context: Context?): String? {
        return try {
            // A null enumeration becomes an empty list, and the result is null. Otherwise the
            // first match in enumeration order is returned.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
                ?.hostAddress
        } catch (e: Exception) {
            null
        }
    }
}
