/*
 * Binds a list of view models into data-binding layouts for a RecyclerView, inflating one layout
 * per cell. realItemCount gives the list size to the ExpandableAdapter base, and onBindViewHolder
 * sets each cell's binding variable from the list. Positions with no matching view model get an
 * invisible cell, so the slot keeps its space but shows nothing.
 */
package com.norvinor.market.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

class GridByViewModelAdapter<VM : ViewModel>(
    private val layoutResId: Int,
    private val bindingResId: Int,
    private val viewModelList: ObservableList<VM>?
) : ExpandableAdapter<RecyclerView.ViewHolder>() {

    override val realItemCount: Int
        get() {
            return viewModelList?.size ?: 0
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as BindingViewHolder
        // With a null or empty list lastIndex is -1, so the range 0..-1 is empty and every
        // position takes the else branch; with 3 items lastIndex is 2 and position 3 binds null.
        val lastIndex = (viewModelList?.size ?: 0) - 1
        when (position) {
            in 0..lastIndex -> {
                val item = viewModelList?.get(position)
                if (item != null) {
                    holder.bind(bindingResId, item)
                }
            }
            else -> {
                holder.bind(bindingResId, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResId, parent, false)
        return BindingViewHolder(binding)
    }

    class BindingViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            bindingResId: Int,
            viewModel: ViewModel?
        ) {
            if (viewModel == null) {
                // INVISIBLE keeps the cell's space in the grid, unlike GONE.
                binding.root.visibility = View.INVISIBLE
            } else {
                binding.setVariable(bindingResId, viewModel)
                // The binding runs now, so the cell shows the new view model as soon as it becomes
                // visible, not one frame later.
                binding.executePendingBindings()
                binding.root.visibility = View.VISIBLE
            }
        }
    }
}
