/*
 * Lists game tags as a grid that mixes group titles and tag buttons, choosing the row type from
 * each entity's isType flag. Title rows show the group name, child count and an add-tag action.
 * Content rows show the tag name, and their look depends on editMode. editMode is read only while
 * binding, so toggling it changes existing cells only after they are rebound.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameTagEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 分类 - 标签网格适配器
 */
class MainTypeTagGridAdapter(val spanCount: Int) :
    BaseQuickAdapter<GameTagEntity, BaseViewHolder>(mutableListOf()) {
    /**
     * Switches every content cell to the red stroke background with a delete badge when true.
     */
    var editMode: Boolean = false

    override fun getDefItemViewType(position: Int): Int {
        // Reads mData directly at the given position, so the position must be a data index.
        val entity = mData[position]
        return if (entity != null && entity.isType) {// 标题
            0
        } else {
            1   // 内容
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder? {
        // View type 0 inflates the title layout, and any other type inflates the content layout.
        return BaseViewHolder(getItemView(if (viewType == 0) R.layout.main_item_type_tag_grid_title else R.layout.main_item_type_tag_grid_content,
            parent))
    }

    override fun convert(viewHolder: BaseViewHolder, entity: GameTagEntity?) {
        if (entity == null) {
            return
        }
        // Derives the row kind again from the holder's adapterPosition instead of the entity, so
        // it relies on that position matching the data index.
        if (getDefItemViewType(viewHolder.adapterPosition) == 0) {
            // title
            viewHolder.setText(R.id.nameView, entity.tagTypeName)
                .setText(R.id.countView, "（${entity.tagTypeChildrenCount}）")
                .setText(R.id.addView, "+ 添加标签")
                .setGone(R.id.addView, entity.isLocalOfMine)
                .addOnClickListener(R.id.addView)
        } else {
            // content
            val buttonView = viewHolder.getView<TextView>(R.id.buttonView)
            if (buttonView != null) {
                buttonView.text = entity.tagName
                // The background depends on editMode: the red-stroked shape in edit mode, the
                // plain rounded shape otherwise.
                buttonView.setBackgroundResource(if (editMode)
                    R.drawable.shape_solid_color_background_stroke_red_fe0000_corner_3
                else
                    R.drawable.shape_solid_color_background_corner_3)
            }

            val highLightView = viewHolder.getView<ImageView>(R.id.highLightView)
            if (highLightView != null) {
                if (editMode) {
                    highLightView.visibility = View.VISIBLE
                    highLightView.setBackgroundResource(R.drawable.shape_solid_red_fe0000_corner_tr_3_bl_3)
                    highLightView.setImageResource(R.drawable.ic_tag_manager_delete)
                } else {
                    // INVISIBLE keeps the badge's space reserved, so the cell size stays the same
                    // when edit mode is toggled.
                    highLightView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
