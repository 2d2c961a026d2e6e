/*
 * Shows a module's album list under the module title. createHeadEntity pairs a stripped copy of
 * the module with its dataAlbum list. bindContent prepares the recycler view and attaches a
 * ThematicRollAdapter, and bindHead binds the title, chooses a layout from the list size and
 * pushes the albums into that adapter. bindHead relies on bindContent having set the adapter;
 * otherwise the cast yields null and the list is not updated.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getIntegerRes
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.main.ui.module.adapter.ThematicRollAdapter
import app.gamelist.ModuleTitleBinder
import moduleadapter.HeadItem

class ThematicRollProvider :
    HeadItem<List<ThematicEntity>, ItemHomeRecentlyBinding>() {

    override fun createHeadEntity(moduleStyleEntity: ModuleStyleEntity): HeadOnlyEntity<List<ThematicEntity>> {
        val dataAlbum = moduleStyleEntity.dataAlbum
        // dataJsonObject is cleared on the clone, not on moduleStyleEntity itself.
        val headDataEntity = moduleStyleEntity.clone()
        headDataEntity.dataJsonObject = null
        return HeadOnlyEntity(headDataEntity, dataAlbum)
    }

    override fun bindHead(
        binding: ItemHomeRecentlyBinding,
        headEntity: HeadOnlyEntity<List<ThematicEntity>>?
    ) {
        val headerDataEntity = headEntity?.headData
        ModuleTitleBinder.bind(binding.titleLayout, headerDataEntity, false)

        // When the head or its albums are null, the title is still bound but the list is left
        // unchanged.
        val data = headEntity?.headValue ?: return
        val recyclerView = binding.contentInclude.recyclerView
        // The base of 2 is scaled by column_size over column_size_default, using integer division.
        // For example, 4 and 2 give 4 * 2 / 2 = 4.
        val spanCount = getIntegerRes(R.integer.column_size) * 2 / getIntegerRes(R.integer.column_size_default)
        // With a spanCount of 4, eight or more albums use setVerticalLayout(2) and fewer use the
        // default layout.
        if (data.size >= spanCount * 2) {
            recyclerView.setVerticalLayout(2)
        } else {
            recyclerView.setVerticalLayout()
        }
        (recyclerView.adapter as? ThematicRollAdapter)
            ?.setNewData(data)
    }

    /**
     * Sets up the default layout, turns off nested scrolling and adds edge and item spacing, then
     * attaches the adapter that bindHead later fills.
     */
    override fun bindContent(binding: ItemHomeRecentlyBinding) {
        val recyclerView = binding.contentInclude.recyclerView
        recyclerView.setVerticalLayout()
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setupOffsetDecoration {
            setMainAxisEdgeSpaceAll(R.dimen.margin_size)
            setMainAxisSpaceRes(R.dimen.dp_10)
            setCrossAxisSpaceRes(R.dimen.dp_10)
        }
        val adapter = ThematicRollAdapter()
        adapter.bindToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }

}
