/*
 * Binds one age-rating entry per row and shows the age as a threshold with a trailing plus (12
 * becomes "12+"), next to its name and description.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.data.entity.GameFitAgeEntity
import com.norvinor.market.databinding.ItemGameFitAgeBinding

class GameFitAgeAdapter : BaseBindingAdapter<GameFitAgeEntity, ItemGameFitAgeBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemGameFitAgeBinding>,
        itemEntity: GameFitAgeEntity
    ) {
        val binding = holder.binding

        // The top connector line is hidden only on the first row, so lines appear only between
        // entries. Both branches run because views are recycled.
        if (holder.position == 0) {
            binding.line1.setGone()
        } else {
            binding.line1.setVisible()
        }

        binding.ageView.text = "${itemEntity.age}+"
        binding.ageNameView.text = itemEntity.name
        binding.descriptionView.text = itemEntity.description
    }

}
