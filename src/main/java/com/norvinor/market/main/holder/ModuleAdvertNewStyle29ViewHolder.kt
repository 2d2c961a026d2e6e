/*
 * Binds one app tile in a module list on a rounded background filled with the theme's activity
 * colour, then shows the app's icon and shortened name. bindItem reads the AppModel from the item,
 * adjusts the root view's margins, sets a fresh drawable, loads the icon and resets the click
 * listener to open that app.
 */
package com.norvinor.market.main.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil

class ModuleAdvertNewStyle29ViewHolder(adapter: ModuleStyleListItemAdapter, itemView: View) :
    ModuleViewHolder(adapter, itemView) {
    private val rootLayout: View by lazy { itemView.findViewById(com.umeng.R.id.root) }
    private val iconView: ImageView by lazy { itemView.findViewById(R.id.iconView) }
    private val nameView: TextView by lazy { itemView.findViewById(R.id.nameView) }

    @RequiresApi(21)
    override fun bindItem(itemData: ModuleItemModel?) {
        // Returns early when the item or its viewData is null; a viewData of another type fails
        // the cast and throws.
        val itemModel: AppModel = itemData?.viewData as AppModel? ?: return

        // Margins become dp_5 at the sides, twice that on top and zero below; skipped when the
        // view has no layout params yet.
        rootLayout.layoutParams?.apply {
            val marginLayoutParams = this as ViewGroup.MarginLayoutParams
            val px5 = context.resources.getDimensionPixelSize(R.dimen.dp_5)
            marginLayoutParams.leftMargin = px5
            marginLayoutParams.rightMargin = px5
            marginLayoutParams.topMargin = px5 * 2
            marginLayoutParams.bottomMargin = 0
            rootLayout.layoutParams = this
        }
        val grandientDrawable = GradientDrawable()
        grandientDrawable.cornerRadius = context.resources.getDimension(R.dimen.dp_5)
        grandientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // A single solid colour from theme_bg_activity, unlike the per-position gradient colours
        // in ModuleAdvertNewStyle27ViewHolder.
        grandientDrawable.setColor(context.resources.getColor(R.color.theme_bg_activity))
        grandientDrawable.orientation = GradientDrawable.Orientation.TR_BL
        rootLayout.background = grandientDrawable

        val px = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        GlideImageLoader.loadAppIcon(context, itemModel.appIcon, iconView, px)
        nameView.text = NormalUtil.truncateLabel(itemModel.appName, 5)

        // Set on every bind so a recycled view opens the app it currently shows.
        itemView.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(context, itemModel.appId, itemModel.platform)
        }
    }
}
