/*
 * Renders a module's title row and, when a button entity is given, a "more" link next to it. A
 * SingleLayoutHelper with horizontal margins on both sides places the one row in the page. Binding
 * sets the title and either hides the link or shows it with a click that hands the button's jump
 * fields to JumpTypeUtil.
 */
package com.norvinor.market.handheld.ui.module

import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alibaba.android.vlayout.LayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.databinding.HandheldModuleTitleBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.norvinor.market.main.entity.ModuleStyleButtonEntity
import com.norvinor.market.util.JumpTypeUtil

/**
 * 标题栏
 */
class TitleAdapter(
    private val title: String,
    private val button: ModuleStyleButtonEntity?,
    private val horizontalMargin: Int
) : BaseBindingDelegateAdapter<HandheldModuleTitleBinding>() {

    /**
     * Left and right margins are both horizontalMargin; top and bottom are 0.
     */
    private val layoutHelper: SingleLayoutHelper by lazy {
        SingleLayoutHelper().apply {
            setMargin(horizontalMargin, 0, horizontalMargin, 0)
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<HandheldModuleTitleBinding>,
        position: Int
    ) {
        val binding = holder.binding
        binding.titleView.text = title
        // Both branches set visibility explicitly, so a reused holder never keeps the other
        // branch's state.
        if (button == null) {
            binding.moreView.setGone()
        } else {
            binding.moreView.setVisible()
            binding.moreView.text = button.text
            // The listener is replaced on each bind. The button's text serves as both the label
            // and the jump title.
            binding.moreView.setOnClickListener {
                JumpTypeUtil.jumpByType(
                    it.context,
                    button.jumpType,
                    button.action,
                    button.paramJsonObject,
                    button.text
                )
            }
        }
    }

    companion object {
    }

}
