package appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.norvinor.gamebox.R
import widget.AppWidgetUpdater
import java.util.concurrent.Executors

fun AppWidgetManager.getIntOption(appWidgetId: Int, key: String): Int = getAppWidgetOptions(appWidgetId).getInt(key)

/** Shows the empty frame of the recently-playing widget until its data is rendered. */
fun setupFrame(manager: AppWidgetManager, context: Context, appWidgetId: Int) {
    manager.updateAppWidget(appWidgetId, RemoteViews(context.packageName, R.layout.app_widget_layout_recently_playing_initial))
}

/** Loads the recently played games and renders them into the widget, off the calling thread. */
fun setupData(manager: AppWidgetManager, context: Context, appWidgetId: Int) {
    RecentlyPlayingWidgetUpdater.updateWidgets(context, manager, intArrayOf(appWidgetId))
}

object RecentlyPlayingWidgetUpdater {

    /** One worker, so updates run one after another and the last one wins. */
    private val executor = Executors.newSingleThreadExecutor()

    fun updateWidgets(context: Context?, manager: AppWidgetManager, appWidgetIds: IntArray) {
        if (context == null) return
        executor.execute(AppWidgetUpdater(context.applicationContext, manager, appWidgetIds))
    }
}
