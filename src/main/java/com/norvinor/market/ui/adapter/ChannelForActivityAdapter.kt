package com.norvinor.market.ui.adapter

import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ItemChannelBinding
import com.norvinor.market.util.extension.loadAppIcon
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Menu grid cells of the all-channels page, laid out like [ChannelAdapter]. While [isShaking]
 * (the edit state) every cell wobbles, except the first two when edge animation is skipped (the
 * home menu, whose first two items stay fixed).
 */
class ChannelForActivityAdapter(
    data: MutableList<ChannelItem>,
    val columnCount: Int,
    private val itemWidth: Int,
    private val iconSize: Int,
    private val textSize: Int
) : BaseQuickAdapter<ChannelItem, BaseViewHolder>(R.layout.item_channel, data) {

    private var skipEdgeAnimation = false

    var isShaking: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    fun setSkipEdgeAnimation(skip: Boolean) {
        skipEdgeAnimation = skip
    }

    override fun convert(helper: BaseViewHolder, item: ChannelItem) {
        val binding = ItemChannelBinding.bind(helper.itemView)
        binding.imageChannelItem.layoutParams?.let {
            it.width = iconSize
            it.height = iconSize
            binding.imageChannelItem.layoutParams = it
        }
        binding.textItem.maxWidth = itemWidth
        binding.textItem.setSingleLine()
        binding.textItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        binding.textItem.text = item.text
        binding.imageChannelItem.loadAppIcon(item.icon)

        val position = helper.adapterPosition - headerLayoutCount
        if (isShaking && !(skipEdgeAnimation && position in 0..1)) {
            // A small back-and-forth tilt around the cell's centre, repeated until editing ends.
            val shake = RotateAnimation(
                -2f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            shake.duration = 100
            shake.repeatCount = Animation.INFINITE
            shake.repeatMode = Animation.REVERSE
            helper.itemView.startAnimation(shake)
        } else {
            helper.itemView.clearAnimation()
        }
    }
}
