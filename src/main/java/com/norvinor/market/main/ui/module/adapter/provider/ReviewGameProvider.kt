/*
 * Lists a module's games as review cards, one child row per game, under a title handled by
 * TitleItem. createChildEntities picks the game list by platform type and flags the first and last
 * rows. convertChild binds each AppModel card, passing along the listener's app ids, and forwards
 * taps to the listener.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import app.gamelist.bindCoverList
import com.norvinor.core.base.adapter.BaseMixAdapter
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemReviewGameViewBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import moduleadapter.TitleItem

/**
 * 游戏评测模板
 */
class ReviewGameProvider(
    /**
     * 平台类型，决定使用哪一份游戏数据
     */
    private val platformType: Int,
    /**
     * 列表点击动作类型
     */
    private val actionType: Int,
    /**
     * 每个Item点击监听
     */
    private val listener: StandardMixProvider.ProviderActionListener?
) : TitleItem<ModuleItemReviewGameViewBinding>() {

    override fun createChildEntities(multiItemEntity: ModuleStyleEntity): MutableList<BaseMixAdapter.MixItemEntity> {
        val list = mutableListOf<BaseMixAdapter.MixItemEntity>()
        // -3 reads miniGameDataList, 2 reads emuGameData, and any other value reads the default
        // data list.
        val dataList = when (platformType) {
            -3 -> multiItemEntity.miniGameDataList
            2 -> multiItemEntity.emuGameData
            else ->  multiItemEntity.data
        }
        // With three games, index 0 gets the first flag and index 2 the last flag. A single game
        // gets both flags, and an empty list yields no rows.
        dataList.forEachIndexed { index, item ->
            list.add(
                BaseMixAdapter.MixItemEntity(
                    multiItemEntity.hashCode(),
                    multiItemEntity.style,
                    item,
                    false,
                    index == 0,
                    index == (dataList.size - 1),
                    false
                )
            )
        }
        return list
    }

    override fun convertChild(
        binding: ModuleItemReviewGameViewBinding,
        mixItemEntity: BaseMixAdapter.MixItemEntity?
    ) {
        // Rows whose value is not an AppModel are left unbound.
        val item = mixItemEntity?.value as? AppModel ?: return
        binding.bindCoverList(
            item,
            true,
            actionType,
            listener?.getAppIds()
        ) {
            listener?.onItemClick(mixItemEntity, item.appId)
        }
    }
}
