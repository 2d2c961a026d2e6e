/*
 * Lists VIP price options and marks the one whose typeId equals the stored selection.
 * updateSelectedType changes that selection and redraws only the rows it affects.
 */
package com.norvinor.market.main.ui.user

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.formatMoney
import com.norvinor.core.kotlin.setInvisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.data.entity.VipPriceTypeEntity
import com.norvinor.market.databinding.UserItemVipPriceListBinding
import com.norvinor.market.ext.setGone

/**
 * VIP 售价列表
 */
class VIPPriceListAdapter : BaseBindingAdapter<VipPriceTypeEntity, UserItemVipPriceListBinding>() {

    /**
     * Starts at 0, so no row is marked until a selection is set, unless an item has typeId 0.
     */
    private var selectedTypeId = 0

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<UserItemVipPriceListBinding>,
        item: VipPriceTypeEntity
    ) {
        holder.binding.apply {
            if (this@VIPPriceListAdapter.selectedTypeId == item.typeId) {
                markBackgroundView.setVisible()
            } else {
                // Invisible rather than gone, so the row keeps the same layout whether it is
                // marked or not.
                markBackgroundView.setInvisible()
            }
            priceView.text = item.money.formatMoney(false)
            priceUnitView.text = "\u5143"
            nameView.text = item.title
            if (item.tip.isNullOrBlank()) {
                tipView.setGone()
            } else {
                tipView.setVisible()
                tipView.setText(item.tip)
            }
        }
    }

    fun updateSelectedType(typeId: Int) {
        val lastSelectedTypeId = this.selectedTypeId
        if (lastSelectedTypeId == typeId) {
            return
        }
        try {
            this.selectedTypeId = typeId
            // Only rows holding the old or the new typeId are refreshed: moving from 2 to 5 over
            // typeIds [1, 2, 5] notifies indices 1 and 2.
            data.forEachIndexed { index, item ->
                if (item.typeId == lastSelectedTypeId || item.typeId == typeId) {
                    notifyItemChanged(index)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
