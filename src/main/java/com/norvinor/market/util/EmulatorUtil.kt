package com.norvinor.market.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.dao.AppDao
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import app.common.StatusChecks
import glide.GlideApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class EmulatorUtil {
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
            // Only a 16-character id is handled; null or any other length deletes nothing.
            if (packageName != null && packageName.length == 16) {
                val emulatorRoot =
                    (Environment.getExternalStorageDirectory().absolutePath
                            + "/" + "citra-emu")
                val cheatDir =
                    (emulatorRoot
                            + File.separator + "cheats" )
                // A failure on the cheat file is printed and ignored so the title folders are
                // still removed.
                try {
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
                // Keeps the last 8 of the 16 characters as the folder name, e.g.
                // "0123456789ABCDEF" gives "89ABCDEF"; the same name is removed under each
                // category folder below.
                val deleteFileDir: String = packageName.substring(8)
                // Only this folder depends on isDeleteBackup; the two folders below are always
                // deleted.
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
            if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                // Tips touch the UI, so each early exit switches to the main thread first.
                withContext(Dispatchers.Main) {
                    NormalUtil.showTip(context, "不支持发送快捷方式")
                }
                return@withContext
            }
            val dao: AppDao = AppDataBase.getInstance().appDao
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
            // Both a finished download (status 200) and a completed unzip are required before the
            // game can be launched from a shortcut.
            if (version.downloadStatus != 200 || !StatusChecks.isUnzipCompleted(version.unzipStatus)) {
                withContext(Dispatchers.Main) {
                    NormalUtil.showTip(context, "请先等待游戏安装完毕")
                }
                return@withContext
            }
            // 先加载游戏图标，失败时退回默认图标
            val iconBitmap: Bitmap? = try {
                val iconUrl = GlideUtils.processUrl(appModel.appIcon)
                // The blocking get() needs a background thread, which is why the whole method runs
                // on Dispatchers.IO.
                GlideApp.with(context).asBitmap()
                    .load(if (iconUrl.startsWith("http")) GlideUtils.getGlideUrl(iconUrl) else iconUrl)
                    .error(R.drawable.ic_app)
                    .submit(48, 48)
                    .get()
            } catch (e: Exception) {
                // Retries with the bundled icon at the same 48x48 size; if that also throws, the
                // null result stops the shortcut below.
                try {
                    GlideApp.with(context).asBitmap()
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
            // Prefers the unzipped location and falls back to the downloaded file.
            val filePath = version.unzipPath ?: version.downloadPath
            withContext(Dispatchers.Main) {
                val intent: Intent = getShortcutIntent(packageName, filePath ?: "", appModel)
                try {
                    // The app name serves as both the shortcut id and its label, so games with the
                    // same name share one id.
                    val shortcutInfo = ShortcutInfoCompat.Builder(context, appModel.appName ?: "")
                        .setIcon(IconCompat.createWithBitmap(iconBitmap))
                        .setShortLabel(appModel.appName ?: "")
                        .setIntent(intent)
                        .build()
                    // This only asks the launcher to pin; with a null callback the outcome is not
                    // reported back.
                    ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null)
                } catch (e: Exception) {
                    NormalUtil.showToast(context, "创建桌面快捷方式报错")
                }
            }
        }
    }
}
