package com.norvinor.market.util.android

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.norvinor.market.util.io.FileUtils
import java.io.File

/**
 * Installs and uninstalls APKs: through the system installer screen, or silently through
 * `pm install` where the device lets the app run it.
 */
object ApkInstaller {

    /** Opens the system installer for the APK at [path]. */
    @JvmStatic
    fun install(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileUtils.getFileUri(context, File(path)), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    /** Opens the system screen that uninstalls [packageName]. */
    @JvmStatic
    fun uninstall(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Runs `pm install -r` on the APK. Returns 1 on success, else the package manager's
     * INSTALL_FAILED_* / INSTALL_PARSE_FAILED_* code of the failure it prints (-110, an internal
     * error, when the command can't run or its failure is not one of those).
     */
    @JvmStatic
    fun installSilently(context: Context, path: String): Int {
        val output = try {
            val process = ProcessBuilder("pm", "install", "-r", path).redirectErrorStream(true).start()
            val text = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            text
        } catch (e: Exception) {
            e.printStackTrace()
            return -110
        }
        if (output.contains("Success")) return 1
        val name = Regex("INSTALL_(?:PARSE_)?FAILED_\\w+").find(output)?.value ?: return -110
        return try {
            PackageManager::class.java.getField(name).getInt(null)
        } catch (e: Exception) {
            -110
        }
    }
}
