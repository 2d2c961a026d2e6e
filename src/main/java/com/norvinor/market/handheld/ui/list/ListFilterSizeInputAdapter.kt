/*
 * Shows one vlayout row with two text fields for a minimum and maximum size. getCurrentSize is the
 * source of truth: each bind writes its pair into the fields. Edits are parsed to Int and passed
 * to onSizeChanged as a min/max pair. The watchers are attached once per holder in
 * onViewHolderCreated, so rebinding does not add more listeners. A background with rounded bottom
 * corners marks the row as the bottom of its card.
 */
package com.norvinor.market.handheld.ui.list

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldItemListFilterSizeInputBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter

class ListFilterSizeInputAdapter(
    private val getCurrentSize: () -> Pair<Int?, Int?>,
    private val onSizeChanged: (min: Int?, max: Int?) -> Unit
): BaseBindingDelegateAdapter<HandheldItemListFilterSizeInputBinding>() {

    override fun getItemCount(): Int = 1

    override fun onViewHolderCreated(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemListFilterSizeInputBinding>) {
        super.onViewHolderCreated(holder)
        holder.binding.run {
            minSizeEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    // An empty or non-numeric field gives null, as does a value beyond the Int
                    // range; for example "" becomes null and "12" becomes 12.
                    val min = s?.toString()?.toIntOrNull()
                    // Comparing with the current value stops feedback: with a current value of
                    // (10, null), the bind's setText("10") parses to 10, which equals first, so
                    // nothing is reported.
                    if (getCurrentSize().first != min) {
                        // The other bound is read from its field rather than from getCurrentSize,
                        // so the reported pair matches what is on screen.
                        val max = maxSizeEditText.text?.toString()?.toIntOrNull()
                        onSizeChanged(min, max)
                    }
                }

            })
            maxSizeEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    val max = s?.toString()?.toIntOrNull()
                    // Same guard as the min field, applied to the second value of the pair.
                    if (getCurrentSize().second != max) {
                        val min = minSizeEditText.text?.toString()?.toIntOrNull()
                        onSizeChanged(min, max)
                    }
                }

            })
        }
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemListFilterSizeInputBinding>,
        position: Int
    ) {
        holder.binding.run {
            val (first, second) = getCurrentSize()
            // A null bound is shown as an empty field.
            minSizeEditText.setText(first?.toString())
            maxSizeEditText.setText(second?.toString())
        }
    }

    override fun onCreateLayoutHelper(): LinearLayoutHelper {
        return LinearLayoutHelper().apply {
            val dpSize = getDimensionSize(this, R.dimen.dp_20_handheld)
            val dp10Handheld = getDimensionSize(this, R.dimen.dp_10_handheld)
            // 10dp top padding, and 20dp on the sides and bottom.
            setPadding(dpSize, dp10Handheld, dpSize, dpSize)
            setLayoutViewBindListener { view, _ ->
                GradientDrawable().apply {
                    setColor(getColorCompat(this, R.color.color_surface_unfocused_handheld))
                    val f = getDimensionFloat(this, R.dimen.dp_5_handheld)
                    // Only the bottom-right and bottom-left radii are set, so this row closes the
                    // card at its bottom.
                    cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, f, f, f, f)
                }.also { drawable -> view.background = drawable }
            }
        }
    }

}
