/*
 * Binds each shared cheat code row on the game detail page and stacks the rows into one visual
 * card. The first row has no divider and rounded top corners, and the last row has rounded bottom
 * corners. Each row shows the title, a validity badge chosen from status, and the sharer's avatar
 * and nickname. Tapping either the avatar or the nickname opens that user's profile.
 */
package com.norvinor.market.main.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.norvinor.ToShareCheatBean
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ItemAppDetailCheatListBinding
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.extension.loadAvatar

/**
 * 游戏详情 - 金手指代码 Item Adapter
 */
class AppDetailTabCheatCodesAdapter : BaseBindingAdapter<ToShareCheatBean, ItemAppDetailCheatListBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemAppDetailCheatListBinding>,
        cheatBean: ToShareCheatBean?
    ) {
        val binding = holder.binding
        // A null item collapses its row. Binding a real item later makes the row visible again.
        if (cheatBean == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE

        val adapterPosition = holder.adapterPosition
        if (adapterPosition == 0) {
            binding.dividerView.visibility = View.GONE
        } else {
            binding.dividerView.visibility = View.VISIBLE
        }

        val drawable = GradientDrawable()
        drawable.setColor(getColorCompat(R.color.color_surface))

        val dp10 = getDimensionFloat(R.dimen.dp_10)
        val dp_0 = 0F
        // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. So dp10_0 rounds only the bottom corners, dp_0_10 only the top ones, and
        // dp_0_0 none.
        val dp10_0 = floatArrayOf(dp_0, dp_0, dp_0, dp_0, dp10, dp10, dp10, dp10)
        val dp_0_10 = floatArrayOf(dp10, dp10, dp10, dp10, dp_0, dp_0, dp_0, dp_0)
        val dp_0_0 = floatArrayOf(dp_0, dp_0, dp_0, dp_0, dp_0, dp_0, dp_0, dp_0)

        // 首项圆角在上，末项圆角在下
        when (adapterPosition) {
            0 -> drawable.cornerRadii = dp_0_10
            data.size - 1 -> drawable.cornerRadii = dp10_0
            else -> drawable.cornerRadii = dp_0_0
        }
        binding.root.background = drawable

        binding.titleView.text = cheatBean.title

        // Only status 1 counts as valid. Any other value shows the unknown icon, the unknown label
        // and the blue badge.
        if (cheatBean.status == 1) {
            binding.statusIconView.setImageResource(R.drawable.ic_cheat_code_valid)
            binding.statusView.text = "有效"
            binding.statusView.setBackgroundResource(R.drawable.bg_green_00d455_3)
        } else {
            binding.statusIconView.setImageResource(R.drawable.ic_cheat_code_unknow)
            binding.statusView.text = "未知"
            binding.statusView.setBackgroundResource(R.drawable.bg_blue_0079fe_3)
        }

        binding.avatarView.loadAvatar(cheatBean.avatar)
        binding.nickView.text = cheatBean.nickName
        binding.avatarView.setOnClickListener {
            UserInfoActivity.startActivity(mContext, cheatBean.userId)
        }
        binding.nickView.setOnClickListener {
            UserInfoActivity.startActivity(mContext, cheatBean.userId)
        }
    }
}
