/*
 * Supplies the factory that fills the widget grid and builds the intent that binds a widget to
 * this service.
 */
package com.norvinor.market.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViewsService
import androidx.annotation.Px
import appwidget.CollectionViewsFactory

class RecentlyPlayingService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return CollectionViewsFactory(applicationContext, intent)
    }

    companion object {
        fun createIntent(context: Context, appWidgetId: Int, @Px itemHeight: Int): Intent {
            val intent = Intent(context, RecentlyPlayingService::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The URI makes intents for different widget ids compare unequal. itemHeight is added
            // after the URI is built, so it is not part of it.
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            intent.putExtra("extra.item.height", itemHeight)
            return intent
        }
    }
}
