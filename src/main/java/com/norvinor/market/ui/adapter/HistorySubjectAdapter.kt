/*
 * Binds browsed subject entries to list rows that show the cover, the first title line and a
 * relative browse time, plus a check icon per row. Checked state lives in the CheckAdapter base as
 * the string form of subjectId. This adapter reads isSelectable() on each bind, toggles ids itself
 * when the icon is tapped and recolours the icon at once. fillCheckedIdsWithAll replaces the
 * selection with every loaded entry.
 */
package com.norvinor.market.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setInvisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.SubjectEntity
import com.norvinor.market.databinding.ItemHistorySubjectBinding
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.extension.loadCover
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistorySubjectAdapter : CheckAdapter<SubjectEntity, BaseViewHolder>(R.layout.item_history_subject) {

    /**
     * Measured once after layout; it stays 0 until the first posted measurement runs, so the first
     * selectable bind does not shift the card.
     */
    private var checkIconWidth = 0f

    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE) }

    /**
     * Primary colour marks a checked row and hint colour an unchecked one.
     */
    private fun updateCheckColor(checkView: TextView, isChecked: Boolean) {
        if (isChecked) {
            checkView.setTextColor(ContextCompat.getColor(mContext, R.color.color_primary))
        } else {
            checkView.setTextColor(ContextCompat.getColor(mContext, R.color.color_hint))
        }
    }

    override fun fillCheckedIdsWithAll() {
        val data = this.data
        // An empty list leaves the previous selection untouched instead of clearing it.
        if (data.size > 0) {
            checkedIds.clear()
            for (entity in data) {
                // Ids are stored as strings, matching the lookups in convert.
                addCheckedId(entity.subjectId.toString())
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: SubjectEntity) {
        // The binding is rebuilt from the item view on every call rather than kept on the holder.
        val binding = ItemHistorySubjectBinding.bind(helper.itemView)
        val itemBinding = binding.thematicLayout

        // 确保左右边距为 15dp
        itemBinding.root.layoutParams?.let { layoutParams ->
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Only the side margins are changed, and only when the params support margins;
                // vertical margins keep the layout's values.
                val padding15 = itemBinding.root.getDimensionSize(R.dimen.dp_15)
                layoutParams.marginStart = padding15
                layoutParams.marginEnd = padding15
                itemBinding.root.layoutParams = layoutParams
            }
        }

        // 封面
        itemBinding.coverImageView.loadCover(item.cover, false)

        // 标题
        val text = item.title
        // Keeps only the first line of the title. In "Summer\nSale" the newline is at index 6,
        // giving "Summer"; in "\nSale" it is at index 0, so the whole text, newline included, is
        // kept.
        val title = if (text.isNullOrEmpty()) {
            ""
        } else if (text.contains("\n")) {
            val index = text.indexOf("\n")
            if (index > 0) {
                text.substring(0, index)
            } else {
                text
            }
        } else {
            text
        }
        itemBinding.nameView.setContent(title)

        // 设置浏览时间
        itemBinding.favoriteView.setGone()
        itemBinding.favoriteIconView.setGone()
        // The same timestamp path as the game history list: millisecond time to date string, then
        // relative text followed by the browse label.
        itemBinding.hotView.text = "${DateUtils.formatRelativeTime(dateFormat.format(Date(item.historyTime)))} 浏览"
        itemBinding.hotView.setTextColor(itemBinding.getColorCompat(R.color.color_hint))
        itemBinding.hotIconView.setImageResource(R.drawable.ic_game_detail_time)
        itemBinding.descriptionView.setGone()

        // 点击事件
        itemBinding.root.setOnClickListener { v ->
            ThematicDetailActivity.startActivity(v.context, item)
        }

        // 设置选择图标
        // 获取组件宽度
        binding.checkIconView.post {
            // Posted so the icon has been measured; the width is stored only the first time.
            if (checkIconWidth == 0f) {
                checkIconWidth = binding.checkIconView.measuredWidth.toFloat()
            }
        }

        if (isSelectable()) {
            binding.checkIconView.setVisible()
            binding.thematicLayout.root.translationX = checkIconWidth
            // The initial colour comes from the base class's checked set at bind time.
            updateCheckColor(binding.checkIconView, checkedIds.contains(item.subjectId.toString()))

            binding.checkIconView.setOnClickListener {
                // State is read at click time rather than captured at bind, so repeated taps
                // alternate: a checked id is removed and turns hint-coloured, an unchecked one is
                // added and turns primary.
                val isChecked = checkedIds.contains(item.subjectId.toString())
                if (isChecked) {
                    removeCheckedId(item.subjectId.toString())
                } else {
                    addCheckedId(item.subjectId.toString())
                }
                val newCheckedState = !isChecked
                updateCheckColor(binding.checkIconView, newCheckedState)
            }
        } else {
            binding.checkIconView.setInvisible()
            // Reset because a recycled view may still carry the offset from a selectable bind.
            binding.thematicLayout.root.translationX = 0f
        }
    }
}
