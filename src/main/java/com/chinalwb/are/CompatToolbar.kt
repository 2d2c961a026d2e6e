/*
 * Keeps toolbar items in a list and their views in a horizontal container, and acts as the
 * ToolbarHost those items attach to. Each item is added once, attached to this host before its
 * view is created, and later receives activity results in the order it was added.
 */
package com.chinalwb.are

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.chinalwb.are.databinding.LayoutCompatToolbarBinding
import toolbar.ToolbarHost
import toolitems.ToolbarItem

open class CompatToolbar : FrameLayout, ToolbarHost {
    private val binding: LayoutCompatToolbarBinding
    override val toolItems: MutableList<ToolbarItem> = mutableListOf()
    override var editText: AREditText? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutCompatToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun addToolItem(toolbarItem: ToolbarItem?) {
        if (toolbarItem != null) {
            // contains compares with equals, so an item equal to one already present is ignored.
            if (toolItems.contains(toolbarItem)) {
                // 已经添加过，避免重复添加
                return
            }
            // Attaching comes before createView, so the host is already set when the item builds
            // its view.
            toolbarItem.attachToHost(this)
            toolItems.add(toolbarItem)
            // Each slot's width is iconSize plus padding on both sides and it fills the height;
            // for example, a 21px icon with 7px padding gives 21 + 7 + 7 = 35px.
            binding.itemLayout.addView(
                toolbarItem.createView(context), iconSize + iconPadding + iconPadding, FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (toolItem in toolItems) {
            toolItem.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Both metrics are read from resources again on each access.
     */
    val iconPadding: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.dp_7)
    val iconSize: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.dp_21)
}
