/*
 * Flattens a module into one header item plus one child item per game, and binds them as a cover
 * header followed by standard game cards. toMixItems picks the data list according to
 * platformType. convertGroup binds the title and an optional cover app. convertChild styles each
 * card according to whether it hangs under a cover. Clicks, app ids and tags all come from
 * ProviderActionListener. When that listener is null, clicks do nothing and the ids and tags are
 * null.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import com.norvinor.core.base.adapter.BaseMixAdapter
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.MiniGameEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeStandardMixCoverBinding
import com.norvinor.market.databinding.ModuleItemStandardGameViewBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.alibaba.fastjson.JSONArray
import app.gamelist.ModuleTitleBinder
import app.gamelist.bindCoverHeader
import app.gamelist.bindStandardGame
import moduleadapter.HeadItem
import moduleadapter.ModuleItem

class StandardMixProvider(
    private val platformType: Int,
    private val actionType: Int,
    private val actionListener: ProviderActionListener?
) : ModuleItem<ItemHomeStandardMixCoverBinding, ModuleItemStandardGameViewBinding>() {

    /**
     * Header items and items bound to a cover get no spacing, so they render as one block.
     * Standalone children get item spacing. A null entity falls back to the base class.
     */
    override fun getDivideSpaceType(mixItemEntity: BaseMixAdapter.MixItemEntity?): BaseMixAdapter.MixDivideSpaceType {
        mixItemEntity?: return super.getDivideSpaceType(mixItemEntity)
        return if (mixItemEntity.isHeader || mixItemEntity.isBindWithHeader) {
            BaseMixAdapter.MixDivideSpaceType.SPACE_NONE
        } else {
            BaseMixAdapter.MixDivideSpaceType.SPACE_ITEM
        }
    }

    override fun toMixItems(multiItemEntity: ModuleStyleEntity): MutableList<BaseMixAdapter.MixItemEntity> {
        // Only the first element of coverJsonObject, and only when it is a non-empty JSONArray,
        // becomes the cover app. Anything else leaves headData null.
        val headData =
            (multiItemEntity.coverJsonObject as? JSONArray)?.takeIf { it.isNotEmpty() }?.getJSONObject(0)?.run {
                JsonUtils.fromJson(this.toJSONString(), AppModel::class.java)
            }

        val headEntity = multiItemEntity.clone()
        headEntity.dataJsonObject = null
        val headOnlyEntity = HeadItem.HeadOnlyEntity(
            headEntity,
            headData
        )

        // The header item is always first, even without a cover. Children follow in list order.
        val mixItems = mutableListOf<BaseMixAdapter.MixItemEntity>()
        mixItems.add(
            BaseMixAdapter.MixItemEntity(
                multiItemEntity.hashCode(),
                multiItemEntity.style,
                headOnlyEntity,
                isHeader = true,
                isFirstData = false,
                isLastData = false,
                isBindWithHeader = false
            )
        )

        // -3 selects miniGameDataList, 2 selects emuGameData, and any other value uses data.
        val dataList = when(platformType){
            -3->multiItemEntity.miniGameDataList
            2->multiItemEntity.emuGameData
            else->multiItemEntity.data
        }


        // First and last are set by index, so a one-element list marks its only child as both.
        // Every child is bound to the header exactly when a cover app was parsed.
        dataList.forEachIndexed { index, it ->
            mixItems.add(
                BaseMixAdapter.MixItemEntity(
                    multiItemEntity.hashCode(),
                    multiItemEntity.style,
                    it,
                    isHeader = false,
                    isFirstData = index == 0,
                    isLastData = index == dataList.size - 1,
                    isBindWithHeader = headData != null
                )
            )
        }

        return mixItems
    }

    override fun convertGroup(
        binding: ItemHomeStandardMixCoverBinding,
        mixItemEntity: BaseMixAdapter.MixItemEntity?
    ) {
        val headEntity =
            mixItemEntity?.value as? HeadItem.HeadOnlyEntity<*>
        val head = headEntity?.headData
        val isFirstHeader = (getMixItem(indexOfMixItem(mixItemEntity))?.itemType ==
                mixItemEntity?.itemType)
        ModuleTitleBinder.bind(binding.titleLayout, head, isFirstHeader)
        val appModel = headEntity?.headValue as? AppModel
        // The click reports onItemClick with the cover's appId only when a cover app exists.
        binding.coverLayout.bindCoverHeader(
            appModel, actionType, actionListener?.getAppIds()) { view ->
                appModel?.let { actionListener?.onItemClick(mixItemEntity!!, appModel.appId) }
            }

    }

    override fun convertChild(
        binding: ModuleItemStandardGameViewBinding,
        mixItemEntity: BaseMixAdapter.MixItemEntity?,
    ) {
        mixItemEntity?:return
        // Only AppModel and MiniGameEntity values are bound. Any other type returns without
        // binding.
        val data = mixItemEntity.value?:return
        val gameId: Long
        val appModel: AppModel?
        val miniGameEntity: MiniGameEntity?
        if (data is AppModel) {
            appModel = data
            miniGameEntity = null
            gameId = data.appId
        } else if (data is MiniGameEntity) {
            appModel = null
            miniGameEntity = data
            // A non-numeric gameId falls back to 0, and that 0 is what onItemClick receives.
            gameId = data.gameId.toLongOrNull()?: 0L
        } else return


        val cornerTopStart: Float
        val paddingStart: Int
        val paddingEnd: Int
        val showBottomTag: Boolean
        val cornerBottom: Float
        // A card under a cover has a square top-start corner and shows no bottom tag. Its bottom
        // corners are rounded only on the last card. The outer edges get dp_20 and inner edges get
        // dp_10; for example, with three cards, padding runs dp_20/dp_10, dp_10/dp_10,
        // dp_10/dp_20. A standalone card is rounded with dp_10, padded dp_15 on both sides, and
        // shows its tag.
        if (mixItemEntity.isBindWithHeader) {
            cornerTopStart = 0f
            cornerBottom = if (mixItemEntity.isLastData) getDimensionFloat(R.dimen.dp_10) else 0f
            paddingStart = if (mixItemEntity.isFirstData)
                getDimensionSize(R.dimen.dp_20) else getDimensionSize(R.dimen.dp_10)
            paddingEnd = if (mixItemEntity.isLastData)
                getDimensionSize(R.dimen.dp_20) else getDimensionSize(R.dimen.dp_10)
            showBottomTag = false
        } else {
            cornerTopStart = getDimensionFloat(R.dimen.dp_10)
            cornerBottom = getDimensionFloat(R.dimen.dp_10)
            paddingStart = getDimensionSize(R.dimen.dp_15)
            paddingEnd = paddingStart
            showBottomTag = true
        }


        val marginBottom = getDimensionSize(R.dimen.margin_size)
        val iconRoundRadius = getDimensionSize(R.dimen.dp_15)
        binding.bindStandardGame(
            appModel, miniGameEntity, cornerTopStart, cornerBottom, marginBottom,
            paddingStart, paddingEnd, iconRoundRadius, actionType,
            actionListener?.getAppIds(),
            showBottomTag, actionListener?.getTags()
        ) { view ->
            actionListener?.onItemClick(mixItemEntity, gameId)
        }

    }

    /**
     * itemId is appId for an AppModel and the parsed gameId for a mini game. getAppIds and getTags
     * are read on every bind and passed to the binding helpers.
     */
    interface ProviderActionListener {
        fun onItemClick(mixItemEntity: BaseMixAdapter.MixItemEntity, itemId: Long)
        fun getAppIds(): List<Long>?
        fun getTags(): List<String>?
    }

}
