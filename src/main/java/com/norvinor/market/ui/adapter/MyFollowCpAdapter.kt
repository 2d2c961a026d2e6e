/*
 * Shows each followed CpInfoEntity as a row with its name, game count, follower count and a
 * rounded logo, and reports taps on the root view through the adapter's child click listener.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CpInfoEntity
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MyFollowCpAdapter(data: List<CpInfoEntity>?) :
    BaseQuickAdapter<CpInfoEntity, BaseViewHolder>(R.layout.item_cp_for_my_follow, data) {

    override fun convert(helper: BaseViewHolder, item: CpInfoEntity) {
        helper.setText(R.id.tv_name, item.cpName)
            .setText(R.id.tv_tag, "${item.appCount}个游戏")
            .setText(R.id.tv_follow, "${item.totalFollow}个关注")
        // The logo's corner radius comes from dp_10, and the default app icon is the fallback
        // image.
        GlideImageLoader.loadRectImage(mContext, item.cpLogo, helper.getView(R.id.iv_cp), R.drawable.ic_default_for_app_icon, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
            helper.addOnClickListener(R.id.root)
    }

}
