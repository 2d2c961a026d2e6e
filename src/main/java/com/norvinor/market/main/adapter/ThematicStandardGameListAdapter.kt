package com.norvinor.market.main.adapter

import app.gamelist.bindStandardGame
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemThematicStandardGameListBinding

/**
 * 专题游戏列表(标准样式)
 */
class ThematicStandardGameListAdapter(private val style: Int) : ThematicGameListAdapter<ItemThematicStandardGameListBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemThematicStandardGameListBinding>,
        item: AppModel?
    ) {
        val data = item ?: return
        val binding = holder.binding
        // As in the user's own thematic list, style 3 opens its games on platform 101.
        if (style == 3) {
            data.platformDefault = 101
        }
        binding.gameView.bindStandardGame(
            data, null, 0f, 0f, 0, 0, 0, 0, 0, null, true, null, null
        )
        val synopsis = getDescriptionMap()?.get(data.appId)?.synopsis
        if (synopsis.isNullOrBlank()) {
            binding.descriptionView.setGone()
            binding.descriptionLineView.setGone()
        } else {
            binding.descriptionView.setVisible()
            binding.descriptionLineView.setVisible()
            binding.descriptionView.text = synopsis
        }
    }
}
