/*
 * Binds one voucher cell: its amount, how many are included, and a threshold hint. A voucher with
 * minPay 100 and money 10 reads "满100元减10元", assuming formatMoney(false) prints whole amounts that
 * way.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.formatMoney
import com.norvinor.market.bt.entity.VoucherEntity
import com.norvinor.market.databinding.ItemMonthCardAddPackageContentBinding

/**
 * 月度补充包单个代金券
 */
class MonthCardAddPackageVoucherAdapter : BaseBindingAdapter<VoucherEntity, ItemMonthCardAddPackageContentBinding>() {
    override fun convert(holder: BaseBindingViewHolder<ItemMonthCardAddPackageContentBinding>, item: VoucherEntity) {
        holder.binding.moneyView.text = item.money.formatMoney(false)
        holder.binding.countView.text = "${item.num}"
        holder.binding.hintView.text = "满${item.minPay.formatMoney(false)}元减${item.money.formatMoney(false)}元"
    }
}
