/*
 * Binds one recommended app row from an AppModel, using view binding on the holder's existing
 * view. The row shows an icon with a mask overlay, name, tags, an optional version, language,
 * size, a divider tied to the language and size views, a download button and an optional
 * recommendation reason. Tapping the row opens the app through JumpTypeUtil with its id and
 * platform. Every optional view is explicitly shown or hidden, so recycled rows never keep the
 * previous app's state.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemWeeklyGameRecommendAppBinding
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @desc 滚轴游戏推荐应用模版adapter
 */
class WeeklyGameRecommendAppAdapter : BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_weekly_game_recommend_app) {


    override fun convert(holder: BaseViewHolder, item: AppModel?) {
        val appModel = item ?: return
        // bind() attaches to the already inflated item view rather than inflating a new layout.
        val binding = ItemWeeklyGameRecommendAppBinding.bind(holder.itemView)
        binding.iconImageView.loadAppIcon(appModel.appIcon ?: "")
        binding.iconMaskView.setMaskIcon(appModel.hasCheat, appModel.tag)
        binding.nameView.text = appModel.appName
        binding.tagRecyclerView.bindTags(appModel, null, null)

        //版本
        val edition = appModel.edition
        // Visibility is set in both branches, so a recycled row that showed the previous app's
        // version hides it when this app has none.
        if (edition.isNullOrEmpty()) {
            binding.subtitleView.visibility = View.GONE
        } else {
            binding.subtitleView.visibility = View.VISIBLE
            binding.subtitleView.text = appModel.edition ?: ""
        }
        //语言
        binding.languageView.bindLanguage(appModel, null)
        //大小
        binding.sizeView.bindSize(appModel)
        //设置分割线显示
        binding.lineView.bindDivider(
            binding.languageView,
            binding.sizeView
        )
        // The listener is replaced on every bind and captures this appModel, so the jump always
        // targets the app currently shown.
        binding.root.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(
                mContext,
                appModel.appId,
                appModel.platform
            )
        }
        //下载按钮
        binding.downloadButton.run {
            // The button is made visible on every bind before DownloadHandleHelper links it to
            // this appModel.
            visibility = View.VISIBLE
            DownloadHandleHelper.attachDownloadButtonFromView(this, appModel)
        }

        //设置推荐理由
        val reason = appModel.reason
        // A null or empty reason hides both the separator and the explanation; otherwise both are
        // shown with the reason text.
        if (reason.isNullOrEmpty()) {
            binding.splitView.visibility = View.GONE
            binding.explainView.visibility = View.GONE
        } else {
            binding.splitView.visibility = View.VISIBLE
            binding.explainView.visibility = View.VISIBLE
            binding.explainView.text = appModel.reason
        }
    }

}
