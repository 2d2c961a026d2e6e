/*
 * Binds one cell of a scrolling game list whose data is either an installable app model or a mini
 * game entity. bindItem works out which one is present, fills the views through shared extensions,
 * and sets a click that jumps by the app's id and platform. The app model's tag string is
 * shortened in place before the tags are bound.
 */
package com.norvinor.market.main.holder

import android.view.View
import com.norvinor.market.data.entity.MiniGameEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemStandardScrollGameBinding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon

class ModuleStandardScrollGameViewHolder internal constructor(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) :
    ModuleViewHolder(adapter, itemView) {

    private val spanCount: Int = 3

    private val rowCount: Int = 3

    private fun openGameDetail(appModel: AppModel?, view: View?) {
        JumpTypeUtil.jumpByJumpId(holderContext, appModel?.appId, appModel?.platform)
    }

    override fun bindItem(itemData: ModuleItemModel?) {
        // Any viewData other than an AppModel or a MiniGameEntity ends the bind early, so exactly
        // one of the two locals below is non-null.
        val viewData = itemData?.viewData ?: return
        val appModel: AppModel?
        val miniGameEntity: MiniGameEntity?
        if (viewData is AppModel) {
            appModel = viewData
            miniGameEntity = null
        } else if (viewData is MiniGameEntity) {
            miniGameEntity = viewData
            appModel = null
        } else {
            return
        }

        val binding = ModuleItemStandardScrollGameBinding.bind(itemView)
        val icon: String = if (appModel == null) {
            miniGameEntity?.icon ?: ""
        } else {
            appModel.appIcon ?: ""
        }
        binding.iconImageView.loadAppIcon(icon)
        // Only app models carry cheat and tag data, so a mini game always gets false and a null
        // tag here.
        binding.iconMaskView.setMaskIcon(appModel?.hasCheat == true, appModel?.tag)
        // The mini game name wins when present; for an app model gameName is skipped and appName
        // is used.
        binding.nameView.text = miniGameEntity?.gameName ?: appModel?.appName
        // Keep at most the first two tags
        if (!appModel?.tag.isNullOrEmpty()) {
            // Example: "a|b|c" builds "a|b|" and trims to "a|b". trimEnd strips every trailing
            // bar, so "a||b" keeps "a" and "" and ends as "a". The result is written back into the
            // model, so later binds of the same object start from the shortened tag.
            val tags = appModel?.tag!!.split("|")
            var tagStr = ""
            for (i in tags.indices) {
                if (i < 2) {
                    tagStr += tags[i] + "|"
                }
            }
            tagStr = tagStr.trimEnd('|')
            appModel?.tag = tagStr
        }
        binding.tagRecyclerView.bindTags(
            appModel,
            miniGameEntity,
            (adapter as? ModuleStyleListItemAdapter)?.lockedTagNames
        )
        binding.languageView.bindLanguage(appModel, miniGameEntity)
        binding.sizeView.bindSize(appModel)
        // Called only after languageView and sizeView have been filled, since it receives both
        // views.
        binding.lineView.bindDivider(binding.languageView, binding.sizeView)

        // For a mini game appModel is null, so the jump gets a null id and platform.
        itemView.setOnClickListener { view ->
            openGameDetail(
                appModel,
                view
            )
        }
    }

}
