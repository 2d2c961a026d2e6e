/*
 * Binds a thematic game row with a cover, name, download button and optional synopsis. The
 * synopsis is looked up by app id in the map held by ThematicGameListAdapter, so that map must be
 * set before rows are bound, or every description stays hidden. Tapping the row opens the app by
 * its id and platform through JumpTypeUtil.
 */
package com.norvinor.market.main.adapter

import android.view.View
import android.widget.ImageView
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemThematicCoverGameListBinding
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.work.helper.DownloadHandleHelper

/**
 * 专题游戏列表(封面)
 */
class ThematicCoverGameListAdapter: ThematicGameListAdapter<ItemThematicCoverGameListBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemThematicCoverGameListBinding>,
        item: AppModel?
    ) {
        val data = item ?: return
        val binding = holder.binding
        val coverImageView: ImageView = binding.coverImageView
        coverImageView.loadCover(data.appCover, false)
        binding.nameView.text = data.appName
        binding.downloadButton.run {
            // The button is made visible on each bind before DownloadHandleHelper attaches this
            // app to it.
            visibility = View.VISIBLE
            DownloadHandleHelper.attachDownloadButtonFromView(this, data)
        }
        val synopsis = getDescriptionMap()?.get(data.appId)?.synopsis
        // A missing map, a missing entry or a blank synopsis all hide the description view.
        if (synopsis.isNullOrBlank()) {
            binding.descriptionView.setGone()
        } else {
            binding.descriptionView.setVisible()
            binding.descriptionView.text = synopsis
        }
        holder.itemView.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(this.mContext, data.appId, data.platform)
        }
    }
}
