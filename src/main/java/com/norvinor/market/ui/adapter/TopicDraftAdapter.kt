/*
 * Binds saved forum-post drafts into list rows with a title, a plain-text preview of the UBB
 * content, a relative save time and an optional delete checkbox. Each row's checked state is
 * stored on the draft entity, so selections survive rebinding. deleteMode decides for every row
 * whether the delete area shows.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.data.entity.TopicDraftEntity
import com.norvinor.market.databinding.ItemTopicDraftBinding
import com.norvinor.market.util.DateUtils
import app.ubb.UbbParsedContent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @desc 社区帖子草稿列表适配器
 */
class TopicDraftAdapter :
    BaseBindingAdapter<TopicDraftEntity, ItemTopicDraftBinding>() {

    /**
     * Turns the draft's millisecond time into the text that DateUtils.formatRelativeTime takes as
     * input; one instance serves all rows.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)

    var deleteMode: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // A full refresh is needed because every visible row's delete area depends on this
            // flag.
            notifyDataSetChanged()
        }

    private var checkBoxClickListener: View.OnClickListener? = null

    fun setCheckBoxOnClickListener(checkBoxOnClickListener: View.OnClickListener?) {
        checkBoxClickListener = checkBoxOnClickListener
    }

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemTopicDraftBinding>,
        item: TopicDraftEntity?
    ) {
        item ?: return
        val binding = holder.binding
        val checkBox = binding.cbDelete
        checkBox.isChecked = item.isChecked
        // The entity flag is flipped before the outer listener runs, so a listener counting
        // checked drafts already sees the new state.
        checkBox.setOnClickListener {
            item.isChecked = !item.isChecked
            checkBox.isChecked = item.isChecked
            checkBoxClickListener?.onClick(it)
        }
        binding.layoutDelete.setOnClickListener {
            // A tap on the wider delete area goes through the checkbox's own click handler, so
            // both paths toggle the same flag exactly once.
            checkBox.performClick()
        }

        val showCheckBox = deleteMode
        if (showCheckBox) {
            binding.layoutDelete.setVisible()
        } else {
            binding.layoutDelete.setGone()
        }

        val title = item.title.takeIf { it.isNotEmpty() } ?: "[暂无标题]"
        binding.tvTitle.text = title

        // Two fallbacks: empty raw content shows the no-content placeholder, while non-empty
        // content that parses to no text shows the no-text placeholder.
        var content: CharSequence = UbbParsedContent(mContext, item.content).text
        if (content.isEmpty()) {
            content = if (item.content.isEmpty()) "[暂无内容]" else "[暂无文字内容]"
        }
        binding.tvContent.text = content

        val dateStr = dateFormat.format(Date(item.time))
        binding.tvTime.text = DateUtils.formatRelativeTime(dateStr)
    }
}
