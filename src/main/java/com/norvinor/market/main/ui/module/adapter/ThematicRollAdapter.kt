/*
 * Binds each ThematicEntity into a cover-and-title row. The title is cut down to one line, and a
 * tap opens ThematicDetailActivity with that item.
 */
package com.norvinor.market.main.ui.module.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.databinding.ModuleItemThematicListBinding
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity
import com.norvinor.market.util.extension.loadCover

/**
 * 主题滚动列表适配器
 *
 */
class ThematicRollAdapter :
    BaseBindingAdapter<ThematicEntity, ModuleItemThematicListBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ModuleItemThematicListBinding>,
        item: ThematicEntity?
    ) {
        if (item == null) return

        val binding = holder.binding
        binding.coverImageView.loadCover(item.thematicCover, false)

        // Rules: a null or empty title becomes empty. "Summer\nSale" keeps the text before the
        // first newline, giving "Summer". "\nSale" has its newline at index 0, so all newlines are
        // removed, giving "Sale".
        var name = item.thematicTitle
        if (name.isNullOrEmpty()) {
            name = ""
        } else {
            if (name.contains("\n")) {
                val idx = name.indexOf("\n")
                name = if (idx > 0) {
                    name.substring(0, idx)
                } else {
                    name.replace("\n", "")
                }
            }
        }
        binding.titleView.text = name

        // 设置点击事件
        binding.root.setOnClickListener {
            // The item is captured at bind time, so each rebind sets a listener for the current
            // item.
            ThematicDetailActivity.startActivity(it.context, item)
        }
    }
}
