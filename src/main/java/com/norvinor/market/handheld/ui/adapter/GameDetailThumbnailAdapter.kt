/*
 * Shows game detail thumbnail URLs in a single-focus list, loading each one through Glide with a
 * rounded-corner transform and a centre crop. When hasVideo is true, the item at position 0 gets a
 * video icon overlay. Focus callbacks add a dp_1_handheld stroke to the focused image and set it
 * back to 0 on unfocus, on top of the 1.1f focus scale.
 */
package com.norvinor.market.handheld.ui.adapter

import androidx.core.view.isVisible
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldItemGameDetailThumbnailBinding
import com.norvinor.market.handheld.base.adapter.BaseSingleFocusAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import transform.RoundedCornersTransform

class GameDetailThumbnailAdapter(
    data: List<String>? = null,private val hasVideo :Boolean = false
) : BaseSingleFocusAdapter<String, HandheldItemGameDetailThumbnailBinding>(data) {

    override fun getFocusScale(): Float {
        return 1.1f
    }

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemGameDetailThumbnailBinding>,
        item: String?
    ) {

        // Uses bindingAdapterPosition, so only the item currently at position 0 can show the icon,
        // and every other holder has it cleared.
        holder.binding.videoIconView.isVisible = hasVideo && holder.bindingAdapterPosition == 0
        // The same default thumbnail covers both loading and failure, and the two transforms run
        // in the order listed.
        Glide.with(mContext)
            .asBitmap()
            .load(GlideUtils.createGlideUrl(item))
            .placeholder(R.drawable.ic_default_thumbnail)
            .error(R.drawable.ic_default_thumbnail)
            .transform(RoundedCornersTransform(10, false),CenterCrop())
            .into(holder.binding.thumbnailImageView)
    }

    override fun onItemFocused(binding: HandheldItemGameDetailThumbnailBinding, position: Int) {
        super.onItemFocused(binding, position)
        binding.thumbnailImageView.setStrokeWidth(getDimensionFloat(R.dimen.dp_1_handheld))
    }

    override fun onItemUnfocused(binding: HandheldItemGameDetailThumbnailBinding, position: Int) {
        super.onItemUnfocused(binding, position)
        binding.thumbnailImageView.setStrokeWidth(0f)
    }

}
