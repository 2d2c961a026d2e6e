/*
 * Shows rows that each hold a list of DownloadWithAppAndVersion entries, displayed through a
 * nested RecyclerView. onCreateDefViewHolder inflates the row, configures the nested list with
 * columnSize and a decoration derived from marginSize, and attaches an EmulatorLaunchAppAdapter.
 * convert only hands each row's list to that nested adapter.
 */
package com.norvinor.market.main.adapter

import android.view.ViewGroup
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.databinding.GameItemEmulatorGameListOfMineByShortcutBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 快捷方式模式下的模拟器游戏列表适配器
 *
 */
class EmulatorGameListOfMineByShortcutAdapter(
    mMarginSize: Int,
    mColumnSize: Int
) : BaseQuickAdapter<List<DownloadWithAppAndVersion>, BaseViewHolder>(R.layout.game_item_emulator_game_list_of_mine_by_shortcut) {

    /**
     * Both values are fixed at construction and read only when holders are created, so existing
     * rows keep the layout they were built with.
     */
    private val marginSize = mMarginSize
    private val columnSize = mColumnSize

    override fun convert(holder: BaseViewHolder, list: List<DownloadWithAppAndVersion>?) {
        // The nested adapter is created once per holder in onCreateDefViewHolder; if the cast
        // fails, the row is left unchanged.
        val binding = GameItemEmulatorGameListOfMineByShortcutBinding.bind(holder.itemView)
        (binding.recyclerView.adapter as? EmulatorLaunchAppAdapter)?.setNewData(list)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val binding =
            GameItemEmulatorGameListOfMineByShortcutBinding.inflate(mLayoutInflater, parent, false)
        binding.recyclerView.run {
            setVerticalLayout(columnSize)
            setupOffsetDecoration {
                //交叉轴边缘间距为外边距减去dp_5
                setCrossAxisEdgeSpace(marginSize - getDimensionSize(R.dimen.dp_5))
            }
            EmulatorLaunchAppAdapter(R.color.silver_d9d9e0).bindToRecyclerView(this)
        }
        return BaseViewHolder(binding.root)
    }


}
