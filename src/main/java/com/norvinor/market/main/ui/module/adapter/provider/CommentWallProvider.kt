/*
 * Shows a module's comment wall as a header-only row: a title bar above a vertical list of
 * comments. createHeadEntity pairs a copy of the module style with its comment list. bindContent
 * attaches a CommentRollAdapter to the inner RecyclerView, and bindHead relies on that adapter
 * being present to push the list into it.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.market.data.entity.CommentWallEntity
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.module.adapter.CommentRollAdapter
import moduleadapter.HeadItem
import moduleadapter.HeadItem.HeadOnlyEntity
import app.gamelist.ModuleTitleBinder

class CommentWallProvider : HeadItem<List<CommentWallEntity>,ItemHomeRecentlyBinding>() {

    override fun createHeadEntity(moduleStyleEntity: ModuleStyleEntity): HeadOnlyEntity<List<CommentWallEntity>> {
        val dataCommentWall = moduleStyleEntity.dataCommentWall
        return HeadOnlyEntity(
            moduleStyleEntity.clone().apply {
                dataJsonObject = null
            },
            dataCommentWall
        )
    }

    override fun bindHead(
        binding: ItemHomeRecentlyBinding,
        headEntity: HeadOnlyEntity<List<CommentWallEntity>>?
    ) {
        val data = headEntity?.headData
        val headData = headEntity?.headValue
        // The module copy supplies the title, and the comment list is passed separately below.
        ModuleTitleBinder.bind(binding.titleLayout,data, false)

        (binding.contentInclude.recyclerView.adapter as? CommentRollAdapter)?.setNewData(headData)
    }

    override fun bindContent(binding: ItemHomeRecentlyBinding) {
        binding.contentInclude.recyclerView.apply {
            setVerticalLayout()
            // Nested scrolling is turned off on the inner list while it sits inside the outer
            // scrolling list.
            setNestedScrollingEnabled(false)
            CommentRollAdapter().bindToRecyclerView(this)
        }
    }

}
