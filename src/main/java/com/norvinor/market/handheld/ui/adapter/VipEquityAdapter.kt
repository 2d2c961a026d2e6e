/*
 * Binds VIP equity entries into handheld list rows; convert fills each row's title and description
 * from the entity's name and explain fields.
 */
package com.norvinor.market.handheld.ui.adapter

import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.data.entity.VIPEquityEntity
import com.norvinor.market.databinding.HandheldItemVipEquityBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter

class VipEquityAdapter(data: MutableList<VIPEquityEntity>? = null) :
    BaseHandheldBindingAdapter<VIPEquityEntity, HandheldItemVipEquityBinding>(data) {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemVipEquityBinding>,
        item: VIPEquityEntity?
    ) {
        // A null item returns early, so the row keeps whatever text it showed before.
        if (item == null) return
        holder.binding.run {
            titleTv.text = item.name
            descTv.text = item.explain
        }
    }
}
