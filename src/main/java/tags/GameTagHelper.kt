package tags

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.norvinor.core.widget.FloatLayout

/** Reads the "|"-separated tag string of a game and lays tags out as text labels. */
object GameTagHelper {

    /** "a||b|" gives [a, b]; null gives null. */
    @JvmStatic
    fun splitTags(tags: String?): List<String>? = tags?.split("|")?.filter { it.isNotBlank() }

    @JvmStatic
    fun hasChinese(tags: String?): Boolean = hasTag(tags, "中文", "汉化")

    @JvmStatic
    fun hasSpeed(tags: String?): Boolean = hasTag(tags, "加速")

    @JvmStatic
    fun hasNativeCheat(tags: String?): Boolean = hasTag(tags, "金手指")

    private fun hasTag(tags: String?, vararg words: String): Boolean =
        splitTags(tags)?.any { tag -> words.any { tag.contains(it) } } == true

    /**
     * Fills [layout] with one label per tag, at most [maxCount] of them (0 for all). Labels named
     * in [selectedTags], or all labels when it is null, take [textColor] unless it is 0. No tags
     * hide the layout.
     */
    @JvmStatic
    fun addTagViews(layout: FloatLayout, tags: List<String>?, maxCount: Int, selectedTags: List<String>?, textColor: Int) {
        layout.removeAllViews()
        val shown = if (maxCount > 0) tags?.take(maxCount) else tags
        if (shown.isNullOrEmpty()) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        val padding = (4 * layout.resources.displayMetrics.density).toInt()
        shown.forEach { tag ->
            val label = TextView(layout.context)
            label.text = tag
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            label.setPadding(padding, 0, padding, 0)
            if (textColor != 0 && (selectedTags == null || selectedTags.contains(tag))) {
                label.setTextColor(textColor)
            }
            layout.addView(label)
        }
    }
}
