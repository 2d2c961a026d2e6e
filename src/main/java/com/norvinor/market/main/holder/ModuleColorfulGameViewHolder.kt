/*
 * Binds an AppModel into a horizontal list item through view binding. The item gets
 * position-dependent margins, an icon, a mask overlay, a name and a download button. Clicking the
 * item jumps by the app's id and platform. A null item or null viewData returns early.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.view.ViewGroup
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemScrollColorBinding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindName
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.work.helper.DownloadHandleHelper

class ModuleColorfulGameViewHolder(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) : ModuleViewHolder(adapter, itemView) {

    override fun bindItem(itemData: ModuleItemModel?) {
        val appModel = itemData?.viewData as AppModel? ?: return

        // The position is read once, so the margin rules below compare the same value.
        val position = adapterPosition

        val layoutParams = itemView.layoutParams
        layoutParams?.let {
            val params = it as ViewGroup.MarginLayoutParams
            // The first item gets dp_15 on the left and the others dp_10. The last item gets dp_15
            // on the right and the others 0, so only the list ends get the wider spacing.
            params.leftMargin = context.resources.getDimensionPixelOffset(
                if (position == 0) R.dimen.dp_15 else R.dimen.dp_10)
            params.rightMargin = if (position == adapter.itemCount - 1)
                context.resources.getDimensionPixelOffset(R.dimen.dp_15) else 0
            itemView.layoutParams = it
        }

        // The binding is rebuilt from itemView on every call, which looks up its child views again
        // each time.
        val binding = ItemScrollColorBinding.bind(itemView)
        binding.iconImageView.loadAppIcon(appModel.appIcon)
        // The mask shown over the icon depends on hasCheat and tag.
        binding.iconMaskView.setMaskIcon(appModel.hasCheat, appModel.tag)
        binding.nameView.bindName(appModel.appName, true)
        DownloadHandleHelper.attachDownloadButtonFromView(binding.downloadButton, appModel)

        itemView.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(context, appModel.appId, appModel.platform)
        }
    }
}
