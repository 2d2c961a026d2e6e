package widgetrender

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.norvinor.gamebox.R
import com.norvinor.market.appwidget.data.RecentlyPlayingData

/**
 * Puts up to four recently played games into the widget's four slots; unused slots are hidden and
 * the empty view shows when there is nothing to list. A slot shows its cover when it has one,
 * otherwise its icon and name.
 */
object WidgetRenderer {

    private val layoutIds = intArrayOf(R.id.playingLayout1, R.id.playingLayout2, R.id.playingLayout3, R.id.playingLayout4)
    private val coverIds = intArrayOf(R.id.playingCoverView1, R.id.playingCoverView2, R.id.playingCoverView3, R.id.playingCoverView4)
    private val iconIds = intArrayOf(R.id.playingIconView1, R.id.playingIconView2, R.id.playingIconView3, R.id.playingIconView4)
    private val nameIds = intArrayOf(R.id.playingNameView1, R.id.playingNameView2, R.id.playingNameView3, R.id.playingNameView4)

    fun renderWidgetList(
        context: Context,
        list: List<RecentlyPlayingData>,
        manager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val rv = RemoteViews(context.packageName, R.layout.app_widget_layout_recently_playing_default)
        rv.setViewVisibility(R.id.emptyView, if (list.isEmpty()) View.VISIBLE else View.GONE)
        for (i in layoutIds.indices) {
            val data = list.getOrNull(i)
            rv.setViewVisibility(layoutIds[i], if (data == null) View.INVISIBLE else View.VISIBLE)
            if (data == null) continue
            val cover = data.playingCover
            rv.setViewVisibility(coverIds[i], if (cover != null) View.VISIBLE else View.GONE)
            rv.setViewVisibility(iconIds[i], if (cover == null) View.VISIBLE else View.GONE)
            rv.setViewVisibility(nameIds[i], if (cover == null) View.VISIBLE else View.GONE)
            if (cover != null) rv.setImageViewBitmap(coverIds[i], cover) else rv.setImageViewBitmap(iconIds[i], data.playingIcon)
            rv.setTextViewText(nameIds[i], data.playingName)
            data.pendingIntent?.let { rv.setOnClickPendingIntent(layoutIds[i], it) }
        }
        manager.updateAppWidget(appWidgetId, rv)
    }
}
