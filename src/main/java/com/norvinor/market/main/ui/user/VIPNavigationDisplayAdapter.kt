/*
 * Binds each HomeTabMenuEnum entry into one list row, showing the entry's icon and name; the
 * adapter keeps no state of its own.
 */
package com.norvinor.market.main.ui.user

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.data.HomeTabMenuEnum
import com.norvinor.market.databinding.UserItemVipEquityNavigationDisplayBinding

class VIPNavigationDisplayAdapter : BaseBindingAdapter<HomeTabMenuEnum, UserItemVipEquityNavigationDisplayBinding>() {
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<UserItemVipEquityNavigationDisplayBinding>,
        item: HomeTabMenuEnum
    ) {
        holder.binding.apply {
            // menuIconId is passed straight through as a drawable resource id.
            iconView.setImageResource(item.menuIconId)
            textView.setText(item.menuName)
        }
    }
}
