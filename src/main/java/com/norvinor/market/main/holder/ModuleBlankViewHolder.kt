/*
 * A holder backed by a bare View made from the given context; bindItem does nothing, so this slot
 * shows no content whatever item it receives.
 */
package com.norvinor.market.main.holder

import android.content.Context
import android.view.View
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel

class ModuleBlankViewHolder(
    adapter: ModuleStyleListItemAdapter,
    context: Context
) :
    ModuleViewHolder(
        adapter,
        View(context)
    ) {
    override fun bindItem(itemData: ModuleItemModel?) {
    }
}
