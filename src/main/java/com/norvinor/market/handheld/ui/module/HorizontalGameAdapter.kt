/*
 * Shows a fixed list of games as one horizontally scrolling row inside a vlayout page. The outer
 * adapter always has exactly one row, and that row holds a RecyclerView. onViewHolderCreated gives
 * the RecyclerView a horizontal TvLinearLayoutManager and spacing, onBindViewHolder attaches the
 * shared inner GameAdapter, and onViewRecycled detaches it again. The inner adapter binds each
 * game's cover, platform and name with subtitle, changes the card's look on focus, and opens the
 * game on click.
 */
package com.norvinor.market.handheld.ui.module

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldModuleHorizontalGameBinding
import com.norvinor.market.databinding.HandheldModuleRecylerviewBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.norvinor.market.handheld.base.adapter.BaseSingleFocusAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import android.text.style.RelativeSizeSpan

class HorizontalGameAdapter(
    private val dataList: List<AppModel>,
    private val horizontalMargin: Int
) : BaseBindingDelegateAdapter<HandheldModuleRecylerviewBinding>() {

    companion object {}

    private val layoutHelper by lazy {
        LinearLayoutHelper()
    }

    /**
     * One inner adapter is built from dataList on first use and reused by every bind. Its click
     * handler looks up the item by position, does nothing for null, and otherwise jumps with appId
     * and platform.
     */
    private val gameAdapter by lazy {
        GameAdapter(dataList).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                if (item != null) {
                    val context = view.context
                    JumpTypeUtil.jumpByJumpId(context, item.appId, item.platform)
                }
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun getItemViewType(position: Int) = 46

    override fun getItemCount(): Int {
        // All games live in the inner recycler, so this section always contributes exactly one
        // row.
        return 1
    }

    override fun onViewHolderCreated(holder: BaseBindingViewHolder<HandheldModuleRecylerviewBinding>) {
        super.onViewHolderCreated(holder)
        // This runs once per created holder rather than on each bind, so the layout manager and
        // spacing are set up a single time.
        with(holder.binding.rv) {
            layoutManager = TvLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setupOffsetDecoration {
                // Leaves horizontalMargin at both ends of the row and the dp_10 dimension between
                // neighbouring games.
                setMainAxisEdgeSpaceAll(horizontalMargin)
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<HandheldModuleRecylerviewBinding>,
        position: Int
    ) {
        with(holder.binding.rv) {
            // Each bind attaches the same GameAdapter instance.
            adapter = gameAdapter
        }
    }

    override fun onViewRecycled(holder: BaseBindingViewHolder<HandheldModuleRecylerviewBinding>) {
        super.onViewRecycled(holder)
        // Detaching lets a recycled row drop the inner adapter, and the next bind attaches it
        // again.
        holder.binding.rv.adapter = null
    }

    inner class GameAdapter(data: List<AppModel>?) :
        BaseSingleFocusAdapter<AppModel, HandheldModuleHorizontalGameBinding>(
            data
        ) {

        /**
         * Fixed view type for every item, whatever its position.
         */
        override fun getDefItemViewType(position: Int): Int {
            return 1048646
        }

        override fun getFocusScale(): Float {
            return 1.1f
        }

        override fun convert(
            holder: BaseBindingViewHolder<HandheldModuleHorizontalGameBinding>,
            item: AppModel?
        ) {
            // A null item leaves the holder exactly as it was.
            if (item == null) {
                return
            }
            with(holder.binding) {
                coverView.loadAppIcon(item.appIcon, 0)
                platformTextView.text = EmulatorUtil.getInstance().getEmulatorName(item.classType)

                // The subtitle follows the name in a smaller text size
                val builder = SpannableStringBuilder(item.appName)
                val showSubtitle = item.showSubtitle
                if (!showSubtitle.isBlank()) {
                    val length = builder.length
                    builder.append("  ")
                    builder.append(showSubtitle)
                    builder.setSpan(RelativeSizeSpan(0.8f), length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                nameView.text = builder
            }
        }

        override fun onItemFocused(
            binding: HandheldModuleHorizontalGameBinding,
            position: Int
        ) {
            super.onItemFocused(binding, position)

            with(binding) {
                nameView.isSelected = true
                // A focused cover gets a stroke one dp_1 dimension wide. onItemUnfocused sets it
                // back to 0 so only the focused card shows it.
                coverView.strokeWidth = this@GameAdapter.getDimensionFloat(R.dimen.dp_1_handheld)
            }
        }

        override fun onItemUnfocused(
            binding: HandheldModuleHorizontalGameBinding,
            position: Int
        ) {
            super.onItemUnfocused(binding, position)
            with(binding) {
                // Clears the selected state set in onItemFocused, after the base class has handled
                // the loss of focus.
                nameView.isSelected = false
                coverView.strokeWidth = 0f
            }
        }
    }

}
