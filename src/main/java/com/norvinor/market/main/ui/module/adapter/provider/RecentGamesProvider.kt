/*
 * Renders the recently played module: a title bar over a horizontal, page-snapping strip of game
 * covers and videos. createHeadEntity stamps each app with the platform type and splits the list
 * from a cloned header without its raw JSON. bindContent sets up the strip, its adapter and its
 * snap helper. bindHead binds the title and pushes the app list into the adapter, but only when
 * that adapter is a GameCoverAndVideoRollAdapter.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import androidx.recyclerview.widget.PagerSnapHelper
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.module.adapter.GameCoverAndVideoRollAdapter
import app.gamelist.ModuleTitleBinder
import moduleadapter.HeadItem

/**
 * 最近玩的游戏模板
 */
class RecentGamesProvider(
    private val platformType: Int
) : HeadItem<List<AppModel>, ItemHomeRecentlyBinding>() {

    override fun createHeadEntity(moduleStyleEntity: ModuleStyleEntity): HeadOnlyEntity<List<AppModel>> {
        // onEach changes the models in place and returns the same list.
        val valueList = moduleStyleEntity.data.onEach {
            it.platformDefault = platformType
        }
        val headEntity = moduleStyleEntity.clone()
        headEntity.dataJsonObject = null
        return HeadOnlyEntity(
            headEntity,
            valueList
        )
    }

    override fun bindContent(binding: ItemHomeRecentlyBinding) {
        val recyclerView = binding.contentInclude.recyclerView
        recyclerView.setHorizontalLayout()
        recyclerView.isNestedScrollingEnabled = false
        val adapter = GameCoverAndVideoRollAdapter()
        adapter.bindToRecyclerView(recyclerView)
        // The snap helper is kept in the RecyclerView's tag, so a later bindContent on the same
        // view reuses it instead of making a second one. Any other tag value is replaced.
        val helper = recyclerView.tag.let {
            if (it is PagerSnapHelper) {
                it
            } else {
                PagerSnapHelper()
            }
        }
        recyclerView.tag = helper
        helper.attachToRecyclerView(recyclerView)
    }

    override fun bindHead(
        binding: ItemHomeRecentlyBinding,
        headEntity: HeadOnlyEntity<List<AppModel>>?
    ) {
        val moduleStyleEntity = headEntity?.headData
        val valueList = headEntity?.headValue
        ModuleTitleBinder.bind(binding.titleLayout, moduleStyleEntity, false)
        val adapter = binding.contentInclude.recyclerView.adapter
        // If bindContent has not attached this adapter type, the list data is skipped.
        if (adapter is GameCoverAndVideoRollAdapter) {
            adapter.setNewData(valueList)
        }
    }
}
