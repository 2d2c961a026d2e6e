/*
 * Fills one row per VIP payment record with its title, formatted amount, payment type, both order
 * ids and formatted pay date. The icon is hidden when the adapter is built for month-card records.
 */
package com.norvinor.market.main.ui.user

import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.formatMoney
import com.norvinor.market.data.entity.VIPPayRecordEntity
import com.norvinor.market.databinding.UserItemVipPayRecordListBinding
import com.norvinor.market.util.extension.formatDate

class VipPayRecordListAdapter(
    private val isForMonthCardRecord: Boolean = false
) : BaseBindingAdapter<VIPPayRecordEntity, UserItemVipPayRecordListBinding>() {
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<UserItemVipPayRecordListBinding>,
        item: VIPPayRecordEntity
    ) {
        holder.binding.apply {
            titleView.text = item.title
            moneyView.text = item.money.formatMoney(false)
            payTypeView.text = item.payType
            orderIdView.text = item.platformOrderId
            payOrderIdView.text = item.payOrderId
            payTimeView.text = item.payDate.formatDate()
            // The flag is fixed at construction, so every row gets the same icon visibility;
            // VIPPayRecordListFragment passes false, which keeps the icon shown.
            if (isForMonthCardRecord) {
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
            }
        }
    }
}
