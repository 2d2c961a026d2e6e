/*
 * Lists tab indexes for the navigation configuration. Each row is titled "选项卡N" and looks up its
 * menu in a map keyed by index, showing the closed icon and "隐藏" when no menu is set. Taps on
 * menuLayout are forwarded to the adapter's child-click handling.
 */
package com.norvinor.market.main.ui.user

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.gamebox.R
import com.norvinor.market.data.HomeTabMenuEnum
import com.norvinor.market.databinding.UserItemVipEquityNavigationConfigBinding

class VIPNavigationConfigAdapter :
    BaseBindingAdapter<Int, UserItemVipEquityNavigationConfigBinding>() {

    /**
     * Starts empty, so rows bound before setMenuData all show as hidden.
     */
    private var menuByIndexMap: Map<Int, HomeTabMenuEnum?> = mutableMapOf()

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<UserItemVipEquityNavigationConfigBinding>,
        item: Int
    ) {
        holder.binding.apply {
            titleView.text = "选项卡${item}"
            val configData = menuByIndexMap[item]
            iconView.setImageResource(configData?.menuIconId ?: R.drawable.ic_menu_status_close)
            nameView.text = configData?.menuName ?: "隐藏"
        }
        holder.addOnClickListener(holder.binding.menuLayout.id)
    }

    fun setMenuData(dataList: List<Int>, menuByIndexMap: Map<Int, HomeTabMenuEnum?>) {
        this.menuByIndexMap = menuByIndexMap
        // The map is assigned before the list because setting new data triggers rebinding, which
        // reads the map.
        super.setNewData(dataList)
    }

    @Deprecated(
        "请使用setNewData(menuList:MutableList<HomeTabMenuEnum?>)",
        ReplaceWith("super.setNewData(data)", "com.norvinor.core.base.BaseBindingAdapter")
    )
    override fun setNewData(data: MutableList<Int>?) {
        super.setNewData(data)
    }

}
