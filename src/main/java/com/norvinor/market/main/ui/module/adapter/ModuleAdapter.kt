/*
 * Maps each ModuleStyleEntity type id to the provider that draws it, so one mixed list can show
 * welfare, banner, menu, game, ranking, comment and topic modules. All providers are registered in
 * init through registerProvider, which keys them by ModuleDataTypeEnum.typeId. Clicks from the
 * standard and review game lists go to one shared listener, which records item ids in selectedIds
 * and refreshes that row. The providers read the ids back through the same listener. Voucher
 * clicks are forwarded to voucherClickListener. getDivideSpaceType turns an adapter position into
 * a data index and asks the matching provider for that row's spacing.
 */
package com.norvinor.market.main.ui.module.adapter

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.adapter.BaseMixAdapter
import com.norvinor.market.data.entity.VoucherEntity
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.module.adapter.provider.GameRollWithColorfulBackgroundProvider
import com.norvinor.market.main.ui.module.adapter.provider.GameRollWithCompanyProvider
import com.norvinor.market.main.ui.module.adapter.provider.GameSimpleProvider
import com.norvinor.market.main.ui.module.adapter.provider.MenuScrollableProvider
import com.norvinor.market.main.ui.module.adapter.provider.RankProvider
import com.norvinor.market.main.ui.module.adapter.provider.ThematicRollProvider
import com.norvinor.market.main.ui.module.adapter.provider.WelfareMenuLocalProvider
import com.norvinor.market.main.ui.module.adapter.provider.LocalBannerProvider
import com.norvinor.market.main.ui.module.adapter.provider.BannerItemProvider
import com.norvinor.market.main.ui.module.adapter.provider.CommentWallProvider
import com.norvinor.market.main.ui.module.adapter.provider.HomeStyle12Provider
import com.norvinor.market.main.ui.module.adapter.provider.HorizontalChannelProvider
import com.norvinor.market.main.ui.module.adapter.provider.MonthCardProvider
import com.norvinor.market.main.ui.module.adapter.provider.RechargeLoveIconProvider
import com.norvinor.market.main.ui.module.adapter.provider.RecentGamesProvider
import com.norvinor.market.main.ui.module.adapter.provider.ReviewGameProvider
import com.norvinor.market.main.ui.module.adapter.provider.GameHorizontalProvider
import com.norvinor.market.main.ui.module.adapter.provider.VoucherParentProvider
import com.norvinor.market.main.ui.module.adapter.provider.StandardMixProvider
import com.norvinor.market.main.ui.module.adapter.provider.TopicItemProvider

class ModuleAdapter : BaseMixAdapter<ModuleStyleEntity>() {

    /**
     * Returned unchanged to the standard and review providers through getTags.
     */
    private var selectedKeys: List<String>? = null
    /**
     * Ids recorded by onItemClick. Stays null until the first click, then grows with no
     * duplicates. The same list object is handed to providers through getAppIds.
     */
    private var selectedIds: MutableList<Long>? = null

    /**
     * 领券点击监听器
     */
    private var voucherClickListener: VoucherParentProvider.VoucherReceiveListener? = null

    /**
     * Each module type gets exactly one registration here. Some provider classes serve several
     * types and differ only by their constructor arguments.
     */
    init {
        // ==================== 福利类型 Provider ====================
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_BALANCE,
            RechargeLoveIconProvider()
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MENU,
            WelfareMenuLocalProvider()
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MONTH_CARD,
            MonthCardProvider()
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_VOUCHER,
            VoucherParentProvider(object : VoucherParentProvider.VoucherReceiveListener {
                override fun onReceive(item: VoucherEntity, receiveView: TextView) {
                    voucherClickListener?.onReceive(item, receiveView)
                }
            })
        )

        // ==================== 轮播类型 Provider ====================
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL,
            LocalBannerProvider()
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL_FOR_LOCAL,
            BannerItemProvider()
        )

        // ==================== 菜单类型 Provider ====================
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_MENU,
            HorizontalChannelProvider()
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST,
            MenuScrollableProvider()
        )

        // ==================== 游戏列表类型 Provider ====================
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_SIMPLE_LIST,
            GameSimpleProvider(1)
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_SIMPLE_LIST,
            GameSimpleProvider(2)
        )

        // 标准列表与评测列表共用的监听器
        val actionListener = object : StandardMixProvider.ProviderActionListener {
            // This returns the live list rather than a snapshot, so providers see ids added by
            // later clicks.
            override fun getAppIds(): List<Long>? = selectedIds

            override fun getTags(): List<String>? = selectedKeys

            override fun onItemClick(
                entity: BaseMixAdapter.MixItemEntity,
                itemId: Long
            ) {
                // Creates the list on the first click and stores it, so later clicks add to the
                // same list.
                val curIds = selectedIds ?: mutableListOf<Long>().also {
                    selectedIds = it
                }
                // Skipping ids already present keeps the list free of duplicates when an item is
                // clicked again.
                if (!curIds.contains(itemId)) {
                    curIds.add(itemId)
                }
                // The adapter position is the data index plus the header count. For example, with
                // one header and the entity at index 3, position 4 is refreshed.
                notifyItemChanged(headerLayoutCount + data.indexOf(entity))
            }
        }
        // The three standard and three review providers share this actionListener, so a click in
        // any of them updates the same selectedIds.
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_LIST,
            StandardMixProvider(1, 0, actionListener)
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_MINI_GAME_STANDARD_LIST,
            StandardMixProvider(-3, 0, actionListener)
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST,
            StandardMixProvider(2, 0, actionListener)
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_LIST,
            ReviewGameProvider(1, 0, actionListener)
        )
        // The video list uses the same provider class and arguments as the general review list.
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_VIDEO_LIST,
            ReviewGameProvider(1, 0, actionListener)
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST,
            ReviewGameProvider(2, 0, actionListener)
        )

        // ==================== 轮播列表类型 Provider ====================
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_COVER_LIST,
            ThematicRollProvider()
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_ROLL_LIST,
            GameHorizontalProvider(1)
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_ROLL_LIST,
            GameHorizontalProvider(2)
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_COMPANY_GAME_ROLL_LIST,
            GameRollWithCompanyProvider(1)
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST,
            RecentGamesProvider(1)
        )
        // The variant gets its own RecentGamesProvider instance, configured the same as the
        // previous registration.
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST_VARIANT,
            RecentGamesProvider(1)
        )

        // ==================== 评论墙模块 Provider ====================
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_COMMENT_WALL,
            CommentWallProvider()
        )

        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_GAME_OPEN_CLOTHING_LIST,
            HomeStyle12Provider()
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_GAME_ROLL_COLORFUL_LIST,
            GameRollWithColorfulBackgroundProvider()
        )
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_GAME_RANKING_LIST,
            RankProvider()
        )

        // ==================== 专题列表 Provider ====================
        registerProvider(
            ModuleDataTypeEnum.MODULE_TYPE_TOPIC_LIST,
            TopicItemProvider()
        )
    }

    private fun registerProvider(
        type: ModuleDataTypeEnum,
        itemProvider: BaseMixAdapter.MixItemProvider<ModuleStyleEntity, out ViewBinding, out ViewBinding>
    ) {
        // Providers are keyed by the enum's typeId, which is the id the mixed adapter uses as the
        // view type.
        addItemProvider(type.typeId, itemProvider)
    }

    /**
     * Takes an adapter position, including headers. Header positions and any index outside data
     * fall back to SPACE_ITEM, and items marked isLastData get SPACE_NONE. Every other item gets
     * whatever its provider decides.
     */
    fun getDivideSpaceType(position: Int): BaseMixAdapter.MixDivideSpaceType {
        // 获取真实的位置
        val realPosition = position - headerLayoutCount
        // With one header, position 0 gives index -1. The lookup throws, the exception is caught,
        // and the method returns SPACE_ITEM instead of failing.
        val item = try {
            data[realPosition]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (item == null) {
            return BaseMixAdapter.MixDivideSpaceType.SPACE_ITEM
        }
        if (item.isLastData) {
            return BaseMixAdapter.MixDivideSpaceType.SPACE_NONE
        }

        // 获取该类型对应的 Provider，检查是否需要分割线
        val viewType = getDefItemViewType(realPosition)
        val provider = getProvider(viewType)
        return provider.getDivideSpaceType(item)
    }

}
