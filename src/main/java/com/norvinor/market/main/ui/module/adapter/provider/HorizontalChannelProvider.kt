/*
 * Shows a module's diyMenu entries as a grid of channel shortcuts with five columns and two rows.
 * When there are more entries than fit, the last cell becomes an entry that opens the full list.
 * toMixItems emits one header item that carries the menu. convertGroup builds a ChannelAdapter
 * over the visible slice. Clicks go to onChannelItemClick, which either opens MoreMenuActivity
 * with every entry or dispatches through JumpTypeUtil.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import android.annotation.SuppressLint
import android.content.Context
import com.norvinor.core.base.adapter.BaseMixAdapter
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ModuleItemHorizontalScrollViewBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.MoreMenuActivity
import com.norvinor.market.ui.adapter.ChannelAdapter
import com.norvinor.market.util.JumpTypeUtil

class HorizontalChannelProvider :
    BaseMixAdapter.MixItemProvider<ModuleStyleEntity, ModuleItemHorizontalScrollViewBinding, AbcEmptyLayoutBinding>() {


    private val columnCount = 5
    private val rowCount = 2
    /**
     * 5 × 2 gives 10 grid cells.
     */
    private val maxVisibleCount = columnCount * rowCount

    /**
     * Emits a single item, flagged both as header and as last data, whose value is the raw
     * diyMenu.
     */
    override fun toMixItems(multiItemEntity: ModuleStyleEntity): MutableList<BaseMixAdapter.MixItemEntity> {
        val data = multiItemEntity.diyMenu

        return mutableListOf(
            BaseMixAdapter.MixItemEntity(
                multiItemEntity.hashCode(),
                multiItemEntity.style,
                data, isHeader = true, isFirstData = false,
                isLastData = true, isBindWithHeader = false
            )
        )

    }

    override fun convertChild(
        binding: AbcEmptyLayoutBinding,
        mixItemEntity: BaseMixAdapter.MixItemEntity?
    ) {
        //空item
    }

    @SuppressLint("WrongConstant")
    override fun convertGroup(
        binding: ModuleItemHorizontalScrollViewBinding,
        mixItemEntity: BaseMixAdapter.MixItemEntity?
    ) {
        val tempShowList = mutableListOf<ChannelItem>()
        val allList = mutableListOf<ChannelItem>()
        (mixItemEntity?.value as? MutableList<*>)?.run {
            filterIsInstance<ChannelItem>()
                .forEach { allList.add(it) }
        }

        // With 11 or more entries, the first 9 are shown and the tenth cell is the MORE entry, so
        // the grid stays at 10 cells. Exactly 10 entries all show with no MORE cell.
        if (allList.size > maxVisibleCount) {
            tempShowList.addAll(allList.subList(0, maxVisibleCount - 1))

            tempShowList.add(
                ChannelItem().apply {
                    text = "更多"
                    action = "MORE"
                }
            )
        } else {
            tempShowList.addAll(allList)
        }

        val context = binding.root.context
        // A new adapter is built and attached on every bind.
        val adapter = ChannelAdapter(
            tempShowList,
            columnCount,
            context.resources.getDimensionPixelSize(R.dimen.dp_60),
            context.resources.getDimensionPixelSize(R.dimen.dp_40),
            context.resources.getDimensionPixelSize(R.dimen.sp_12)
        )
        binding.recyclerView.apply {
            setPadding(0, 0, 0, 0)
            setVerticalLayout(columnCount)
            isNestedScrollingEnabled = false
            adapter.bindToRecyclerView(this)
        }

        // The click lambda captures allList, so MORE opens the full menu, not only the visible
        // nine.
        adapter.setOnItemClickListener { _, _, position ->
            onChannelItemClick(context, allList, adapter, position)
        }
    }


    private fun onChannelItemClick(
        context: Context,
        allList: List<ChannelItem>,
        adapter: ChannelAdapter,
        position: Int
    ) {
        // Indexes the adapter's data, which is tempShowList, so a position maps to a visible cell,
        // including the added MORE entry. That entry is recognised only by its action string.
        val menuEntity = adapter.data[position] as ChannelItem
        if ("MORE" == menuEntity.action) {
            MoreMenuActivity.startActivity(context, allList, false)
        } else {
            JumpTypeUtil.jumpByType(
                context,
                menuEntity.jumpType,
                menuEntity.action,
                menuEntity.param,
                menuEntity.text
            )
        }
    }
}
