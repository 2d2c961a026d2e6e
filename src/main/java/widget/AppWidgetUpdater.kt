/*
 * Fills the recently played app widgets with up to four launch records. run reads the records from
 * the database once and passes the same list to updateWidget for each widget id. updateWidget
 * sizes images from that widget's width and height, and loads either a cover or an icon, falling
 * back to a default drawable for a missing icon. It then attaches a launch PendingIntent to each
 * entry and hands the list to WidgetRenderer.
 */
package widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.appwidget.data.RecentlyPlayingData
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.LaunchWithAppAndVersion
import com.norvinor.market.util.EmulatorUtil
import flags.PendingIntentFlags
import kotlin.math.roundToInt
import widgetrender.ImageLoader
import widgetrender.WidgetRenderer
import widgetutils.AppWidgetUtils

/**
 * AppWidget更新
 * 
 * - 获取最近启动的4个记录
 */
class AppWidgetUpdater(
    private val mContext: Context,
    private val mAppWidgetManager: AppWidgetManager,
    private val mAppWidgetIds: IntArray
) : Runnable {

    /**
     * 创建启动PendingIntent
     */
    private fun createSchemePendingIntent(entity: LaunchWithAppAndVersion): PendingIntent {
        // This scheme URI is only the fallback: createLaunchPendingIntent uses the intent from
        // EmulatorUtil whenever that call returns non-null.
        val launchUri = "25scheme://com.norvinor.market/splash" +
                "?extra_type=10" +
                "&extra_detail_id=${entity.appId}" +
                "&extra_platform=2"
        return createLaunchPendingIntent(
            entity,
            Intent(Intent.ACTION_VIEW, Uri.parse(launchUri))
        )
    }

    /**
     * 创建PendingIntent
     */
    private fun createLaunchPendingIntent(
        entity: LaunchWithAppAndVersion,
        defaultIntent: Intent
    ): PendingIntent {
        val intent = EmulatorUtil.instance.buildLaunchIntentFromEntity(mContext, entity)
            ?: defaultIntent
        // Request code 0 and base flags 0 are used, with FLAG_IMMUTABLE added on Android 12 and
        // later.
        return PendingIntent.getActivity(
            mContext, 0, intent, PendingIntentFlags.addImmutableFlag(0)
        )
    }

    /**
     * 更新小组件
     */
    private fun updateWidget(appWidgetId: Int, gameList: List<LaunchWithAppAndVersion>) {
        //获取appWidgetId对应的AppWidget的宽度
        val width = AppWidgetUtils.getWidgetWidth(mAppWidgetManager, mContext, appWidgetId)
        //获取appWidgetId对应的AppWidget的高度
        val height = AppWidgetUtils.getWidgetHeight(mAppWidgetManager, mContext, appWidgetId)
        AppLogger.info("parseData->appWidgetId=$appWidgetId;width=$width;height=$height")
        // Each image gets a quarter of the widget width, and its height is capped at 16:9 of that
        // width or at the widget height. Example: width 400 and height 300 give imageWidth 100 and
        // 100 * 16 / 9 = 177.8, which rounds to 178, so limitHeight = min(178, 300) = 178.
        val imageWidth = (width / 4f).roundToInt()
        val limitHeight = minOf((imageWidth * 16f / 9f).roundToInt(), height)
        val cornerSize = getDimensionFloat(R.dimen.dp_10)
        val recentlyPlayingDataList = mutableListOf<RecentlyPlayingData>()
        for (item in gameList) {
            val data = RecentlyPlayingData()
            data.playingId = item.appId
            data.playingName = item.appName
            // A blank or null cover takes the icon branch, where a failed icon load is replaced by
            // the default drawable. The cover branch has no such fallback.
            if (item.cover.isNullOrBlank()) {
                //封面为空，则加载图标
                data.playingIcon = ImageLoader.loadBitmap(
                    mContext,
                    item.appIcon,
                    cornerSize,
                    imageWidth,
                    limitHeight
                ) ?: ImageLoader.loadDefaultBitmap(
                    mContext,
                    R.drawable.ic_default_for_app_icon,
                    cornerSize,
                    imageWidth,
                    limitHeight
                )
                data.playingCover = null
            } else {
                data.playingIcon = null
                data.playingCover = ImageLoader.loadBitmap(
                    mContext,
                    item.cover,
                    cornerSize,
                    imageWidth,
                    limitHeight
                )
            }
            data.pendingIntent = createSchemePendingIntent(item)
            recentlyPlayingDataList.add(data)
        }
        WidgetRenderer.renderWidgetList(
            mContext,
            recentlyPlayingDataList,
            mAppWidgetManager,
            appWidgetId
        )
    }

    override fun run() {
        //查询最近启动的记录
        var gameList = AppDataBase.getInstance().appLaunchDao.getLaunchPage(2, 1, 4)
        //最多保留4条
        if (gameList.size > 4) {
            // The list is trimmed to four regardless of what the query returns.
            gameList = gameList.subList(0, 4)
        }
        // Bitmaps are loaded again for every widget id, because each widget's size gives different
        // image bounds.
        for (appWidgetId in mAppWidgetIds) {
            updateWidget(appWidgetId, gameList)
        }
    }

}
