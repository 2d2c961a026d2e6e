/*
 * Binds VIP price options into focusable handheld rows. The single-focus base class applies the
 * enlarge-on-focus effect using the scale returned here, and convert fills the price, name and an
 * optional tip.
 */
package com.norvinor.market.handheld.ui.adapter

import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.formatMoney
import com.norvinor.core.kotlin.formatResourceString
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.VipPriceTypeEntity
import com.norvinor.market.databinding.HandheldItemVipSkuBinding
import com.norvinor.market.handheld.base.adapter.BaseSingleFocusAdapter

/**
 * 掌机版 VIP SKU 适配器。
 * 使用 BaseSingleFocusAdapter 基类实现单一焦点放大特效。
 */
class VipSkuAdapter(data: MutableList<VipPriceTypeEntity>? = null) :
    BaseSingleFocusAdapter<VipPriceTypeEntity, HandheldItemVipSkuBinding>(data) {

    /**
     * 设置焦点放大倍率（掌机版：1.0714285f）
     */
    override fun getFocusScale() = 1.0714285f

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemVipSkuBinding>,
        item: VipPriceTypeEntity?
    ) {
        if (item == null) return
        holder.binding.run {
            // 设置价格
            priceTv.text = formatResourceString(R.string.money_format, item.money.formatMoney(false))
            nameTv.text = item.title
            // Both branches set tipTv's visibility, so a recycled row never keeps the state left
            // by a previous item. Null or blank tips take the setGone path.
            if (item.tip.isNullOrBlank()) {
                setGone(tipTv)
            } else {
                tipTv.text = item.tip
                setVisible(tipTv)
            }
        }
    }
}
