/*
 * Shows a poll's options either as choices or as results. Until the given time passes and while no
 * vote is recorded, each row shows a checkbox, and the adapter keeps one choice in selectedOption,
 * unchecking the previous box when another is checked. Once the time passes or a vote exists, rows
 * show counts, percentages and progress bars, and a voted user's option appears checked but
 * ignores touches. Callers read selectedOption to get the choice.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.VotingOptionEntity
import com.norvinor.market.databinding.ForumItemVotingOptionListBinding
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox
import com.norvinor.market.util.StringUtil

/**
 * 投票适配器
 * - 当前时间未到 time 且未投票时，允许用户投票
 * - 否则显示投票结果
 */
class TopicVotingOptionAdapter(
    private val time: Long,
    private val mHasVotedOptionId: Long
) : BaseBindingAdapter<VotingOptionEntity, ForumItemVotingOptionListBinding>() {

    /**
     * Last checked box view, kept so that checking another row can uncheck it; selectedOption
     * holds the matching entity.
     */
    private var selectedCheckBox: SmoothCircleCheckBox? = null
    var selectedOption: VotingOptionEntity? = null
        private set

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ForumItemVotingOptionListBinding>,
        optionEntity: VotingOptionEntity?
    ) {
        optionEntity ?: return
        // The clock is checked on every bind, so each row's mode is decided when that row is
        // bound.
        val isStarted = System.currentTimeMillis() >= time
        // Any positive id counts as a vote; zero or a negative id means no vote.
        val isVoted = mHasVotedOptionId > 0
        var paddingTop = getDimensionSize(R.dimen.dp_10)
        var paddingBottom = getDimensionSize(R.dimen.dp_15)
        val binding = holder.binding
        binding.nameView.text = optionEntity.optionName
        if (isStarted || isVoted) {
            binding.lineView.setGone()
            binding.countView.setVisible()
            binding.percentView.setVisible()
            binding.backgroundProgressBar.setVisible()
            if (isVoted) {
                binding.checkBox.setVisible()
                binding.checkBox.isChecked = (optionEntity.optionId == mHasVotedOptionId)
                // With the listener removed and every touch consumed, the results-mode checkbox
                // only displays which option was voted.
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.setOnTouchListener { _, _ ->
                    //消费触摸事件
                    true
                }
            } else {
                binding.checkBox.setGone()
            }
            // Missing counts and progress fall back to 0, so such an option shows "0票" and "0%".
            binding.countView.text =
                "${StringUtil.formatLargeCount(optionEntity.votePoints ?: 0L)}票"
            binding.percentView.text = "${optionEntity.progress ?: 0}%"
            binding.backgroundProgressBar.setProgress(optionEntity.progress ?: 0)
        } else {
            binding.countView.setGone()
            binding.percentView.setGone()
            binding.checkBox.setVisible()
            binding.backgroundProgressBar.setGone()
            // The first option has no separator above it; indexOf finds this row's position by
            // equality in data.
            if (data.indexOf(optionEntity) == 0) {
                binding.lineView.setGone()
            } else {
                binding.lineView.setVisible()
            }
            paddingTop = binding.getDimensionSize(R.dimen.dp_13)
            paddingBottom = binding.getDimensionSize(R.dimen.dp_18)
            // The listener is cleared before restoring the checked state, so rebinding a recycled
            // row does not run onCheckedChanged and alter the selection.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked =
                (optionEntity.optionId == selectedOption?.optionId)
            binding.checkBox.setOnCheckedChangeListener { buttonView: SmoothAbstractButton?, isChecked: Boolean ->
                onCheckedChanged(
                    optionEntity,
                    binding,
                    buttonView,
                    isChecked
                )
            }
        }
        holder.binding.contentLayout.setPadding(0, paddingTop, 0, paddingBottom)
    }

    private fun onCheckedChanged(
        entity: VotingOptionEntity,
        binding: ForumItemVotingOptionListBinding,
        buttonView: SmoothAbstractButton?,
        isChecked: Boolean
    ) {
        // Example: with A checked, checking B sets selectedOption to B, stores B's box and
        // unchecks A. A's uncheck then reaches the else branch, but A is no longer the stored box,
        // so nothing changes.
        if (isChecked) {
            //选中选择的按钮
            selectedOption = entity
            if (selectedCheckBox != binding.checkBox) {
                val previousCheckBox = selectedCheckBox
                //保存当前选中框引用
                selectedCheckBox =
                    binding.checkBox
                //判断的当前选中的按钮并不是当前按钮，就取消上次按钮的选中
                previousCheckBox?.isChecked = false
            }
        } else {
            // Unchecking the selected box checks it again, so the choice can be switched but never
            // cleared.
            if (selectedCheckBox == binding.checkBox) {
                //保持选中
                selectedCheckBox?.isChecked = true
            }
        }
    }
}
