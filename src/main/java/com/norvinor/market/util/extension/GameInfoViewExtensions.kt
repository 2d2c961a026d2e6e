package com.norvinor.market.util.extension

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.market.data.entity.MiniGameEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.adapter.GameTagAdapter
import com.norvinor.market.util.DateUtils
import com.norvinor.market.work.util.getTagList
import tags.GameTagHelper

/**
 * Shows the game's tags in a horizontal row: "新" or "礼包" first, then the locked tags, then the
 * rest. The list is hidden when there is nothing to show.
 */
fun RecyclerView.bindTags(
    appModel: AppModel?,
    miniGameEntity: MiniGameEntity? = null,
    lockedTagNames: List<String>? = null,
    @ColorRes backgroundColorRes: Int? = null,
    @ColorRes textColorRes: Int? = null
) {
    showTags(GameTagAdapter(appModel, appModel?.getTagList(), lockedTagNames, backgroundColorRes, textColorRes))
}

/** Shows the given tag names in a horizontal row, hidden when there are none. */
fun RecyclerView.bindTags(
    tags: List<String>?,
    @ColorRes backgroundColorRes: Int? = null,
    @ColorRes textColorRes: Int? = null
) {
    showTags(GameTagAdapter(null, tags, null, backgroundColorRes, textColorRes))
}

private fun RecyclerView.showTags(adapter: GameTagAdapter) {
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
    isNestedScrollingEnabled = false
    this.adapter = adapter
    visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
}

/**
 * Shows the game's language; "简体…" and "繁体…" labels are shortened to 简中 and 繁中 unless
 * [showAll] is set. A blank language hides the view.
 */
fun TextView.bindLanguage(appModel: AppModel?, miniGameEntity: MiniGameEntity? = null, showAll: Boolean = false) {
    var language = appModel?.language
    if (!showAll) {
        // 繁体 is checked first, so a label naming both shows as 繁中.
        if (language?.contains("繁体") == true) {
            language = "繁中"
        } else if (language?.contains("简体") == true) {
            language = "简中"
        }
    }
    text = language
    visibility = if (language.isNullOrBlank()) View.GONE else View.VISIBLE
}

/** Shows the game's file size with its unit; a size of zero or less hides the view. */
fun TextView.bindSize(appModel: AppModel?) {
    val size = appModel?.fileSize ?: 0L
    if (size > 0) {
        text = FileSizeFormatter.formatSizeWithUnits(size)
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/** The divider (or dot) between two info views shows only while both of them are visible. */
fun View.bindDivider(first: View, second: View) {
    visibility = if (first.visibility == View.VISIBLE && second.visibility == View.VISIBLE) View.VISIBLE else View.GONE
}

/**
 * The game's cheat tip: "支持金手指" when an emulator cheat is offered, "自带金手指" when the game
 * carries its own. Without either the view is hidden, or kept empty in place when [keepSpace].
 */
fun TextView.bindTipView(appModel: AppModel?, keepSpace: Boolean) {
    val tip = when {
        appModel?.hasCheat == true -> "支持金手指"
        GameTagHelper.hasNativeCheat(appModel?.tag) -> "自带金手指"
        else -> null
    }
    text = tip
    visibility = when {
        tip != null -> View.VISIBLE
        keepSpace -> View.INVISIBLE
        else -> View.GONE
    }
}

/** Sets the name, on one line cut with an ellipsis when [singleLine]. */
fun TextView.bindName(name: String?, singleLine: Boolean) {
    if (singleLine) {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    text = name
}

/** Rewrites a "yyyy-MM-dd HH:mm:ss" date in [toPattern]; null or an unreadable date gives "". */
fun String?.formatDate(toPattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    if (this.isNullOrBlank()) return ""
    return try {
        DateUtils.formatTimestamp(DateUtils.parseDateTime(this), toPattern)
    } catch (e: Exception) {
        ""
    }
}

object ViewExtensions {
    /** Sets the view's layout width and height in px. */
    @JvmStatic
    fun applyDimensions(view: View, width: Int, height: Int) {
        val params = view.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }
}
