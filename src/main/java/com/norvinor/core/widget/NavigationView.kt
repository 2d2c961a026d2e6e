/*
 * Builds a horizontal bar of equal-width items. Each item is a FrameLayout holding an icon above a
 * single-line title, plus a hidden dot. addMenuItem appends the item object and its view together,
 * so menu order matches on-screen order; clearMenuItems drops both and forgets the current item.
 * Taps and setCurrentItemId both pass through onItemClick, which moves the selection, hides the
 * dot and calls the listeners. The icon and title share one lazily built ColorStateList, so the
 * selected state alone switches their color.
 */
package com.norvinor.core.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.graphics.ColorUtils
import com.google.android.material.color.MaterialColors
import com.norvinor.core.R

/**
 * Bottom navigation bar: a row of menu items (icon over title) of which one is current. Selecting
 * another item reports it to the selected listener; tapping the current one again reports it to
 * the reselected listener, asking for a scroll to top while its icon differs from its menu icon.
 */
class NavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept in add order; findMenuItem scans it from the front, so if ids repeat, the first item
     * added with that id wins.
     */
    private val items = ArrayList<NavigationMenuItem>()
    /**
     * Null until the first selection and again after clearMenuItems; onItemClick compares it by
     * identity, not by id.
     */
    private var current: NavigationMenuItem? = null
    private var selectedListener: ((NavigationMenuItem) -> Unit)? = null
    private var reselectedListener: ((NavigationMenuItem, Boolean) -> Unit)? = null

    /**
     * Built on first use, when the first item is constructed, because MaterialColors reads theme
     * attributes through this view. Selected maps to colorPrimary; every other state maps to
     * colorOnSurface with alpha 0x99, which is 153 of 255.
     */
    private val itemColors: ColorStateList by lazy {
        val primary = MaterialColors.getColor(this, R.attr.colorPrimary)
        val normal = ColorUtils.setAlphaComponent(MaterialColors.getColor(this, R.attr.colorOnSurface), 0x99)
        ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(primary, normal))
    }

    init {
        orientation = HORIZONTAL
    }

    /** The items in the order they were added. */
    val menu: List<NavigationMenuItem>
        get() = items

    val currentItemId: Int
        get() = current?.itemId ?: View.NO_ID

    fun addMenuItem(itemId: Int, @DrawableRes iconId: Int, title: CharSequence): NavigationMenuItem {
        val item = NavigationMenuItem(itemId, iconId, title)
        items.add(item)
        // Width 0 with weight 1 splits the bar evenly: four items on a bar 360 px wide with no
        // padding get 90 px each.
        addView(item.view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        return item
    }

    fun clearMenuItems() {
        items.clear()
        // Cleared so that no removed item stays current and currentItemId reports View.NO_ID
        // again.
        current = null
        removeAllViews()
    }

    fun findMenuItem(itemId: Int): NavigationMenuItem? = items.firstOrNull { it.itemId == itemId }

    /** Acts as a tap on the item with this id; unknown ids are ignored. */
    fun setCurrentItemId(itemId: Int) {
        findMenuItem(itemId)?.let { onItemClick(it) }
    }

    fun setOnItemSelectedListener(listener: ((NavigationMenuItem) -> Unit)?) {
        selectedListener = listener
    }

    fun setOnItemReselectedListener(listener: ((menuItem: NavigationMenuItem, needScrollToTop: Boolean) -> Unit)?) {
        reselectedListener = listener
    }

    /** Shows the unread dot on the item with this id until that item is selected. */
    fun showReadNum(itemId: Int) {
        // Unknown ids are ignored. Only a switch to this item hides the dot; reselecting the item
        // while it is already current leaves the dot shown.
        findMenuItem(itemId)?.dotView?.visibility = View.VISIBLE
    }

    private fun onItemClick(item: NavigationMenuItem) {
        // Reselecting only reports to the listener; no selected state or dot changes.
        if (item === current) {
            // Example: menu icon A replaced by setIcon(B) gives true; after setIcon(A) it gives
            // false again.
            reselectedListener?.invoke(item, item.icon != item.iconId)
            return
        }
        // Deselect the old view before selecting the new one, so at most one item is selected at a
        // time.
        current?.view?.isSelected = false
        current = item
        item.view.isSelected = true
        item.dotView.visibility = View.GONE
        // Called after the state is updated, so currentItemId already returns the new id inside
        // the listener.
        selectedListener?.invoke(item)
    }

    /**
     * Inner class: it uses the bar's itemColors and sends clicks to the bar's onItemClick. Its
     * constructor is internal, so addMenuItem is the way items get made.
     */
    inner class NavigationMenuItem internal constructor(
        val itemId: Int,
        @DrawableRes val iconId: Int,
        val title: CharSequence
    ) {
        internal val view = FrameLayout(context)
        private val iconView = ImageView(context)
        internal val dotView = View(context)

        /** The icon shown now: the menu icon, or another one set by setIcon. */
        @DrawableRes
        var icon: Int = iconId
            /**
             * Changed only through setIcon; onItemClick compares it with iconId.
             */
            private set

        init {
            // Sizes below are dp converted to pixels and truncated: at density 2.0 the icon is 48
            // px and the dot 14 px.
            val density = resources.displayMetrics.density
            val column = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(0, (6 * density).toInt(), 0, (4 * density).toInt())
            }
            // Tint and text color share one selector. ViewGroup passes setSelected down to its
            // children, so setting view.isSelected recolors both.
            iconView.imageTintList = itemColors
            iconView.setImageResource(iconId)
            val iconSize = (24 * density).toInt()
            column.addView(iconView, LayoutParams(iconSize, iconSize))
            column.addView(TextView(context).apply {
                text = title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setTextColor(itemColors)
                setSingleLine()
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            view.addView(column, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            val dotSize = (7 * density).toInt()
            dotView.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(0xFFE1181E.toInt())
            }
            // Stays hidden until showReadNum makes it visible.
            dotView.visibility = View.GONE
            // Centred at the top, then pushed right by half the icon plus half the dot. At density
            // 2.0 that is 24 + 7 = 31 px, which puts the dot's left edge on the icon's right edge.
            view.addView(dotView, FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = (5 * density).toInt()
                leftMargin = iconSize / 2 + dotSize / 2
            })
            view.setOnClickListener { onItemClick(this) }
        }

        fun setIcon(@DrawableRes resId: Int) {
            icon = resId
            iconView.setImageResource(resId)
        }
    }
}
