/*
 * Renders a thematic module as a title plus a vertical list of albums. Each holder builds its own
 * nested HomeTabThematicGroupAdapter once, when it is created. convert later fetches that adapter
 * back from the RecyclerView and feeds it the module's dataAlbum list.
 */
package com.norvinor.market.main.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import app.gamelist.ModuleTitleBinder

/**
 * ## 主页-专题
 */
class HomeTabThematicAdapter : BaseBindingAdapter<ModuleStyleEntity, ItemHomeRecentlyBinding>() {

    override fun onCreatedViewHolder(binding: ItemHomeRecentlyBinding) {
        super.onCreatedViewHolder(binding)
        binding.contentInclude.recyclerView.apply {
            setVerticalLayout()
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            isNestedScrollingEnabled = false
            setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_15)
            }
            // The nested adapter is created here only once per holder. convert relies on finding
            // it as the RecyclerView's adapter.
            HomeTabThematicGroupAdapter().bindToRecyclerView(this)
        }
    }

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemHomeRecentlyBinding>,
        item: ModuleStyleEntity?
    ) {
        if (item == null) {
            return
        }
        val albumList = item.dataAlbum
        // A module without dataAlbum returns before the title is bound, so a recycled row keeps
        // its old title and albums.
        if (albumList == null) {
            return
        }
        // The binding is rebuilt from itemView rather than taken from holder.binding. The safe
        // cast means nothing is set if the adapter is of another type.
        ItemHomeRecentlyBinding.bind(holder.itemView).apply {
            ModuleTitleBinder.bind(titleLayout, item, false)
            (contentInclude.recyclerView.adapter as? HomeTabThematicGroupAdapter)?.setNewData(
                albumList
            )
        }
    }
}
