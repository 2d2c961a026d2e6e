/*
 * Binds an AppModel into one row of the similar-recommendation list on the game detail screen.
 * convert fills in the icon, a name line with a smaller subtitle, the emulator platform name, an
 * optional score, two tip labels joined by a divider, a cheat marker and a tag list. Each optional
 * view is shown or hidden for every item, because holders are reused across items.
 */
package com.norvinor.market.handheld.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldItemGameDetailSimilarRecommendBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.bindTipView
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindDivider
import android.text.style.RelativeSizeSpan

class GameDetailSimilarRecommendAdapter : BaseHandheldBindingAdapter<AppModel, HandheldItemGameDetailSimilarRecommendBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemGameDetailSimilarRecommendBinding>,
        item: AppModel?
    ) {
        // A null item leaves the holder's views as they were from any earlier binding.
        item ?: return
        val binding = holder.binding

        //图标
        binding.iconView.loadAppIcon(item.appIcon, 0)
        //名称
        binding.nameView.text = SpannableStringBuilder().apply {
            append(item.appName)
            val subtitle = item.showSubtitle
            if (!subtitle.isNullOrBlank()) {
                append("  ")
                // start is read after the two spaces, so only the subtitle is shrunk. For name
                // "Foo" and subtitle "DX", start is 5 and the 0.8f span covers 5..7.
                val start = length
                append(subtitle)
                setSpan(
                    RelativeSizeSpan(0.8f),
                    start,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }.toSpanned()
        //模拟器平台名称
        binding.platformNameView.text =
            EmulatorUtil.instance.getEmulatorName(item.classType)
        //评分
        if (item.mediaScore.isNullOrBlank()) {
            binding.scoreView.setGone()
        } else {
            // Visibility is restored here because a reused holder may still be gone from an
            // earlier item that had no score.
            binding.scoreView.setVisible()
            binding.scoreView.text = item.mediaScore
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
        binding.tipDotView.bindDivider(binding.tipView1, binding.tipView2)
        //金手指
        binding.cheatView.isVisible = item.hasCheat
        binding.tagRecyclerView.bindTags(
            item,
            null,
            null,
            R.color.color_background_handheld,
            R.color.color_hint_handheld
        )
    }
}
