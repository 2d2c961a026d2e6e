/*
 * Binds one emulator game per row of an album list. Each row shows the icon, cheat badge, an
 * optional score, the name with a smaller subtitle, the platform name, a size and language line,
 * tag chips and a caption. The caption comes from the getDescContent lambda passed in at
 * construction. That lambda receives the row's index within the data, with header rows subtracted,
 * and the item, so the caller picks the text for each position.
 */
package com.norvinor.market.handheld.ui.adapter

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.formatFileSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setVisibility
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldItemAlbumEmuGameBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.work.util.getTagList
import android.text.style.RelativeSizeSpan

/**
 * 文件：AlbumEmuGameAdapter
 * 作用：专辑中的模拟器游戏列表适配器。
 *
 * 底部文案由调用方通过 getDescContent 按位置和条目提供。
 */
class AlbumEmuGameAdapter(
    private val getDescContent: (position: Int, item: AppModel) -> CharSequence,
    data: List<AppModel>? = null
) : BaseHandheldBindingAdapter<AppModel, HandheldItemAlbumEmuGameBinding>(data) {

    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemAlbumEmuGameBinding>, item: AppModel?) {
        if (item == null) return
        val binding = holder.binding

        //加载图片
        binding.iconView.loadAppIcon(item.appIcon, 0)

        // 作弊
        binding.cheatView.setVisibility(item.hasCheat)

        //评分
        if (item.mediaScore.isNullOrBlank()) {
            // The score view is hidden for a null or blank score and shown again otherwise, so a
            // recycled row never keeps the previous game's visibility.
            binding.scoreView.setGone()
        } else {
            binding.scoreView.setVisible()
            binding.scoreView.text = item.mediaScore
        }

        //名字
        binding.nameView.text = buildSpannedString {
            append(item.appName)
            // The subtitle and its two-space gap are appended only when the subtitle is non-blank,
            // so a game without one shows its bare name with no trailing spaces.
            if (item.showSubtitle.isNotBlank()) {
                append("  ")
                // Only the subtitle sits inside the RelativeSizeSpan, after two spaces; the name keeps
                // the view's own style.
                inSpans(RelativeSizeSpan(0.8f)) {
                    append(item.showSubtitle)
                }
            }
        }

        // The platform label is looked up from classType through the shared EmulatorUtil instance.
        binding.platformNameView.text = EmulatorUtil.getInstance().getEmulatorName(item.classType)
        val tipBuilder = StringBuilder()
        //文件大小
        val fileSize = item.fileSize
        // Size and language are joined with " · " only when both are present. A size of 0 with a
        // language set gives just the language, a positive size with no language gives only the
        // formatted size, and neither gives an empty line.
        if (fileSize > 0L) {
            tipBuilder.append(fileSize.formatFileSize())
        }
        //语言
        val language = item.language
        if (!language.isNullOrBlank()) {
            if (tipBuilder.isNotEmpty()) tipBuilder.append(" · ")
            tipBuilder.append(item.language)
        }
        binding.tipTv.text = tipBuilder.toString()

        //标签
        binding.tagRecyclerView.bindTags(
            item.getTagList(),
            R.color.color_background_handheld,
            R.color.color_hint_handheld,
        )

        //底部文字
        binding.contentTv.text = getDescContent(holder.bindingAdapterPosition - headerLayoutCount, item)
    }
}
