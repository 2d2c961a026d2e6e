/*
 * Renders a home module with a header (cover image and an optional "more" link) above a horizontal
 * strip of apps. createHeadEntity prepares the data: it stamps each app with the provider's
 * platform type, and keeps a clone of the module without its raw JSON as the header. bindContent
 * builds the horizontal list and its adapter. bindHead reuses that adapter by checking the type of
 * the adapter attached to the RecyclerView, so the list is filled only if bindContent has already
 * run on the same binding.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemGameHorizontalBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.adapter.HomeStyleSimpleAppAdapter
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadCover
import moduleadapter.HeadItem

class GameHorizontalProvider(
    private val platformType: Int
) : HeadItem<List<AppModel>, ItemGameHorizontalBinding>() {

    override fun createHeadEntity(moduleStyleEntity: ModuleStyleEntity): HeadOnlyEntity<List<AppModel>> {
        // onEach changes the AppModel objects in place and returns the same list, so the module's
        // own data also carries the platform type.
        val valueList = moduleStyleEntity.data.onEach {
            it.platformDefault = platformType
        }
        val headEntity = moduleStyleEntity.clone()
        // Only the clone's dataJsonObject is cleared, and the app list travels separately as
        // headValue.
        headEntity.dataJsonObject = null
        return HeadOnlyEntity(
            headEntity,
            valueList
        )
    }

    override fun bindHead(
        binding: ItemGameHorizontalBinding,
        headEntity: HeadOnlyEntity<List<AppModel>>?
    ) {
        val item = headEntity?.headData
        val dataList = headEntity?.headValue
        val button = item?.button
        var text = button?.text
        // A trailing ">" in the button text stands for an arrow. The character is cut off and the
        // arrow view is shown instead, so "More>" shows "More" plus the arrow, while plain "More"
        // shows no arrow.
        if (text != null && text.endsWith(">")) {
            text = text.substring(0, text.length - 1)
            binding.moreView.setVisible()
        } else {
            binding.moreView.setGone()
        }
        // Null or empty text hides the whole link. This includes a lone ">", which trims to "".
        if (text.isNullOrEmpty()) {
            binding.moreLayout.setGone()
        } else {
            binding.moreLayout.setVisible()
            binding.moreTextView.text = text
            binding.moreLayout.setOnClickListener {
                val context = it.context
                // button is non-null here, because text came from it and is not empty.
                JumpTypeUtil.jumpByType(
                    context,
                    button!!.jumpType,
                    button.action,
                    button.paramJsonObject,
                    item?.title
                )
            }
        }
        binding.coverImageView.loadCover(item?.cover)
        val adapter = binding.recyclerView.adapter
        // If another adapter or no adapter is attached, the new data is skipped and the strip
        // keeps its old content.
        if (adapter is HomeStyleSimpleAppAdapter) {
            adapter.setNewData(dataList)
        }
    }

    override fun bindContent(binding: ItemGameHorizontalBinding) {
        val recyclerView = binding.recyclerView
        recyclerView.setHorizontalLayout()
        recyclerView.isNestedScrollingEnabled = false
        val adapter = HomeStyleSimpleAppAdapter(
            getDimensionSize(recyclerView, R.dimen.dp_90),
            R.color.color_on_primary
        )
        adapter.bindToRecyclerView(recyclerView)
    }
}
