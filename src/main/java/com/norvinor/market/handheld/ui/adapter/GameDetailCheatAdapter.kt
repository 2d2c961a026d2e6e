/*
 * Binds cheat code rows, showing each code's title with a state icon and label.
 */
package com.norvinor.market.handheld.ui.adapter

import com.norvinor.ToShareCheatBean
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldItemGameDetailCheatBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter

/**
 * 文件：GameDetailCheatAdapter
 * 作用：游戏详情页作弊码列表的适配器。
 */
class GameDetailCheatAdapter :
    BaseHandheldBindingAdapter<ToShareCheatBean, HandheldItemGameDetailCheatBinding>() {

    /**
     * 函数：convert
     * 作用：
     * 展示作弊码标题和状态，状态为 1 时显示“有效”，否则显示“未知”。
     *
     * 参数：
     * ToShareCheatBean，代表一条作弊码信息。
     */
    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemGameDetailCheatBinding>, item: ToShareCheatBean?) {
        if (item == null) return
        val binding = holder.binding

        binding.tvTitle.text = item.title
        // Only status 1 counts as valid; any other value, such as 0 or 2, falls to the unknown
        // icon and text. Both branches set the icon and the label, so a recycled row never mixes
        // states.
        if (item.status == 1) {
            binding.ivState.setImageResource(R.drawable.ic_cheat_code_valid)
            binding.tvState.text = "有效"
        } else {
            binding.ivState.setImageResource(R.drawable.ic_cheat_code_unknow)
            binding.tvState.text = "未知"
        }
    }
}
