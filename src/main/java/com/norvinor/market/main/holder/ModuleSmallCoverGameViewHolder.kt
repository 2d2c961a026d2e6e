/*
 * Binds an AppModel into a small-cover cell sized so three cells share the screen width. The first
 * three positions get no top margin, and later positions get a dp_15 gap above them. Cover, name,
 * language and size go through view-binding extensions. The download button is attached through
 * DownloadHandleHelper, and a click jumps by the app id and platform.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.view.ViewGroup
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemSmallCoverGame50Binding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindName
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.work.helper.DownloadHandleHelper

/**
 * 模块小封面游戏视图持有器
 * 展示游戏封面、名称、下载按钮等信息
 *
 * @constructor 创建模块小封面游戏视图持有器
 * @param adapter 模块样式列表适配器
 * @param itemView 列表项视图
 */
class ModuleSmallCoverGameViewHolder(adapter: ModuleStyleListItemAdapter, itemView: View) :
    ModuleViewHolder(adapter, itemView) {
    /**
     * 绑定数据
     *
     * @param itemData 模块数据模型
     */
    override fun bindItem(itemData: ModuleItemModel?) {
        // Null itemData or viewData returns before any layout change. A non-null viewData must be
        // an AppModel for the cast.
        val appModel = itemData?.viewData as AppModel? ?: return
        val position = adapterPosition
        // Screen width minus the dp_50 pixel size, split in three. If the screen is 1080 px and
        // dp_50 resolves to 150 px, each cell is (1080 − 150) / 3 = 310 px wide.
        val itemWidth =
            (ScreenUtils.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.dp_50)) / 3
        itemView.layoutParams?.let {
            // Requires the parent to supply MarginLayoutParams, otherwise the cast fails.
            val layoutParams = it as ViewGroup.MarginLayoutParams
            // Positions 0–2 form the first row of three and sit flush at the top. Position 3 and
            // later get the dp_15 top margin.
            if (position > 2) {
                layoutParams.topMargin =
                    context.resources.getDimensionPixelOffset(R.dimen.dp_15)
            } else {
                layoutParams.topMargin = 0
            }
            layoutParams.width = itemWidth
            // Reassigning the params makes the view request a new layout with the updated width
            // and margin.
            itemView.layoutParams = layoutParams
        }
        val binding = ModuleItemSmallCoverGame50Binding.bind(itemView)
        binding.coverImageView.loadCover(appModel.appCover, false)
        binding.nameView.bindName(appModel.appName, true)
        binding.languageView.bindLanguage(appModel)
        binding.sizeView.bindSize(appModel)
        DownloadHandleHelper.attachDownloadButtonFromView(binding.downloadButton, appModel)
        itemView.setOnClickListener {
            jumpToAppDetail(appModel, it)
        }
    }

    /**
     * 跳转到游戏详情页
     *
     * @param appModel 应用模型
     * @param view 点击的视图
     */
    private fun jumpToAppDetail(appModel: AppModel, view: View) {
        // Navigation uses the holder's context, not the clicked view.
        JumpTypeUtil.jumpByJumpId(context, appModel.appId, appModel.platform)
    }
}
