package widgetutils

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import kotlin.math.roundToInt

/**
 * Size of a placed widget in px, from the dp bounds the launcher reports in its options: in
 * portrait the widget spans its min width and max height, in landscape its max width and min height.
 */
object AppWidgetUtils {

    fun getWidgetWidth(manager: AppWidgetManager, context: Context, appWidgetId: Int): Int =
        optionPx(manager, context, appWidgetId,
            if (isPortrait(context)) AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH else AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)

    fun getWidgetHeight(manager: AppWidgetManager, context: Context, appWidgetId: Int): Int =
        optionPx(manager, context, appWidgetId,
            if (isPortrait(context)) AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT else AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

    private fun isPortrait(context: Context) =
        context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    private fun optionPx(manager: AppWidgetManager, context: Context, appWidgetId: Int, key: String): Int =
        (manager.getAppWidgetOptions(appWidgetId).getInt(key) * context.resources.displayMetrics.density).roundToInt()
}
