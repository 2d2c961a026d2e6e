/*
 * Draws a vertical list of tag categories where the selected row and the rows around it share
 * colors, so the selected row looks joined to the area beside it. convert reads selectedIndex,
 * which is set through setSelectedIndex; the caller has to notify the adapter before rows redraw.
 */
package com.norvinor.market.main.ui.sharing

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameTagEntity
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.math.absoluteValue

class SelectTagTypeAdapter(typeList:List<GameTagEntity>) : BaseQuickAdapter<GameTagEntity,BaseViewHolder>(
    R.layout.item_select_tag_type, typeList
) {

    /**
     * Index into data; it starts at 0, so the first category is selected at first.
     */
    private var selectedIndex:Int = 0

    override fun convert(holder: BaseViewHolder, typeEntity: GameTagEntity?) {
        if(typeEntity==null){
            return
        }
        // The row index comes from indexOf rather than the holder position, so equal entries all
        // take the first index.
        val indexOf = data.indexOf(typeEntity)
        val defColor = ContextCompat.getColor(mContext, R.color.theme_color_f8f8f8_1c222b)
        val selectColor = ContextCompat.getColor(mContext, R.color.bg_activity)
        //选中最后一个分类时列表背景使用选中色
        val bgColor:Int = if(selectedIndex==data.size-1){
            selectColor
        }else{
            defColor
        }
        recyclerView.setBackgroundColor(bgColor)
        //首尾项加上下边距
        val top = if(indexOf==0) mContext.resources.getDimensionPixelSize(R.dimen.dp_20) else 0
        val bottom = if(indexOf==data.size-1) mContext.resources.getDimensionPixelSize(R.dimen.dp_20) else 0
        holder.itemView.setPadding(0,top,0,bottom)
        //选中项及其相邻项的背景
        val contentLayout = holder.getView<View>(R.id.contentLayout)
        bgColor.let {
            if (contentLayout != null) {
                if(selectedIndex == indexOf) {
                    contentLayout.setBackgroundColor(selectColor)
                    holder.itemView.setBackgroundColor(selectColor)
                } else if((selectedIndex-indexOf).absoluteValue == 1 ){
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.setColor(defColor)
                    var topLeft: Float = 0f
                    var topRight: Float = 0f
                    var bottomRight: Float = 0f
                    var bottomLeft: Float = 0f
                    if(selectedIndex < indexOf) {
                        topLeft = mContext.resources.getDimension(R.dimen.dp_10)
                        topRight = mContext.resources.getDimension(R.dimen.dp_10)
                    } else {
                        bottomRight = mContext.resources.getDimension(R.dimen.dp_10)
                        bottomLeft = mContext.resources.getDimension(R.dimen.dp_10)
                    }
                    // GradientDrawable reads x,y pairs clockwise from top-left, so these values
                    // land on the top-right corner (row below the selected one) or the
                    // bottom-right corner (row above it). With selectedIndex 2, row 3 is rounded
                    // at top-right and row 1 at bottom-right.
                    gradientDrawable.cornerRadii = floatArrayOf(0f, 0f, topLeft, topRight, bottomRight, bottomLeft,  0f, 0f)
                    // The selected color shows through at the rounded corner.
                    contentLayout.background = LayerDrawable(arrayOf<Drawable>(ColorDrawable(selectColor), gradientDrawable))
                    holder.itemView.setBackgroundColor(defColor)
                } else {
                    contentLayout.setBackgroundColor(defColor)
                    holder.itemView.setBackgroundColor(defColor)
                }
            }
        }
        // Loads the category icon, with a default icon as placeholder.
        holder.getView<ImageView>(R.id.iconView)?.let {
        GlideImageLoader.loadImageNoSize(mContext,typeEntity.tagTypeIcon,it, R.drawable.ic_default_for_app_icon)
        }
        holder.getView<TextView>(R.id.nameView)?.text = typeEntity.tagTypeName
    }

    /**
     * Only stores the index; rows keep their old colors until the adapter is notified.
     */
    fun setSelectedIndex(selectedIndex: Int){
        this.selectedIndex = selectedIndex
    }
}
