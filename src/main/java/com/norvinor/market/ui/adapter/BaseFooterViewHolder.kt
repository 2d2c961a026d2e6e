package com.norvinor.market.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Row holder of BaseFooterAdapter: the row's data binding, or null for views that have none
 * (the load-more footer).
 */
open class BaseFooterViewHolder(view: View) : BaseViewHolder(view) {

    val binding: ViewDataBinding? = try {
        DataBindingUtil.bind(view)
    } catch (e: Exception) {
        null
    }
}
