/*
 * Builds and keeps one pinned launcher shortcut whose icon is a 2x2 grid of downloaded game icons,
 * and passes single-game shortcut requests on. Icons come from the download table through Glide
 * into loadIconBitmaps, and buildIconBitmap draws them onto one bitmap that createShortcut or
 * updateShortcut hands to ShortcutManagerCompat. Every shortcut call shares SHORTCUT_ID, and a
 * saved settings flag links createShortcut, which sets it, to isMineShortcutCreated, which reads
 * it together with the launcher's pinned list. Icon loading blocks, so it runs in coroutines on
 * Dispatchers.IO, and callbacks are posted back to the main thread.
 */
package com.norvinor.market.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.norvinor.core.AppContext
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.runOnMainThread
import com.norvinor.core.getScope
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.work.util.getVersionKey
import com.norvinor.market.main.ui.task.JumpTaskActivity
import com.norvinor.market.util.android.NormalUtil
import app.activities.AppSettings
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ShortcutUtils {

    private const val GRID_ICON_SIDE_PX = 192   // 最终输出图标边长
    /**
     * The sizes fit exactly: 10 + 81 + 10 + 81 + 10 = 192, so two cells and three borders fill
     * each side of the output icon.
     */
    private const val GRID_CELL_SIZE_PX = 81    // 每个格子大小
    private const val GRID_BORDER_PX = 10       // 格子内边距
    /**
     * Shared by create, check, remove and update, so they all address the same shortcut.
     */
    private const val SHORTCUT_ID = "emulator_list_of_mine_shortcut_id"

    /**
     * 将已下载的移植游戏图标（最多4个）拼成2x2宫格图标
     */
    private fun buildIconBitmap(iconList: List<Bitmap>): Bitmap {
        val iconBitmap = Bitmap.createBitmap(GRID_ICON_SIDE_PX, GRID_ICON_SIDE_PX, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(iconBitmap)

        // The rect first spans the whole bitmap to paint the rounded background, then is reused as
        // each cell's drawing destination.
        val cellRect = RectF(0f, 0f, GRID_ICON_SIDE_PX.toFloat(), GRID_ICON_SIDE_PX.toFloat())
        val paint = Paint().apply {
            color = getColorCompat(R.color.blue_100d1f)
            style = Paint.Style.FILL
        }
        // The border width also serves as the corner radius of the background.
        canvas.drawRoundRect(cellRect, GRID_BORDER_PX.toFloat(), GRID_BORDER_PX.toFloat(), paint)

        // Indices 0 and 1 fill the top row and 2 and 3 the bottom, with even indices on the left.
        // For example, index 3 gets left 101, right 182, top 101 and bottom 182. An empty list
        // leaves only the background. loadIconBitmaps supplies at most four icons.
        iconList.forEachIndexed { index, icon ->
            cellRect.left = if (index % 2 == 0) {
                GRID_BORDER_PX.toFloat()
            } else {
                (GRID_BORDER_PX * 2 + GRID_CELL_SIZE_PX).toFloat()
            }
            cellRect.right = cellRect.left + GRID_CELL_SIZE_PX
            cellRect.top = if (index < 2) {
                GRID_BORDER_PX.toFloat()
            } else {
                (GRID_BORDER_PX * 2 + GRID_CELL_SIZE_PX).toFloat()
            }
            cellRect.bottom = cellRect.top + GRID_CELL_SIZE_PX
            // A null source rect scales the whole icon, 48x48 from loadIconBitmap, up into the 81
            // px cell.
            canvas.drawBitmap(icon, null, cellRect, null)
        }

        return iconBitmap
    }

    /**
     * 创建/更新"我的移植游戏"桌面快捷方式
     */
    fun createShortcut(
        context: Context,
        onStart: () -> Unit,
        onEnd: (Boolean, String) -> Unit
    ) {
        // onStart is posted to the main thread whatever thread the caller is on.
        runOnMainThread {
            onStart()
        }
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            runOnMainThread {
                onEnd(false, "不支持发送快捷方式")
            }
            return
        }

        // Glide loading blocks, so the rest runs off the main thread, and this function returns
        // before the shortcut is requested.
        getScope().launch(Dispatchers.IO) {
            val iconList = loadIconBitmaps()
            val iconBitmap = buildIconBitmap(iconList)

            val icon = IconCompat.createWithBitmap(iconBitmap)

            val pinedShortcutInfos = ShortcutManagerCompat.getShortcuts(
                context,
                ShortcutManagerCompat.FLAG_MATCH_PINNED
            )
            var existsPinedShortcut: ShortcutInfoCompat? = null
            // Finds the pinned shortcut with this ID, if there is one. That result decides between
            // asking the launcher to pin and updating in place.
            for (pinedShortcutInfo in pinedShortcutInfos) {
                if (pinedShortcutInfo.id == SHORTCUT_ID) {
                    existsPinedShortcut = pinedShortcutInfo
                }
            }
            val intent = JumpTaskActivity.createIntent(12)
            try {
                val shortcutInfo = ShortcutInfoCompat.Builder(context, SHORTCUT_ID)
                    .setIcon(icon)
                    .setLongLabel("我的移植游戏") // 长按显示的标签
                    .setShortLabel("我的移植游戏") // 图标下方显示的标签
                    .setIntent(intent)
                    .build()
                // With no pinned copy, the launcher is asked to pin a new one. Otherwise the
                // existing one is re-enabled, which undoes removeMineShortcut's disable, and given
                // the new icon.
                if (existsPinedShortcut == null) {
                    ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null)
                } else {
                    ShortcutManagerCompat.enableShortcuts(context, mutableListOf(shortcutInfo))
                    ShortcutManagerCompat.updateShortcuts(context, mutableListOf(shortcutInfo))
                }
                // The flag is saved and success reported once these calls return without throwing.
                // An exception from building or publishing the shortcut reports failure instead.
                runOnMainThread {
                    AppSettings.saveBoolean("flag_create_emulator_game_list_of_mine_shortcut", true)
                    onEnd(true, "")
                }
            } catch (e: Exception) {
                runOnMainThread {
                    onEnd(false, "创建快捷方式失败")
                }
            }
        }
    }

    /**
     * 为单个游戏发送桌面快捷方式，模拟器包名取该游戏的默认模拟器
     */
    suspend fun createGameShortcut(context: Context, appModel: AppModel) {
        // A null package name is passed on as an empty string.
        val packageName = EmulatorSelector.resolvePackageName(appModel.classType, appModel.getVersionKey())
        EmulatorUtil.instance.createShortcut(context, appModel, packageName ?: "")
    }

    /**
     * 下载并准备单个移植游戏的图标 Bitmap
     */
    private fun loadIconBitmap(
        iconPath: String
    ): Bitmap?{
        var resultBitmap: Bitmap? = null
        try {
            // 使用 Glide 同步加载 Bitmap（在 IO 线程调用时安全）
            val resolvedIcon = GlideUtils.resolveImageUrl(iconPath)
            // Remote URLs, http or https, are wrapped by GlideUtils.createGlideUrl. Anything else
            // goes to Glide as the plain string.
            val iconUrl: Any = if (resolvedIcon.startsWith("http")) {
                GlideUtils.createGlideUrl(resolvedIcon)
            } else {
                resolvedIcon
            }
            // submit returns a future sized 48x48, and the error drawable stands in when the load
            // fails.
            val futureTarget = Glide.with(AppContext.getAppContext())
                .asBitmap()
                .load(iconUrl)
                .error(R.drawable.ic_default_for_app_icon)
                .submit(48, 48)
            try {
                // get() blocks until Glide finishes, so this path must run off the main thread.
                val bitmap = futureTarget.get()
                // The copy outlives the clear below, which releases Glide's own bitmap. A null
                // config falls back to ARGB_8888.
                resultBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
            } finally {
                Glide.with(AppContext.getAppContext()).clear(futureTarget)
            }
        } catch (e: Exception) {
            // Any failure yields null, and loadIconBitmaps then skips that game.
            e.printStackTrace()
        }
        return resultBitmap
    }


    private suspend fun loadIconBitmaps(): List<Bitmap> {
        val result = mutableListOf<Bitmap>()
        val appDao = AppDataBase.getInstance().appDao
        val localDownloads = appDao.queryDownloads(2)

        for (download in localDownloads) {
            // Only the first four usable icons are kept, one per grid cell. Later rows are still
            // walked but not loaded.
            if (result.size >= 4) {
                continue
            }
            val iconUrl = download.appIcon
            // Downloads without an icon path add nothing, so the grid can have empty cells.
            if (iconUrl.isNullOrEmpty()) {
                continue
            }
            val résult = loadIconBitmap(iconUrl)
            if (résult != null) {
                result.add(résult)
            }
        }

        return result
    }

    fun checkShortcutTip(context: Context, onStart: () -> Unit, onEnd: (Boolean, String) -> Unit) {
            NormalUtil.showDialog(
                context,
                "创建快捷图标",
                "部分机型可能发送桌面没有反应，请前往设置-应用管理-示例应用-打开创建桌面快捷方式权限",
                "立即创建",
                {
                    // Only the confirm button starts creation, and the onStart and onEnd callbacks
                    // pass straight through.
                    createShortcut(context, onStart, onEnd)
                },
                "取消",
                null,
                true,
                true)
    }

    /**
     * 是否已创建"我的移植游戏"桌面快捷方式
     */
    fun isMineShortcutCreated(context: Context): Boolean {
        // Both the saved flag and a pinned shortcut with this ID are required. The flag skips the
        // launcher query when creation never succeeded, and the query catches a shortcut the user
        // has since removed.
        if (!AppSettings.getFlag("flag_create_emulator_game_list_of_mine_shortcut")) {
            return false
        }
        val shortcuts = ShortcutManagerCompat.getShortcuts(
            context,
            ShortcutManagerCompat.FLAG_MATCH_PINNED
        )
        var existsPinedShortcut: ShortcutInfoCompat? = null
        for (pinedShortcutInfo in shortcuts) {
            if (pinedShortcutInfo.id == SHORTCUT_ID) {
                existsPinedShortcut = pinedShortcutInfo
            }
        }
        return existsPinedShortcut != null
    }

    /**
     * 移除"我的移植游戏"桌面快捷方式
     */
    fun removeMineShortcut(context: Context) {
        try {
            // Removes the dynamic entry, then disables the pinned one, which stays on the launcher
            // but shows this message when tapped. Failures are only logged.
            ShortcutManagerCompat.removeDynamicShortcuts(context, arrayListOf(SHORTCUT_ID))
            ShortcutManagerCompat.disableShortcuts(context, arrayListOf(SHORTCUT_ID), "快捷方式已移除")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载完成后更新快捷方式图标（仅在快捷方式已创建时刷新图标）
     */
    fun updateShortcut() {
        val context = AppContext.getAppContext()
        // Returns silently when pinning is unsupported, since this function has no callbacks.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return
        }
        getScope().launch(Dispatchers.IO) {
            val iconList = loadIconBitmaps()

            val iconBitmap = buildIconBitmap(iconList)

            val icon = IconCompat.createWithBitmap(iconBitmap)

            val pinedShortcutInfos = ShortcutManagerCompat.getShortcuts(
                context,
                ShortcutManagerCompat.FLAG_MATCH_PINNED
            )
            var existsPinedShortcut: ShortcutInfoCompat? = null
            for (pinedShortcutInfo in pinedShortcutInfos) {
                if (pinedShortcutInfo.id == SHORTCUT_ID) {
                    existsPinedShortcut = pinedShortcutInfo
                }
            }
            // Never creates a shortcut: with no pinned copy, the freshly built icon is dropped.
            if (existsPinedShortcut == null) {
                return@launch
            }

            // Reuses the pinned shortcut's intent, so only the icon and labels are replaced.
            val shortcutInfo = ShortcutInfoCompat.Builder(context, SHORTCUT_ID)
                .setIcon(icon)
                .setLongLabel("我的移植游戏") // 长按显示的标签
                .setShortLabel("我的移植游戏") // 图标下方显示的标签
                .setIntent(existsPinedShortcut.intent)
                .build()
            ShortcutManagerCompat.updateShortcuts(context, mutableListOf(shortcutInfo))
        }
    }


}
