/*
 * Binds rows of an emulator game ranking list: rank badge, icon, name with a smaller subtitle,
 * platform, size and language line, cheat badge, tags, and download and follow counts. The rank is
 * the row's absolute adapter position minus the header count, so the first data row is rank 1 no
 * matter how many headers sit above it. bindRankIcon runs on every bind and sets both rank views
 * each time. This matters because recycled holders move between top-three rows and ordinary rows.
 */
package com.norvinor.market.handheld.ui.adapter

import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.formatFileSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldItemEmuGameRankBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindTags
import android.text.style.RelativeSizeSpan

/**
 * 文件：EmuGameRankAdapter
 * 作用：模拟器游戏排行列表的适配器。
 *
 * 每个条目展示排名、图标、名称、平台、大小与语言、标签、下载数和关注数。
 */
class EmuGameRankAdapter(data: List<AppModel>? = null) :
    BaseHandheldBindingAdapter<AppModel, HandheldItemEmuGameRankBinding>(data) {

    /**
     * 函数：bindRankIcon
     * 作用：
     * 根据排名位置切换 rankNumIv/rankNumTv 的显示内容与可见性。
     * 前三名显示图标，其余显示两位数字。
     *
     * 参数：
     * position：当前条目在排行数据里的位置。
     */
    private fun bindRankIcon(binding: HandheldItemEmuGameRankBinding, position: Int) {
        // Positions 0, 1 and 2 get the icon_rank_1 to icon_rank_3 drawables and hide the number.
        // Every other position shows a zero-padded number instead: position 3 shows "04" and
        // position 11 shows "12". Since %02d is only a minimum width, position 99 shows "100".
        when (position) {
            0 -> {
                binding.rankNumIv.setImageResource(R.drawable.icon_rank_1)
                binding.rankNumIv.setVisible()
                binding.rankNumTv.setGone()
            }
            1 -> {
                binding.rankNumIv.setImageResource(R.drawable.icon_rank_2)
                binding.rankNumIv.setVisible()
                binding.rankNumTv.setGone()
            }
            2 -> {
                binding.rankNumIv.setImageResource(R.drawable.icon_rank_3)
                binding.rankNumIv.setVisible()
                binding.rankNumTv.setGone()
            }
            else -> {
                // Clearing the drawable as well as hiding the view drops any top-three image left
                // from an earlier bind of this holder.
                binding.rankNumIv.setImageDrawable(null)
                binding.rankNumIv.setGone()
                binding.rankNumTv.text = "%02d".format(position + 1)
                binding.rankNumTv.setVisible()
            }
        }
    }

    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemEmuGameRankBinding>, item: AppModel?) {
        if (item == null) return
        val binding = holder.binding

        //排行
        bindRankIcon(binding, holder.absoluteAdapterPosition - headerLayoutCount)


        //1.加载图片
        binding.iconView.loadAppIcon(item.appIcon, 0)

        //2.设置名字
        binding.nameView.text = buildSpannedString {
            append(item.appName)
            if (item.showSubtitle.isNotBlank()) {
                append("  ")
                inSpans(RelativeSizeSpan(0.8f)) {
                    append(item.showSubtitle)
                }
            }
        }

        //2.1.平台名字
        binding.platformNameView.text = EmulatorUtil.getInstance().getEmulatorName(item.classType)

        //2.2.文件大小与语言
        val tipBuilder = StringBuilder()
        val fileSize = item.fileSize
        // The separator " · " is inserted only when a size was already written, so either part
        // alone appears without a separator, and a row with neither gets an empty tip.
        if (fileSize > 0L) {
            tipBuilder.append(fileSize.formatFileSize())
        }
        if (!item.language.isNullOrBlank()) {
            if (tipBuilder.isNotEmpty()) tipBuilder.append(" · ")
            tipBuilder.append(item.language)
        }
        binding.tipView.text = tipBuilder.toString()

        //3.作弊
        binding.cheatView.visibility = if (item.hasCheat) View.VISIBLE else View.GONE

        //4.设置标签列表
        binding.tagRecyclerView.bindTags(
            item,
            null,
            null,
            R.color.color_background_handheld,
            R.color.color_hint_handheld
        )

        //5.下载
        binding.downCountTv.text = StringUtil.formatCount(item.totalDownCount)

        //6.关注数
        binding.followCountTv.text = StringUtil.formatLargeCount(item.totalFollowCount)
    }
}
