/*
 * Binds each AppModel to one standard game row: icon with mask, name, tags, an optional edition
 * subtitle, language, size, a divider, and a download button. BaseQuickAdapter calls convert for
 * every row it shows, and a tap on the row goes to jumpToGameDetail, which passes appId and
 * platform to JumpTypeUtil using the adapter's mContext.
 */
package com.norvinor.market.synthesisGame.adapter

import android.view.View
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemStandardGameViewBinding
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SynthesisGameRecommendAdapter(data: List<AppModel>?) :
    BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.module_item_standard_game_view, data) {

    override fun convert(helper: BaseViewHolder, appModel: AppModel) {
        // A new view binding is made from the holder's itemView on every convert call, so no
        // binding is cached on the holder.
        val binding = ModuleItemStandardGameViewBinding.bind(helper.itemView)
        binding.iconImageView.loadAppIcon(appModel.appIcon ?: "")
        binding.iconMaskView.setMaskIcon(appModel.hasCheat, appModel.tag)
        binding.nameView.text = appModel.appName
        binding.tagRecyclerView.bindTags(appModel, null, null)

        // Both branches set the visibility because rows are recycled; otherwise a reused row could
        // keep the subtitle state of an earlier item.
        if (appModel.edition.isNullOrEmpty()) {
            binding.subtitleView.visibility = View.GONE
        } else {
            binding.subtitleView.visibility = View.VISIBLE
            binding.subtitleView.text = appModel.edition ?: ""
        }
        binding.languageView.bindLanguage(appModel, null)
        binding.sizeView.bindSize(appModel)
        // Runs after languageView and sizeView are bound, and it takes both of them as arguments.
        binding.lineView.bindDivider(binding.languageView, binding.sizeView)

        // The listener is replaced on each bind, so the captured appModel is always the item now
        // shown in the row.
        helper.itemView.setOnClickListener { view ->
            jumpToGameDetail(appModel, view)
        }
        binding.downloadButton.visibility = View.VISIBLE
        DownloadHandleHelper.bindDownloadButton(binding.downloadButton, appModel)
    }

    private fun jumpToGameDetail(item: AppModel, view: View) {
        JumpTypeUtil.jumpByJumpId(mContext, item.appId, item.platform)
    }
}
