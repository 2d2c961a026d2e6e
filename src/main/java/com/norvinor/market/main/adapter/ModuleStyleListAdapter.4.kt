package com.norvinor.market.main.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.replaceItemDecoration
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemHorizontalScrollViewBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.event.ViewEventEntity
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.MoreMenuActivity
import com.norvinor.market.main.ui.module.adapter.provider.VoucherParentProvider
import com.norvinor.market.ui.adapter.SharingDefaultRecommendRoll44Adapter
import com.norvinor.market.ui.widget.LinePagerFor24IndicatorDecoration
import com.norvinor.market.ui.widget.vprv.MenuScrollableAdapter
import com.norvinor.market.ui.widget.vprv.PagerSnapHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.bugly.crashreport.CrashReport
import java.lang.ref.WeakReference

/**
 * 主界面模块样式列表适配器
 */
class ModuleStyleListAdapter(
    data: MutableList<ModuleStyleEntity>?,
) : BaseMultiItemQuickAdapter<ModuleStyleEntity, BaseViewHolder>(data) {

    /**
     * Called only when childClickMode is non-zero and the download button of an AppModel item is
     * tapped.
     */
    interface ItemClickListener {
        /**
         * 点击事件
         * @param itemAdapter 当前item列表Adapter
         * @param itemPosition 当前点击位置
         * @param appModel 应用数据
         */
        fun onItemClick(
            itemAdapter: ModuleStyleListItemAdapter,
            itemPosition: Int,
            appModel: AppModel,
        )
    }

    private var itemListener: VoucherParentProvider.VoucherReceiveListener? = null

    private var displayMode = 0

    /**
     * 点击item列表的交互事件
     */
    private var childClickMode = 0

    /**
     * 已经选中的应用
     */
    private var selectedIds: List<Long>? = null

    /**
     * 点击回调
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * 屏蔽关键字
     */
    private var keyword: String? = null

    /**
     * 指示器装饰器
     */
    private var indicatorDecoration: LinePagerFor24IndicatorDecoration? = null


    private fun bindHorizontalAppList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView =
            helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.data
        // An empty list hides the block and returns before any layout manager or adapter is
        // created. Every non-empty bind builds a new adapter.
        if (dataList.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)

        val context = mContext
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        // A new item adapter is created on each bind, so a recycled holder never shows the
        // previous item's data.
        val horizontalAdapter = ModuleStyleListItemAdapter(context)
        horizontalAdapter.bindToRecyclerView(recyclerView)

        val moduleAppItemList: MutableList<ModuleItemModel> = ArrayList()
        for (data in dataList) {
            val model = ModuleItemModel()
            model.viewData = data
            model.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_SCROLL_SMALL_COVER_49_VIEW_TYPE
            moduleAppItemList.add(model)
        }
        // 设置适配器数据
        horizontalAdapter.setNewData(moduleAppItemList)
        setupItemAdapter(helper, item, horizontalAdapter)
    }

    // 菜单名称转换
    private fun translateMenuName(name: String) = when (name) {
        "回收小号" -> "Recycler "
        "礼包中心" -> "GiftCenter"
        "自助返利" -> "Rebate"
        "账号交易" -> "Account"
        "代金券" -> "Voucher"
        else -> {
            ""
        }
    }

    /**
     * 初始化滚动菜单
     */
    private fun initScrollableMenu(helper: BaseViewHolder, item: ModuleStyleEntity) {
        var menuList = item.diyMenu
        val binding = ModuleItemHorizontalScrollViewBinding.bind(helper.itemView)
        // The list is reordered in place, so item.diyMenu and the list handed to MoreMenuActivity
        // both carry the new order.
        menuList = reorderMenuItems(menuList)
        val displayList = mutableListOf<ChannelItem>().apply {
            addAll(menuList)
            // The edit entry is always last and is recognised by its action "MORE", not by its
            // position. It is not part of menuList, so the menu screen never receives it.
            add(ChannelItem().apply {
                text = "编辑"
                action = "MORE"
            })
        }

        // The page size is read back from the adapter rather than assumed to be 5. The snap helper
        // and the indicator both depend on it.
        val adapter = MenuScrollableAdapter(displayList, 5)

        // 获取适配后的每页大小
        val pageSize = adapter.pageSizeValue

        // 初始化或更新分页指示器
        if (indicatorDecoration == null || indicatorDecoration?.pageSize != pageSize) {
            indicatorDecoration = LinePagerFor24IndicatorDecoration(pageSize)
        }

        // 配置RecyclerView
        binding.recyclerView.apply {
            val layoutParams = getLayoutParams()
            if (null != layoutParams) {
                layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = getDimensionSize(this, R.dimen.dp_10)
                setLayoutParams(layoutParams)
            }
            // 清除旧的滚动监听
            clearOnScrollListeners()
            onFlingListener = null

            // 使用PagerSnapHelper实现分页滚动
            PagerSnapHelper(pageSize).attachToRecyclerView(this)

            // 设置适配器和布局管理器
            layoutManager = GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter

            // 应用指示器装饰
            replaceItemDecoration(this@apply, indicatorDecoration!!)

            adapter.setOnItemClickListener { adapter, view, position ->
                val clickItem = displayList[position]
                if ("MORE" == clickItem.action) {
                    MoreMenuActivity.launch(mContext, menuList, true, true)
                    registerRefreshBus(helper)
                } else {
                    jumpToAction(
                        clickItem.jumpType,
                        clickItem.action, clickItem.param, clickItem.text
                    )
                }

            }
            adapter.setOnItemLongClickListener { adapter, view, position ->
                MoreMenuActivity.launch(mContext, menuList, true, true)
                registerRefreshBus(helper)
                // Returning true consumes the long press, so no click follows it.
                true
            }

            // 设置不可嵌套滚动
            isNestedScrollingEnabled = false

            // 发送视图事件
            post {
                EventManager.instance.sendViewEvent(
                    ViewEventEntity(
                        ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST.getTypeId(),
                        WeakReference(this)
                    )
                )
            }
        }
        setupItemAdapter(helper, item, adapter)
    }


    /**
     * Rearranges the list in place and returns the same instance; it only changes anything when
     * stored menu indexes exist. The first two entries always keep their places, and stored
     * indexes from 2 to size - 1 decide the rest. Any exception is reported and the list is
     * returned as it stood. Because the list is cleared only after the new order is fully built, a
     * failure inside the loops leaves the original order.
     */
    private fun reorderMenuItems(list: MutableList<ChannelItem>): MutableList<ChannelItem> {
        try {
            val itemList = ArrayList<ChannelItem?>()
            if (!AppSettings.isHomeMenuActionIndexEmpty()) {
                AppLogger.info("重新组装数据")

                // 未排列的集合
                val disRankingList: MutableList<ChannelItem?> = ArrayList<ChannelItem?>()
                for (channelItem in list) {
                    val index: Int = AppSettings.getHomeMenuActionIndex(channelItem.text)
                    if (index == -1) {
                        disRankingList.add(channelItem)
                    }
                }

                // 保存加入未排列的操作
                if (disRankingList.size == 0) {
                    // Example: A, B, C, D, E with stored indexes D=2, E=3, C=4. The loop collects
                    // D, E, C, and the two prepends then give A, B, D, E, C. An item whose stored
                    // index falls outside 2..size-1 is dropped here.
                    for (i in 2..<list.size) {
                        for (channelItem in list) {
                            val index: Int = AppSettings.getHomeMenuActionIndex(channelItem.text)
                            if (index == i) {
                                itemList.add(channelItem)
                            }
                        }
                    }
                    // Insert index 1 first, then index 0, so both end up ahead of the ranked items
                    // in their original order.
                    list.get(1)?.let { itemList.add(0, it) }
                    list.get(0)?.let { itemList.add(0, it) }
                    list.clear()
                    list.addAll(itemList)
                } else {
                    var index: Int
                    for (i in 2..<list.size) {
                        for (channelItem in list) {
                            index = AppSettings.getHomeMenuActionIndex(channelItem.text)
                            if (index == i) {
                                itemList.add(channelItem)
                            }
                        }
                    }
                    list.get(1)?.let { itemList.add(0, it) }
                    list.get(0)?.let { itemList.add(0, it) }

                    for (channelItem in disRankingList) {
                        // Each insert at 4 pushes the earlier ones back, so unranked items appear
                        // from position 4 in reverse order. Example: A, B, C, D ranked plus
                        // unranked X, Y gives A, B, C, D, Y, X. This throws if fewer than four
                        // items were placed before it, which lands in the catch with the list
                        // untouched.
                        itemList.add(4, channelItem)
                    }

                    list.clear()
                    list.addAll(itemList)

                    // Saves the new order as indexes 0..n-1, so the items that were just placed
                    // count as ranked on the next call.
                    index = 0
                    for (channelItem in list) {
                        AppSettings.setHomeMenuActionIndex(
                            channelItem.text,
                            index++
                        )
                    }
                }
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(Throwable("homeMenu 报错$e"))
        }

        return list
    }

    /**
     * 设置点击Item列表事件交互
     * @param adapter 当前Adapter
     */
    private fun bindItemChildClick(adapter: ModuleStyleListItemAdapter) {
        // 解析锁定关键字
        adapter.parseLockedTags(keyword)
        adapter.actionType = childClickMode

        adapter.setSelectedIds(selectedIds)
        // Mode 0 installs an empty listener, which replaces any earlier one, so child clicks do
        // nothing at all. Any other mode forwards only download-button clicks on AppModel items.
        if (childClickMode != 0) {
            // 设置点击事件，不要回调基类（禁止跳转详情）
            adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
                if (adapter.data.isNotEmpty() &&
                    i >= 0 && i <= (adapter.data.size - 1)
                ) {
                    val viewData = (adapter.data[i] as ModuleItemModel).viewData
                        ?: return@setOnItemChildClickListener
                    if (viewData is AppModel) {
                        if (view.id == R.id.downloadButton) {
                            // 点击下载按钮，回调监听
                            if (itemClickListener != null) {
                                itemClickListener!!.onItemClick(adapter, i, viewData)
                            }
                        }
                    }
                }
            }
        } else {
            // 设置点击事件，不要回调基类（禁止跳转详情）
            adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            }
        }
    }

    /**
     * 分享推荐滚动列表
     * @param holder holder
     * @param styleEntity item数据
     */
    private fun bindSharingRoll(
        holder: BaseViewHolder,
        styleEntity: ModuleStyleEntity,
    ) {
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView) ?: return
        val rolls = styleEntity.dataSharing
        if (rolls.isEmpty()) {
            setEmptyState(holder, false)
            return
        }

        setEmptyState(holder, true)
        val adapter = SharingDefaultRecommendRoll44Adapter(rolls)
        recyclerView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        val paddingHorizontal = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_15)
        val paddingVertical = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_10)
        val layoutParams =
            recyclerView.layoutParams
        // Margins are applied only when layout params exist, and those params are assumed to be
        // MarginLayoutParams.
        if (null != layoutParams) {
            layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = paddingVertical
            layoutParams.bottomMargin = paddingVertical
            layoutParams.marginStart = paddingHorizontal
            layoutParams.marginEnd = paddingHorizontal
            recyclerView.setLayoutParams(layoutParams)
        }
        // Three spans on a horizontal grid give three rows that scroll sideways.
        recyclerView.setLayoutManager(
            GridLayoutManager(
                mContext,
                3,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        recyclerView.setAdapter(adapter)
    }


    private fun bindAdvertNewStyle27(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView =
            helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.data
        if (dataList.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        val paddingHorizontal = mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
        recyclerView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        setEmptyState(helper, true)

        val context = mContext
        // Four columns, scrolling vertically. Nested scrolling is turned off so the outer list
        // handles the scrolling.
        val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        val horizontalAdapter = ModuleStyleListItemAdapter(context)
        horizontalAdapter.bindToRecyclerView(recyclerView)

        val moduleAppItemList: MutableList<ModuleItemModel> = mutableListOf()
        for (data in dataList) {
            val model = ModuleItemModel()
            model.viewData = data
            model.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_ADVERT_NEW_STYLE_27_VIEW_TYPE
            moduleAppItemList.add(model)
        }
        // 设置适配器数据
        horizontalAdapter.setNewData(moduleAppItemList)
        setupItemAdapter(helper, item, horizontalAdapter)
    }

    /**
     * 分享列表
     * @param holder holder
     * @param styleEntity item数据
     */
    private fun bindSharingList(
        holder: BaseViewHolder,
        styleEntity: ModuleStyleEntity,
    ) {
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView) ?: return
        val sharingEntities = styleEntity.dataSharing
        if (sharingEntities.isEmpty()) {
            // Unlike the other empty states, this one passes its own message text.
            setEmptyState(holder, false, "您还没有关注过的资源")
            return
        }

        setEmptyState(holder, true)
        recyclerView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        val paddingHorizontal = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_15)
        val paddingVertical = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_10)
        val layoutParams =
            recyclerView.layoutParams
        if (null != layoutParams) {
            layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = paddingVertical
            layoutParams.bottomMargin = paddingVertical
            layoutParams.marginStart = paddingHorizontal
            layoutParams.marginEnd = paddingHorizontal
            recyclerView.setLayoutParams(layoutParams)
        }

        val context = mContext
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        val horizontalAdapter = ModuleStyleListItemAdapter(context)
        horizontalAdapter.bindToRecyclerView(recyclerView)

        val moduleAppItemList: MutableList<ModuleItemModel> = mutableListOf()
        for (data in sharingEntities) {
            val model = ModuleItemModel()
            model.viewData = data
            model.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_SHARING_STANDARD_LIST_VIEW_TYPE
            moduleAppItemList.add(model)
        }
        // 设置适配器数据
        horizontalAdapter.setNewData(moduleAppItemList)
        setupItemAdapter(holder, styleEntity, horizontalAdapter)
    }


    private fun bindAdvertNewStyle29(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView =
            helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.data
        if (dataList.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        recyclerView.setBackgroundResource(R.drawable.bg_home_style_29)
        val paddingSize = mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
        
        // With p = dp_5, the padding is 2p left and right, p on top and 3p at the bottom. The side
        // margins below are 3p.
        recyclerView.setPadding(paddingSize*2, paddingSize, paddingSize*2, paddingSize*3)

        // Unchecked cast: this layout requires the RecyclerView's parent to be a ConstraintLayout.
        val layoutParam = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.marginStart = paddingSize * 3
        layoutParam.marginEnd = paddingSize * 3
        recyclerView.layoutParams = layoutParam

        setEmptyState(helper, true)

        val context = mContext
        val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        val horizontalAdapter = ModuleStyleListItemAdapter(context)
        horizontalAdapter.bindToRecyclerView(recyclerView)

        val moduleAppItemList: MutableList<ModuleItemModel> = mutableListOf()
        var i = 0
        for (data in dataList) {
            // Only the first eight entries are shown (i from 0 to 7), which fills two rows of the
            // 4-column grid. Any further entries are ignored.
            if (i <= 7) {
                val model = ModuleItemModel()
                model.viewData = data
                model.moduleViewTypeEnum =
                    ModuleViewTypeEnum.MODULE_ADVERT_NEW_STYLE_29_VIEW_TYPE
                moduleAppItemList.add(model)
            }
            i++
        }
        // 设置适配器数据
        horizontalAdapter.setNewData(moduleAppItemList)
        setupItemAdapter(helper, item, horizontalAdapter)
    }

    /**
     * 关注博主列表
     * @param holder holder
     * @param styleEntity item数据
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindFollowedUserList(
        holder: BaseViewHolder,
        styleEntity: ModuleStyleEntity,
    ) {
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView) ?: return
        val userList = styleEntity.dataSharingFollowedUser
        if (userList.isEmpty()) {
            setEmptyState(holder, false, "您还没有关注过UP主")
            return
        }

        setEmptyState(holder, true)
        val paddingBetweenHorizontal = recyclerView.context.resources.getDimension(R.dimen.dp_10)
        recyclerView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        val paddingHorizontal = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_15)
        val paddingVertical = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_10)
        val layoutParams =
            recyclerView.layoutParams
        if (null != layoutParams) {
            layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = paddingVertical
            layoutParams.bottomMargin = paddingVertical
            layoutParams.marginStart = paddingHorizontal
            layoutParams.marginEnd = paddingHorizontal
            recyclerView.setLayoutParams(layoutParams)
        }

        val context = mContext
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        val horizontalAdapter = ModuleStyleListItemAdapter(context)
        horizontalAdapter.bindToRecyclerView(recyclerView)

        val moduleAppItemList: MutableList<ModuleItemModel> = mutableListOf()
        for (data in userList) {
            val model = ModuleItemModel()
            model.viewData = data
            model.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_SHARING_FOLLOWED_USER_VIEW_TYPE
            moduleAppItemList.add(model)
        }
        // 设置适配器数据
        horizontalAdapter.setNewData(moduleAppItemList)
        setupItemAdapter(holder, styleEntity, horizontalAdapter)
    }
}
