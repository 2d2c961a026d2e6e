/*
 * Widget provider that also listens for the MIUI-specific update broadcast, pulls the widget ids
 * from its extras and runs the same onUpdate path as a standard update. onUpdate hands the ids to
 * RecentlyPlayingWidgetUpdater, which redraws the widgets.
 */
package com.norvinor.market.appwidget.miui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import appwidget.RecentlyPlayingWidgetUpdater

class MiUiRecentlyPlayingProvider : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null context or intent, goes to the platform handler, which
        // dispatches standard broadcasts.
        if (context != null && intent != null && "miui.appwidget.action.APPWIDGET_UPDATE" == intent.action) {
            val ids = intent.getIntArrayExtra("appWidgetIds")
            // If the broadcast carries no id array, it is ignored without calling super.
            if (ids != null) {
                val manager = AppWidgetManager.getInstance(context)
                onUpdate(context, manager, ids)
            }
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds == null) return
        val manager = AppWidgetManager.getInstance(context)
        //更新widget
        RecentlyPlayingWidgetUpdater.updateWidgets(context, manager, appWidgetIds)
    }
}
