/*
 * Binds AppModel items into ItemScrollColorBinding rows. Each row shows the icon, a mask chosen
 * from hasCheat and tag, and the name, and gets its download button from DownloadHandleHelper. A
 * tap on the row jumps through JumpTypeUtil with the item's appId and platform.
 */
package com.norvinor.market.main.ui.module.adapter

import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemScrollColorBinding
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.util.extension.bindName
import com.norvinor.market.work.helper.DownloadHandleHelper

class GameColorfulAdapter :
    BaseBindingAdapter<AppModel, ItemScrollColorBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemScrollColorBinding>,
        item: AppModel?
    ) {
        if (item == null) return

        val binding = holder.binding
        binding.iconImageView.loadAppIcon(item.appIcon)
        binding.iconMaskView.setMaskIcon(item.hasCheat, item.tag)
        binding.nameView.bindName(item.appName, true)
        DownloadHandleHelper.attachDownloadButtonFromView(binding.downloadButton, item)
        // Each bind sets a new listener on the root, replacing the old one. A recycled row
        // therefore always jumps for the item it currently shows.
        binding.root.setOnClickListener {
            jumpToGameDetail(item, it)
        }
    }

    /**
     * Takes the context from the clicked view, so no context is stored in the adapter.
     */
    private fun jumpToGameDetail(appModel: AppModel, view: View) {
        JumpTypeUtil.jumpByJumpId(
            view.context,
            appModel.appId,
            appModel.platform
        )
    }
}
