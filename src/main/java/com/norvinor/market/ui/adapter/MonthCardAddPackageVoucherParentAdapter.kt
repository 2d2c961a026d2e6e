/*
 * Binds one page of monthly add-on vouchers: each parent row builds a four-column grid with its
 * own child adapter and fills it with that page's voucherData.
 */
package com.norvinor.market.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.market.bt.entity.MonthlyCardAddPackageVoucherEntity
import com.norvinor.market.databinding.ItemMonthCardAddPackageChildBinding

/**
 * 月度补充包的一页代金券（每页最多 4 张，排成一行）
 */
class MonthCardAddPackageVoucherParentAdapter :
    BaseBindingAdapter<MonthlyCardAddPackageVoucherEntity, ItemMonthCardAddPackageChildBinding>() {
    override fun convert(holder: BaseBindingViewHolder<ItemMonthCardAddPackageChildBinding>, item: MonthlyCardAddPackageVoucherEntity) {
        val contentView = holder.binding.contentView
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never keeps vouchers from another page.
        contentView.layoutManager = GridLayoutManager(mContext, 4)
        // Nested scrolling is turned off so that scroll gestures go to the outer list instead of
        // this grid.
        contentView.isNestedScrollingEnabled = false
        val adapter = MonthCardAddPackageVoucherAdapter()
        adapter.bindToRecyclerView(contentView)
        adapter.setNewData(item.voucherData)
    }
}
