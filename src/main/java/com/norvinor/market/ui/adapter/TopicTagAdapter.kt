/*
 * Builds the small tag strip on a topic row. fillTag derives tag texts from the topic's pinned and
 * featured flags and hides the strip when none apply. Otherwise it sets up a vertical,
 * non-nested-scrolling list and binds a new adapter, which colors each tag's background by its
 * text.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.databinding.ItemTopicTagBinding

/**
 * @desc 帖子标签
 */
class TopicTagAdapter(
    tagList: List<String>
) : BaseBindingAdapter<String, ItemTopicTagBinding>(tagList) {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemTopicTagBinding>,
        tag: String
    ) {
        @ColorRes val colorId: Int
        // "顶" gets orange and "精" the primary color; any other text, including "荐", falls to the
        // yellow default.
        when("顶" == tag) {
            true -> colorId = R.color.orange_ff9d1b
            else -> when("精" == tag) {
                true -> colorId = R.color.color_primary
                else -> colorId = R.color.yellow_ffcb00
            }
        }
        val color = getColorCompat(colorId)
        holder.binding.tagView.helper.setBackgroundColorNormal(color)
        holder.binding.tagView.text = tag
    }

    companion object {
        @SuppressLint("ClickableViewAccessibility")
        fun fillTag(item: TopicListEntity.TopicEntity, recyclerView: RecyclerView) {
            val tagList = mutableListOf<String>()
            // Both flags count only when equal to the string "1"; any other value adds no tag.
            if ("1" == item.topStatus) {
                tagList.add("顶")
            }
            if ("1" == item.fineStatus) {
                // A featured topic gets one tag, "荐" when evalScore is positive and "精" otherwise.
                // A pinned, featured topic with a score of 3 thus yields "顶" then "荐".
                if (item.evalScore > 0) {
                    tagList.add("荐")
                } else {
                    tagList.add("精")
                }
            }
            // With no tags the list is hidden and returned early, so no layout, decoration or
            // adapter is set up.
            if (tagList.isEmpty()) {
                recyclerView.setGone()
                return
            }
            recyclerView.setVisible()
            recyclerView.setVerticalLayout()
            recyclerView.setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_5)
            }
            recyclerView.setNestedScrollingEnabled(false)
            val viewParent = recyclerView.parent
            if (viewParent is View) {
                // Touches on the tag list are passed to the parent's onTouchEvent and its result
                // is returned, so touching a tag still reaches the parent row.
                recyclerView.setOnTouchListener {
                        view: View?,
                        event: MotionEvent? ->
                    viewParent.onTouchEvent(event)
                }
            }
            TopicTagAdapter(tagList).bindToRecyclerView(recyclerView)
        }
    }
}
