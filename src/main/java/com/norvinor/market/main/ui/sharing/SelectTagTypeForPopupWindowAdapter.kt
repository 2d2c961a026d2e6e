/*
 * Binds tag-type rows in a popup list and paints each row's background from one selected index.
 * The selected row takes the selected colour. Its two neighbours get a rounded corner facing it,
 * laid over a layer of the selected colour. Every other row uses the normal colour. The caller
 * sets the index through setSelectedIndex, and each row picks it up the next time convert runs for
 * it.
 */
package com.norvinor.market.main.ui.sharing

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameTagEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlin.math.abs

class SelectTagTypeForPopupWindowAdapter(typeList: MutableList<GameTagEntity>) :
    BaseQuickAdapter<GameTagEntity, BaseViewHolder>(
        R.layout.item_select_tag_type_for_popup_window,
        typeList
    ) {
    /**
     * 选择的标签
     */
    private var selectedIndex: Int = 0

    /**
     * The row position comes from data.indexOf, which matches by equals, so equal entries all get
     * the position of the first one; a null entry returns early and leaves the reused row as it
     * was.
     */
    protected override fun convert(holder: BaseViewHolder, typeEntity: GameTagEntity?) {
        if (typeEntity == null) {
            return
        }
        //第几个标签
        val indexOf = data.indexOf(typeEntity)
        //正常情况下的颜色
        val color = ContextCompat.getColor(mContext, R.color.theme_color_f8f8f8_1c222b)
        //选中时的颜色
        val colorSelected = ContextCompat.getColor(mContext, R.color.bg_activity)
        //RecyclerView背景：选中最后一个标签时使用选中颜色
        val bg = if (selectedIndex == data.size - 1) colorSelected else color
        // The RecyclerView itself takes the selected colour only when the last row is selected, so
        // any area of the list not covered by rows matches that row.
        recyclerView.setBackgroundColor(bg)
        //首尾条目增加上下间距
        val top = if (indexOf == 0) mContext.resources.getDimensionPixelSize(R.dimen.dp_20) else 0
        // Only the first row gets dp_20 top padding and only the last row gets dp_20 bottom
        // padding; a one-row list gets both.
        val bottom =
            if (indexOf == data.size - 1) mContext.resources.getDimensionPixelSize(R.dimen.dp_20) else 0
        holder.itemView.setPadding(0, top, 0, bottom)
        val layout: View? = holder.getView(R.id.contentLayout)
        if (layout != null) {
            if (selectedIndex == indexOf) {
                //如果是选中的那个标签, 背景使用和`Activity`一样的颜色
                layout.setBackgroundColor(colorSelected)
                //同时itemView背景颜色也是相同的
                holder.itemView.setBackgroundColor(colorSelected)
            } else if (abs(selectedIndex - indexOf) == 1) {
                //和选中条目是相邻的条目，需要处理圆角
                val drawable = GradientDrawable()
                //设置颜色
                drawable.setColor(color)
                //圆角大小
                val big = mContext.resources.getDimension(R.dimen.dp_10)
                // Radii go in x,y pairs per corner. Example: with selectedIndex 2, row 3 rounds
                // only its top-right corner and row 1 only its bottom-right, so the rounded edge
                // always faces the selected row and the selected-colour layer shows through
                // beneath the curve.
                val small = 0f
                //依次设置左上、右上、右下、左下的圆角
                drawable.setCornerRadii(
                    floatArrayOf(
                        //1
                        small,
                        small,
                        //2
                        if (selectedIndex < indexOf) big else small, if (selectedIndex < indexOf) big else small,
                        //3
                        if (selectedIndex < indexOf) small else big, if (selectedIndex < indexOf) small else big,
                        //4
                        small, small
                    )
                )
                //使用LayerDrawable：底层为选中颜色，上层为圆角背景
                layout.setBackground(
                    LayerDrawable(
                        arrayOf<Drawable>(
                            ColorDrawable(colorSelected),
                            drawable
                        )
                    )
                )
                //itemView背景使用正常颜色
                holder.itemView.setBackgroundColor(color)
            } else {
                //其它条目正常处理
                layout.setBackgroundColor(color)
                holder.itemView.setBackgroundColor(color)
            }
        }
        val nameView = holder.getView<TextView>(R.id.nameView)
        if (nameView != null) {
            nameView.text = typeEntity.tagTypeName
        }
    }

    /**
     * Only stores the index and requests no rebind, so rows already on screen keep their old
     * backgrounds until they are bound again.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }
}
