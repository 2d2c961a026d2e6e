/*
 * Binds each AppModel into a review-game layout through bindCoverItem, passing whether the item is
 * first or last in the adapter's data.
 */
package com.norvinor.market.main.ui.module.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemReviewGameViewBinding
import app.gamelist.bindCoverItem

class GameCoverAndVideoRollAdapter :
    BaseBindingAdapter<AppModel, ModuleItemReviewGameViewBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ModuleItemReviewGameViewBinding>,
        item: AppModel?
    ) {
        if (item == null) {
            return
        }
        // The flags come from indexOf, which returns the first equal element. A single-item list
        // gets true for both; duplicates take the first match's position.
        holder.binding.bindCoverItem(
            item,
            data.indexOf(item) == 0,
            data.indexOf(item) == data.size - 1,
            true
        )
    }
}
