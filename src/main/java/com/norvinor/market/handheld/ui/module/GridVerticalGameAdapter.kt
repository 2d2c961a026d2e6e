package com.norvinor.market.handheld.ui.module

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.view.isVisible
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldModuleGridVerticalGameBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingFocusDelegateAdapter
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.bindTipView
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.work.util.getTagList
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import android.text.style.RelativeSizeSpan

class GridVerticalGameAdapter(
    private val horizontalMargin: Int = getDimensionOffset(R.dimen.handheld_margin_size),
    private val paddingTop: Int = 0,
    private val paddingBottom: Int = 0
) : BaseBindingFocusDelegateAdapter<HandheldModuleGridVerticalGameBinding>() {

    companion object {}

    private var items: List<AppModel>? = null

    private val layoutHelper by lazy {
        GridLayoutHelper(2).apply {
            setGap(getDimensionOffset(R.dimen.dp_10_handheld))
            setMargin(horizontalMargin, 0, horizontalMargin, 0)
            setPaddingTop(paddingTop)
            setPaddingBottom(paddingBottom)
            setAutoExpand(false)
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every row shares one type, which must differ from other adapters in the same list so
        // holders are reused only between rows of this layout.
        return 45
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<HandheldModuleGridVerticalGameBinding>,
        position: Int
    ) {
        with(holder.binding) {
            // A null list or an out-of-range position yields null here instead of throwing, and
            // the row then keeps whatever it showed before.
            val item = try {
                items?.let { it[position] }
            } catch (e: Exception) {
                null
            }
            if (item == null) return@with

            iconView.loadAppIcon(item.appIcon, 0)

            // The subtitle follows the name in a smaller text size
            val builder = SpannableStringBuilder(item.appName)
            val showSubtitle = item.showSubtitle
            if (!showSubtitle.isBlank()) {
                val length = builder.length
                builder.append("  ")
                builder.append(showSubtitle)
                // The span starts before the two spaces, so they shrink with the subtitle: "Abc"
                // plus "X" gives "Abc  X" with the span over 3 until 6.
                builder.setSpan(RelativeSizeSpan(0.8f), length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            nameView.text = builder
            platformNameView.text = EmulatorUtil.getInstance().getEmulatorName(item.classType)

            val scoreData = item.mediaScoreData
            if (scoreData.isNullOrEmpty()) {
                scoreView.setGone()
            } else {
                scoreView.setVisible()
                // Only the first score entry is shown.
                scoreView.text = scoreData.first().scoreContent
            }

            tipView1.bindTipView(item, false)
            if (item.language.isNullOrBlank()) {
                tipView2.setGone()
            } else {
                tipView2.setVisible()
                tipView2.text = item.language
            }
            // Runs after both tip views are settled, because the dot is updated from those two
            // views.
            tipDotView.bindDivider(tipView1, tipView2)

            cheatView.isVisible = item.hasCheat

            val tags = item.getTagList()
            tagRecyclerView.bindTags(
                tags = tags,
                backgroundColorRes = R.color.color_background_handheld,
                textColorRes = R.color.color_hint_handheld
            )

            root.setOnClickListener {
                // Records the clicked row on the host list before leaving the screen.
                getRecyclerView()?.setSelectedPosition(position)
                val context = it.context
                JumpTypeUtil.jumpByJumpId(context, item.appId, item.platform)
            }
        }
    }

    override fun onFocusGained(binding: HandheldModuleGridVerticalGameBinding) {
        super.onFocusGained(binding)
        // Selected only while focused, so anything tied to the selected state runs on the focused
        // card alone.
        binding.nameView.isSelected = true
    }

    override fun onFocusLost(binding: HandheldModuleGridVerticalGameBinding) {
        super.onFocusLost(binding)
        binding.nameView.isSelected = false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<AppModel>) {
        // The list is kept by reference, and the whole grid is redrawn on every call.
        this.items = items
        notifyDataSetChanged()
    }

}
