/*
 * Shows date labels with exactly one highlighted, tracked by selectedPosition starting at 0.
 * Tapping a label that is not highlighted stores its adapter position and notifies
 * OnDateSelectListener. It then rebinds every row so the old highlight clears. Tapping the
 * highlighted label does nothing.
 */
package com.norvinor.market.main.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ItemHomeStyle12DateBinding

class HomeStyle12DateAdapter : BaseBindingAdapter<String, ItemHomeStyle12DateBinding>() {

    /**
     * Stored as an adapter position, matching holder.adapterPosition in convert. Because it starts
     * at 0, the first row is highlighted before any tap.
     */
    private var selectedPosition = 0
    private var dateSelectListener: OnDateSelectListener? = null

    private fun onEmptyClick(view: View) {

    }

    private fun onDateClick(
        holder: BaseBindingViewHolder<ItemHomeStyle12DateBinding>, view: View
    ) {
        // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder's item is pending
        // removal. In that case the listener receives -1 and no row is highlighted.
        selectedPosition = holder.adapterPosition
        dateSelectListener?.onDateSelected(selectedPosition)
        // A full refresh is used because both the old and the new selected row must be redrawn.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(
        holder: BaseBindingViewHolder<ItemHomeStyle12DateBinding>,
        date: String?
    ) {
        holder.binding.apply {
            val context = dateView.context
            if (selectedPosition == holder.adapterPosition) {
                dateView.setBackgroundResource(R.drawable.shape_gradient_color_primary_corners_3)
                dateView.setTextColor(ContextCompat.getColor(context, R.color.color_on_primary))
                // The selected row gets a no-op listener, so tapping it again neither notifies nor
                // refreshes.
                dateView.setOnClickListener { this@HomeStyle12DateAdapter.onEmptyClick(it) }
            } else {
                dateView.setBackgroundResource(R.drawable.shape_solid_color_background_corner_3)
                dateView.setTextColor(ContextCompat.getColor(context, R.color.color_on_background))
                dateView.setOnClickListener {
                    this@HomeStyle12DateAdapter.onDateClick(
                        holder, it
                    )
                }
            }
            dateView.text = date
        }
    }

    /**
     * 选择时间
     */
    interface OnDateSelectListener {
        fun onDateSelected(position: Int)
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnDateSelectListener(listener: OnDateSelectListener) {
        this.dateSelectListener = listener
    }
}
