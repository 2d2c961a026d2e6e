/*
 * Feeds a home-screen widget's grid: onDataSetChanged loads up to four recent launches into items,
 * which getCount, getViewAt and getItemId all read, so the rows follow the last refresh. Each row
 * gets a square image and carries its position for the click template.
 */
package appwidget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.LaunchWithAppAndVersion
import widgetrender.ImageLoader

/**
 * Items of the recently-playing grid: the last four launched games, each with its cover (or icon)
 * and name. A click fills in "collection.view.position" for the provider's template intent.
 */
class CollectionViewsFactory(private val context: Context, intent: Intent?) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Zero when the intent or the extra is absent, which getViewAt treats as unset.
     */
    private val itemHeight = intent?.getIntExtra("extra.item.height", 0) ?: 0
    private var items: List<LaunchWithAppAndVersion> = emptyList()

    override fun onCreate() {}

    // Runs on a binder thread, where blocking database work is allowed.
    override fun onDataSetChanged() {
        items = AppDataBase.getInstance().appLaunchDao.getLaunchPage(2, 1, 4).take(4)
    }

    override fun onDestroy() {
        items = emptyList()
    }

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.app_widget_layout_recently_playing_item)
        // A position beyond the list, as after a refresh shrank it, gets an empty row instead of
        // throwing.
        val item = items.getOrNull(position) ?: return rv
        rv.setTextViewText(R.id.nameView, item.appName)
        // With no height extra on a 1080-pixel-wide screen, each image is 270 by 270.
        val size = if (itemHeight > 0) itemHeight else context.resources.displayMetrics.widthPixels / 4
        ImageLoader.loadBitmap(context, if (item.cover.isNullOrBlank()) item.appIcon else item.cover,
            getDimensionFloat(context, R.dimen.dp_10), size, size)?.let { rv.setImageViewBitmap(R.id.coverView, it) }
        rv.setOnClickFillInIntent(R.id.coverView, Intent().putExtra("collection.view.position", position))
        return rv
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Falls back to the position when no row is there.
     */
    override fun getItemId(position: Int): Long = items.getOrNull(position)?.appId ?: position.toLong()

    override fun hasStableIds(): Boolean = true
}
