/*
 * Binds recently played AppModel items to cards showing the name, the emulator platform name and a
 * cover image. When there is no cover, the app icon is used instead, and when there is no image at
 * all, a default icon overlay is shown. Download progress goes to the EmuGameDownloadingStatusView
 * returned by getDownloadView, styled by EmuGameDownloadingStatusViewStyle. Focus changes toggle
 * the name view's selected state.
 */
package com.norvinor.market.handheld.ui.adapter

import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldItemRecentPlayBinding
import com.norvinor.market.handheld.base.adapter.BaseDownloadBindingAdapter
import com.norvinor.market.handheld.base.adapter.BaseDownloadSingleFocusAdapter
import com.norvinor.market.handheld.helper.EmuGameDownloadingStatusViewStyle
import com.norvinor.market.handheld.ui.widget.EmuGameDownloadingStatusView
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.extension.loadCover

/**
 * “最近玩过”适配器
 */
class RecentPlayAdapter : BaseDownloadSingleFocusAdapter<AppModel, HandheldItemRecentPlayBinding, EmuGameDownloadingStatusView>(
    EmuGameDownloadingStatusViewStyle()
) {
    override fun bindItem(
        viewHolder: BaseDownloadBindingAdapter.BaseDownloadBindingViewHolder<HandheldItemRecentPlayBinding>,
        item: AppModel
    ) {
        val binding = viewHolder.binding
        binding.nameView.text = item.appName
        binding.platformTextView.text = EmulatorUtil.getInstance().getEmulatorName(item.classType)
        // The cover is used unless it is null or empty; then the icon is used. A cover made only
        // of spaces passes this check, and the blank test below then shows the default icon.
        val imageUrl = if (item.appCover.isNullOrEmpty()) {
            item.appIcon
        } else {
            item.appCover
        }
        val iconView = binding.coverView
        // Both branches call loadCover with the same arguments. The only difference is whether
        // defaultIconView is shown.
        if (imageUrl.isNullOrBlank()) {
            iconView.loadCover(imageUrl, false, R.color.transparent)
            binding.defaultIconView.setVisible()
        } else {
            iconView.loadCover(imageUrl, false, R.color.transparent)
            binding.defaultIconView.setGone()
        }
    }

    override fun getFocusScale(): Float {
        // The result is about 1.111.
        return 1 / 0.9f
    }

    override fun getDownloadView(binding: HandheldItemRecentPlayBinding): EmuGameDownloadingStatusView {
        return binding.downloadStatusView
    }

    override fun onItemFocused(binding: HandheldItemRecentPlayBinding, position: Int) {
        super.onItemFocused(binding, position)
        binding.nameView.isSelected = true
    }

    override fun onItemUnfocused(binding: HandheldItemRecentPlayBinding, position: Int) {
        super.onItemUnfocused(binding, position)
        binding.nameView.isSelected = false
    }
}
