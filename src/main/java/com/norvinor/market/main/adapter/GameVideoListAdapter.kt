/*
 * Binds each video entry to a row: a cover image loaded into the cover view, the title, and the
 * play count formatted and followed by 次播放. A null entry collapses its row instead.
 */
package com.norvinor.market.main.adapter

import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.http.glide.loadImage
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.VideoModel
import com.norvinor.market.databinding.ItemGameVideoListBinding
import com.norvinor.market.util.StringUtil

class GameVideoListAdapter : BaseBindingAdapter<VideoModel, ItemGameVideoListBinding>() {

    override fun convert(
        holder: BaseBindingViewHolder<ItemGameVideoListBinding>,
        item: VideoModel?
    ) {
        val binding = holder.binding
        // A null entry hides the whole row rather than leaving empty or earlier content visible.
        if (item == null) {
            binding.root.visibility = View.GONE
            return
        }
        // Visibility is set back explicitly because this row may have been hidden by an earlier
        // null entry.
        binding.root.visibility = View.VISIBLE
        // The image is center-cropped into the cover view, with the dp_10 pixel size and the
        // default cover resource passed along.
        mContext.loadImage(
            item.pic,
            binding.coverImageView,
            mContext.resources.getDimensionPixelSize(R.dimen.dp_10),
            R.drawable.ic_default_cover,
            isCenterCrop = true
        )
        binding.nameView.text = item.title
        // The number's format is left to StringUtil, and this only appends the fixed suffix.
        binding.countView.text = buildString {
            append(StringUtil.formatLargeCount(item.playCount))
            append("次播放")
        }
    }
}
