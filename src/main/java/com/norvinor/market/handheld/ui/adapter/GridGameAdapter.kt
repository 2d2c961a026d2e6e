/*
 * Binds AppModel items into a focusable game grid module. convert follows the
 * similar-recommendation row: icon, name with a smaller subtitle, platform name, score, tip labels
 * with a divider, cheat marker and tags, with empty optional views hidden. Here the score comes
 * from the first mediaScoreData entry, and the tags come from getTagList(). Focus callbacks toggle
 * the name view's selected state along with the base adapter's focus handling.
 */
package com.norvinor.market.handheld.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.view.isVisible
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldModuleGridVerticalGameBinding
import com.norvinor.market.handheld.base.adapter.BaseSingleFocusAdapter
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.bindTipView
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.work.util.getTagList
import android.text.style.RelativeSizeSpan

class GridGameAdapter(data: MutableList<AppModel>? = null) : BaseSingleFocusAdapter<AppModel, HandheldModuleGridVerticalGameBinding>(
    data
) {
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldModuleGridVerticalGameBinding>,
        item: AppModel?
    ) {
        // Null items are skipped without resetting any view.
        item ?: return

        val binding = holder.binding
        //图标
        binding.iconView.loadAppIcon(item.appIcon, 0)
        //名称
        binding.nameView.text = SpannableStringBuilder(item.appName).apply {
            val subtitle = item.showSubtitle
            if (!subtitle.isNullOrBlank()) {
                // start is read before the two spaces are added, so the 0.8f span covers the
                // spaces as well. For "Foo" and "DX" it runs from 3 to 7.
                val start = length
                append("  ")
                append(subtitle)
                setSpan(
                    RelativeSizeSpan(0.8f),
                    start,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        //模拟器平台名称
        binding.platformNameView.text =
            EmulatorUtil.instance.getEmulatorName(item.classType)
        //评分
        if (item.mediaScoreData.isNullOrEmpty()) {
            binding.scoreView.setGone()
        } else {
            binding.scoreView.setVisible()
            // The isNullOrEmpty check above guarantees at least one element here. Later entries
            // are not shown.
            binding.scoreView.text = item.mediaScoreData!!.first().scoreContent
        }

        //支持.携带
        binding.tipView1.bindTipView(item,false)
        //汉化.繁体
        val tipView2Text = item.language
        if (tipView2Text.isNullOrBlank()) {
            binding.tipView2.setGone()
        } else {
            binding.tipView2.setVisible()
            binding.tipView2.text = tipView2Text
        }
        // Called after both tip views have their visibility and text set for this item.
        binding.tipDotView.bindDivider(binding.tipView1, binding.tipView2)

        //金手指
        binding.cheatView.isVisible = item.hasCheat

        binding.tagRecyclerView.bindTags(
            item.getTagList(),
            R.color.color_background_handheld,
            R.color.color_hint_handheld
        )
    }

    override fun onItemFocused(binding: HandheldModuleGridVerticalGameBinding, position: Int) {
        super.onItemFocused(binding, position)
        // This is cleared in onItemUnfocused. convert never touches isSelected, so that callback
        // is the only thing that resets it.
        binding.nameView.isSelected = true
    }

    override fun onItemUnfocused(binding: HandheldModuleGridVerticalGameBinding, position: Int) {
        super.onItemUnfocused(binding, position)
        binding.nameView.isSelected = false
    }
}
