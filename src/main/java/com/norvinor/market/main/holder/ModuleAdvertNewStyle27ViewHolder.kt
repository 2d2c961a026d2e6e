/*
 * Binds one app tile in a module list, painting its background with a gradient chosen by the
 * item's adapter position and showing the app's icon and shortened name. bindItem reads the
 * AppModel from the item, sets margins and a new rounded GradientDrawable on the root view, loads
 * the icon, and resets the click listener to open that app.
 */
package com.norvinor.market.main.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil

class ModuleAdvertNewStyle27ViewHolder(adapter: ModuleStyleListItemAdapter, itemView: View) :
    ModuleViewHolder(adapter, itemView) {
    private val rootLayout: View by lazy { itemView.findViewById(com.umeng.R.id.root) }
    private val iconView: ImageView by lazy { itemView.findViewById(R.id.iconView) }
    private val nameView: TextView by lazy { itemView.findViewById(R.id.nameView) }

    override fun bindItem(itemData: ModuleItemModel?) {
        // Returns early when the item or its viewData is null; a viewData of another type fails
        // the cast and throws.
        val itemModel: AppModel = itemData?.viewData as AppModel? ?: return
        //获取颜色列表
        val colorArrayId = context.resources.getIdentifier("gradient_color_${(adapterPosition % 8) + 1}", "array", "com.norvinor.gamebox")
        val colorArray = context.resources.getStringArray(colorArrayId)
        val colorList = arrayListOf<Int>()
        colorArray.forEach {
            colorList.add(Color.parseColor(it))
        }

        // Skipped when the view has no layout params yet. The cast expects margin-capable params,
        // and reassigning them makes the view request a new layout.
        rootLayout.layoutParams?.apply {
            val marginLayoutParams = this as ViewGroup.MarginLayoutParams
            val px5 = context.resources.getDimensionPixelSize(R.dimen.dp_5)
            marginLayoutParams.leftMargin = px5
            marginLayoutParams.rightMargin = px5
            marginLayoutParams.topMargin = px5 * 2
            marginLayoutParams.bottomMargin = 0
            rootLayout.layoutParams = this
        }
        // A fresh drawable on each bind, with the parsed colours running from top-right to
        // bottom-left and dp_10 corners.
        val grandientDrawable = GradientDrawable()
        grandientDrawable.cornerRadius = context.resources.getDimension(R.dimen.dp_10)
        grandientDrawable.colors = colorList.toIntArray()
        grandientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        grandientDrawable.orientation = GradientDrawable.Orientation.TR_BL
        rootLayout.background = grandientDrawable

        val px = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        GlideImageLoader.loadAppIcon(context, itemModel.appIcon, iconView, px)
        nameView.text = NormalUtil.truncateLabel(itemModel.appName, 5)

        // Replaced on every bind so a recycled view opens the app it currently shows.
        itemView.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(context, itemModel.appId, itemModel.platform)
        }
    }
}
