package com.chinalwb.are.style.toolbar

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.chinalwb.are.CompatToolbar
import toolitems.ToolbarItem

/**
 * The editor toolbar under its older name: a plugin is a tool item, sized like the toolbar's
 * icons.
 */
class ARE_ToolbarDefault(context: Context, attrs: AttributeSet?) : CompatToolbar(context, attrs) {

    fun addPlugin(item: ToolbarItem) {
        item.iconSize = iconSize
        item.iconPadding = iconPadding
        addToolItem(item)
    }

    // android-all's View has a (hidden) method of this name, so it is overridden here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        dispatchActivityResult(requestCode, resultCode, data)
    }
}
