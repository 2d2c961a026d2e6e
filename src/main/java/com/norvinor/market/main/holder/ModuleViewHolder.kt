/*
 * Base for module list holders: it keeps the owning adapter and the item view's context, exposes
 * both again through getters, and leaves bindItem for each subclass to fill its own layout from a
 * ModuleItemModel.
 */
package com.norvinor.market.main.holder

import android.content.Context
import android.view.View
import com.norvinor.market.main.model.ModuleItemModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.io.Serializable

abstract class ModuleViewHolder internal constructor(
    protected val adapter: BaseQuickAdapter<out Serializable?, out BaseViewHolder>,
    itemView: View
) :
    BaseViewHolder(itemView) {

    /**
     * Read once when the holder is built, so it is always the context the item view was created
     * with.
     */
    protected val context: Context = itemView.context

    protected val holderContext: Context
        get() = context

    protected val mAdapter: BaseQuickAdapter<out Serializable?, out BaseViewHolder>
        get() = adapter

    abstract fun bindItem(itemData: ModuleItemModel?)
}
