/*
 * Fills each grid cell with an app's icon and name. A tap on the cell jumps by the app's id and
 * platform.
 */
package com.norvinor.market.main.adapter

import android.view.View
import android.widget.ImageView
import com.norvinor.core.widget.EllipsizeTextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * ## 主页-专题列表项-游戏列表
 */
class HomeTabThematicGroupItemAdapter(private var spanCount: Int) : BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.home_tab_item_thematic_group_item_list) {

    override fun convert(
        holder: BaseViewHolder,
        item: AppModel?
    ) {
        if (item == null) {
            return
        }
        holder.itemView.apply {
            // The views are looked up as nullable, so a layout missing an id just skips that
            // field.
            findViewById<ImageView?>(R.id.iconImageView)?.loadAppIcon(item.appIcon)
            findViewById<EllipsizeTextView?>(R.id.nameView)?.setContent(item.appName)
            setOnClickListener { openAppDetail(item,it) }
        }
    }

    private fun openAppDetail(appModel: AppModel, view: View) {
        JumpTypeUtil.jumpByJumpId(view.context, appModel.appId, appModel.platform)
    }
}
