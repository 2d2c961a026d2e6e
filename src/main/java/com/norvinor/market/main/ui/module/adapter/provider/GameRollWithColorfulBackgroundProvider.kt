/*
 * Shows a titled module whose apps sit in a vertical list, spaced by an offset decoration and
 * drawn by a GameColorfulAdapter. createHeadEntity splits the module into a header copy and its
 * app list. bindHead binds the title from that header and gives the apps to the adapter, which it
 * finds by casting the RecyclerView's adapter. If bindContent has not installed the adapter, the
 * cast yields null and the list is not set.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.module.adapter.GameColorfulAdapter
import app.gamelist.ModuleTitleBinder
import moduleadapter.HeadItem

class GameRollWithColorfulBackgroundProvider() :
    HeadItem<List<AppModel>, ItemHomeRecentlyBinding>() {

    override fun bindContent(binding: ItemHomeRecentlyBinding) {
        binding.contentInclude.recyclerView.apply {
            setVerticalLayout()
            setupOffsetDecoration {
                setMainEdgeSpaceAllRes(R.dimen.margin_size)
                setMainAxisSpaceRes(R.dimen.dp_10)
            }
            GameColorfulAdapter().bindToRecyclerView(this)
        }
    }

    override fun bindHead(binding: ItemHomeRecentlyBinding, headEntity: HeadOnlyEntity<List<AppModel>>?) {
        ModuleTitleBinder.bind(binding.titleLayout,headEntity?.headData,false)
        (binding.contentInclude.recyclerView.adapter as? GameColorfulAdapter)?.setNewData(headEntity?.headValue)
    }

    override fun createHeadEntity(moduleStyleEntity: ModuleStyleEntity): HeadOnlyEntity<List<AppModel>> {
        val apps = moduleStyleEntity.data
        // Only the clone's dataJsonObject is cleared, so the module passed in keeps its own field.
        val head = moduleStyleEntity.clone().apply { this.dataJsonObject = null }
        return HeadOnlyEntity(head, apps)
    }

}
