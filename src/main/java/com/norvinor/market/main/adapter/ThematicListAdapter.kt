/*
 * Binds a thematic row with its cover, the first line of its title, follower and heat counts and
 * an optional description, and opens the detail screen on tap. The follow-list mode gives each row
 * a bottom-rounded background.
 */
package com.norvinor.market.main.adapter

import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ItemThematicListBinding
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.loadCover

/**
 * 专题列表
 */
class ThematicListAdapter(private val isFollowType: Boolean): BaseBindingAdapter<ThematicEntity, ItemThematicListBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemThematicListBinding>,
        item: ThematicEntity?
    ) {
        val data = item ?: return
        // isFollowType is fixed per adapter, so every row of one adapter either gets this
        // background or keeps the layout's own.
        if (isFollowType) {
            holder.getView<View>(R.id.contentView)
                .setBackgroundResource(R.drawable.shape_solid_color_sruface_inverse_corner_bottom_10)
        }
        val binding = holder.binding
        val coverImageView = binding.coverImageView
        coverImageView.loadCover(data.thematicCover, false)
        // Only the text before the first newline is shown, so "Top picks\nSpring" becomes "Top
        // picks". A title that starts with a newline has index 0 and is kept whole, and a null
        // title leaves the name empty.
        var name =""
        data.thematicTitle?.let {
            name = if (it.contains("\n")) {
                val index = it.indexOf("\n")
                if (index > 0) {
                    it.substring(0, index)
                } else {
                    it
                }
            } else {
                it
            }
        }
        binding.nameView.setContent(name)
        binding.favoriteView.text = StringUtil.formatCount(data.followerCount)
        binding.hotView.text = StringUtil.formatCount(data.heatDegree)
        val content = data.thematicContent
        // Null or blank content hides the description instead of leaving an empty gap.
        if (content.isNullOrBlank()) {
            binding.descriptionView.setGone()
        } else {
            binding.descriptionView.setVisible()
            binding.descriptionView.setContent(content)
        }
        // The entity captured at this bind is what gets passed to the detail screen.
        binding.root.setOnClickListener { v ->
            ThematicDetailActivity.startActivity(v.context, data)
        }
    }
}
