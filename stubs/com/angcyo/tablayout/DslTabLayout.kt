// Stand-in for DslTabLayout (com.angcyo.tablayout), which no registry serves: only the members this app calls.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A row of tab views (the layout's children); tapping one selects it, and listeners hear of it. */
open class DslTabLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val dslSelector = DslSelector(this)
    val tabLayoutConfig = DslTabLayoutConfig()
    internal var pagerListener: ((Int) -> Unit)? = null

    /** Index of the selected tab, -1 when none is. */
    val currentItemIndex: Int get() = dslSelector.selectIndex

    val currentItemView: View? get() = if (currentItemIndex in 0 until childCount) getChildAt(currentItemIndex) else null

    init {
        orientation = HORIZONTAL
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { dslSelector.selector(indexOfChild(it), select = !it.isSelected || dslSelector.dslSelectorConfig.dslMinSelectLimit > 0, fromUser = true) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0 && currentItemIndex < 0) {
            dslSelector.selector(0, notify = false)
        }
    }
}

class DslTabLayoutConfig {
    /** (fromIndex, selected indexes, reselect, fromUser). */
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit = { _, _, _, _ -> }
}

class DslSelectorConfig {
    /** With 0 a selected tab can be tapped off, leaving nothing selected. */
    var dslMinSelectLimit: Int = 1
}

class DslSelector(private val tabLayout: DslTabLayout) {
    val dslSelectorConfig = DslSelectorConfig()
    var selectIndex: Int = -1
        private set

    fun selector(index: Int, select: Boolean = true, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until tabLayout.childCount) return
        val from = selectIndex
        val reselect = select && index == from
        if (select) {
            for (i in 0 until tabLayout.childCount) tabLayout.getChildAt(i).isSelected = i == index
            selectIndex = index
        } else if (index == selectIndex) {
            tabLayout.getChildAt(index).isSelected = false
            selectIndex = -1
        }
        if (notify) {
            tabLayout.tabLayoutConfig.onSelectIndexChange(from, if (selectIndex >= 0) listOf(selectIndex) else emptyList(), reselect, fromUser)
        }
        if (selectIndex >= 0 && !reselect) tabLayout.pagerListener?.invoke(selectIndex)
    }
}
