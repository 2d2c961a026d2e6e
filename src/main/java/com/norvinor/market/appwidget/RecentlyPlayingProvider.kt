/*
 * Builds the recently-playing home-screen widget. Each update records the widget's widths, runs
 * the setupFrame and setupData helpers, and sets the title row height. It then binds the grid to
 * RecentlyPlayingService and installs a click template that broadcasts back here. onUpdate
 * refreshes every id it is given, and onAppWidgetOptionsChanged refreshes one id after comparing
 * against the recorded widths.
 */
package com.norvinor.market.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.widget.RemoteViews
import appwidget.getIntOption
import appwidget.setupData
import appwidget.setupFrame
import com.norvinor.core.kotlin.getDimensionSize
import app.log.logVerbose
import com.norvinor.gamebox.R
import app.log.logWarning

class RecentlyPlayingProvider : AppWidgetProvider() {

    /**
     * Holds the last min and max widths seen per widget id in this provider object. An id with no
     * entry never counts as unchanged.
     */
    private var minWidths: MutableMap<Int, Int> = mutableMapOf()
    private var maxWidths: MutableMap<Int, Int> = mutableMapOf()

    companion object {

    }

    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val minWidth = appWidgetManager.getIntOption(appWidgetId, AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = appWidgetManager.getIntOption(appWidgetId, AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val maxWidth = appWidgetManager.getIntOption(appWidgetId, AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        val maxHeight = appWidgetManager.getIntOption(appWidgetId, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

        logWarning("appWidgetId=$appWidgetId->min=[$minWidth,$minHeight];max=[$maxWidth,$maxHeight]")
        minWidths[appWidgetId] = minWidth
        maxWidths[appWidgetId] = maxWidth
        val rv = RemoteViews(context.packageName, R.layout.app_widget_layout_recently_playing)

        setupFrame(appWidgetManager, context, appWidgetId)
        setupData(appWidgetManager, context, appWidgetId)

        getDimensionSize(rv, R.dimen.app_widget_margin)
        rv.setViewLayoutHeight(R.id.titleLayout, getDimensionSize(rv, R.dimen.dp_40).toFloat(), TypedValue.COMPLEX_UNIT_PX)
        rv.setViewLayoutHeightDimen(R.id.titleLayout, R.dimen.dp_40)

        // Passes an item height of 0. The grid rows come from the factory that
        // RecentlyPlayingService creates for this intent.
        val intent = RecentlyPlayingService.createIntent(context, appWidgetId, 0)
        rv.setRemoteAdapter(R.id.gridView, intent)
        // Template intent that sends item clicks back to this provider.
        val toastIntent = Intent(context, RecentlyPlayingProvider::class.java)

        toastIntent.action = "collection.view.action"
        toastIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Using the intent's own URI as its data makes the template differ for each widget id,
        // because extras are ignored when PendingIntents are matched.
        toastIntent.data = Uri.parse(toastIntent.toUri(Intent.URI_INTENT_SCHEME))
        // FLAG_MUTABLE lets each grid item's fill-in intent merge its extras into this template.
        val toastPendingIntent = PendingIntent.getBroadcast(
            context,
            0, toastIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        rv.setPendingIntentTemplate(R.id.gridView, toastPendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, rv)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        if (context == null) {
            return
        }
        if (appWidgetManager == null) {
            return
        }
        if (newOptions == null) {
            return
        }
        val newMinWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val newMaxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        var ignore = false
        // The update is skipped if either width equals the recorded one, so both must change. For
        // example, recorded widths 110/250 with new widths 110/300 are ignored.
        minWidths[appWidgetId]?.let {
            if (it == newMinWidth) {
                ignore = true
            }
        }

        maxWidths[appWidgetId]?.let {
            if (it == newMaxWidth) {
                ignore = true
            }
        }

        if (ignore) {
            return
        }
        updateWidget(context, appWidgetManager, appWidgetId)
    }

    /**
     * super.onReceive still sends update and options broadcasts to the overrides here. A click
     * reads the item position from collection.view.position, falling back to 0, and only logs it.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        intent?.let {
            when (it.action) {
                "collection.view.action" -> {
                    val appWidgetId = it.getIntExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID
                    )
                    val viewIndex =
                        it.getIntExtra("collection.view.position", 0)
                    "$appWidgetId Touched view $viewIndex".logVerbose()
                }
            }
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (context == null) {
            return
        }
        if (appWidgetManager == null) {
            return
        }
        // A null id array updates nothing.
        appWidgetIds?.forEach { appWidgetId ->
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }
}
