/*
 * Wraps a row's data binding, using the binding's root as item view.
 */
package com.norvinor.market.bt.mvvm.viewHolder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
