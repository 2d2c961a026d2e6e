/*
 * Turns a module's diyMenu into one group item and binds it as a paged, horizontally snapping menu
 * that ends with an extra "MORE" edit entry. Before display, sortMenuItems reorders the items in
 * place using per-text indices kept in AppSettings, then saves the new order back. Tapping an item
 * goes through JumpTypeUtil. Tapping the edit entry, or long-pressing any item, opens
 * MoreMenuActivity. The first visit to the edit page subscribes to HomeRefreshEvent. Each event
 * re-notifies whichever entity last opened the edit page. The three fields persist across binds
 * and are shared by every view this provider binds.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseIntArray
import bus.EventBus
import com.norvinor.core.base.adapter.BaseMixAdapter.MixItemEntity
import com.norvinor.core.base.adapter.BaseMixAdapter.MixItemProvider
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.replaceItemDecoration
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ModuleItemHorizontalScrollViewBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.MoreMenuActivity
import com.norvinor.market.ui.widget.LinePagerFor24IndicatorDecoration
import com.norvinor.market.ui.widget.vprv.MenuScrollableAdapter
import com.norvinor.market.ui.widget.vprv.PagerSnapHelper
import com.norvinor.market.util.JumpTypeUtil
import com.tencent.bugly.crashreport.CrashReport
import event.HomeRefreshEvent
import app.activities.AppSettings

/**
 * 首页菜单列表
 */
class MenuScrollableProvider : MixItemProvider<ModuleStyleEntity, ModuleItemHorizontalScrollViewBinding, AbcEmptyLayoutBinding>() {

    /**
     * Kept between binds so a view whose page count has not changed gets the same decoration
     * instance again.
     */
    private var indicatorDecoration: LinePagerFor24IndicatorDecoration? = null

    /**
     * Read by the HomeRefreshEvent callback when the event fires, so each goEditPage call
     * redirects the one subscription to its own entity.
     */
    private var refreshEntity: MixItemEntity? = null

    /**
     * Stays true for the provider's lifetime once set, so at most one HomeRefreshEvent
     * subscription is created.
     */
    private var refreshSubscribed = false

    override fun toMixItems(multiItemEntity: ModuleStyleEntity): List<MixItemEntity> {
        val dataList = multiItemEntity.diyMenu
        // The module always yields exactly one group entity, keyed by the module's hashCode, with
        // diyMenu as its value.
        val groupEntity = MixItemEntity(
            multiItemEntity.hashCode(),
            multiItemEntity.style,
            dataList,
            true,
            false,
            true,
            false
        )
        return arrayListOf(groupEntity)
    }

    override fun convertChild(binding: AbcEmptyLayoutBinding, mixItemEntity: MixItemEntity?) {
        //不要求有
    }

    @SuppressLint("WrongConstant")
    override fun convertGroup(
        binding: ModuleItemHorizontalScrollViewBinding,
        mixItemEntity: MixItemEntity?
    ) {
        // Elements that are not ChannelItem are dropped. A null or non-list value gives an empty
        // list, in which case only the edit entry is shown.
        val list = (mixItemEntity?.value as? MutableList<*>)?.let {
            it.mapNotNull { item -> item as? ChannelItem }.toMutableList()
        } ?: mutableListOf()

        // sortMenuItems reorders list in place and returns it, so the list later handed to the
        // edit page follows the displayed order without the edit entry. The appended item is
        // always last, and its action "MORE" is what the click handler checks for.
        val menuList = mutableListOf<ChannelItem>().apply {
            addAll(sortMenuItems(list))
            val moreItem = ChannelItem()
            moreItem.text = "编辑"
            moreItem.action = "MORE"
            add(moreItem)
        }

        val context = binding.root.context
        val adapter = MenuScrollableAdapter(menuList, 5)

        //页数不变时复用已有的Decoration
        val decoration = indicatorDecoration
            ?.takeIf { it.pageSize == adapter.pageSize }
            ?: LinePagerFor24IndicatorDecoration(adapter.pageSize).also {
                indicatorDecoration = it
            }
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false //禁用嵌套滚动
            // A recycled view still holds the listeners from its previous bind; they are cleared
            // before the new snap helper is attached so two helpers never act at once.
            clearOnScrollListeners()
            onFlingListener = null
            PagerSnapHelper(adapter.pageSize).attachToRecyclerView(this)
            // One row, scrolling horizontally; paging comes from the adapter's pageSize together
            // with the snap helper.
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 1, androidx.recyclerview.widget.GridLayoutManager.HORIZONTAL, false)
            this.adapter = adapter

            replaceItemDecoration(decoration)
        }
        // The position indexes menuList, the same list the adapter was built from, so the last
        // position is the edit entry.
        adapter.setOnItemClickListener { _, _, position ->
            val entity = menuList[position]
            if ("MORE" == entity.action){
                goEditPage(context,list, mixItemEntity)
            }else{
                context.apply {
                    JumpTypeUtil.jumpByType(this,
                        jumpType = entity.jumpType,
                        action = entity.action,
                        jsonParams = entity.param,
                        entity.text
                    )
                }
            }
        }
        // A long press on any item, including the edit entry, opens the edit page; returning true
        // consumes the event so no click follows.
        adapter.setOnItemLongClickListener { _, _, position ->
            goEditPage(context, list, mixItemEntity)
            true
        }
    }

    private fun goEditPage(context: Context, allList: MutableList<ChannelItem>, mixItemEntity: MixItemEntity?) {
        MoreMenuActivity.startActivity(context, allList, true, true)
        refreshEntity = mixItemEntity
        // The HomeRefreshEvent subscription is added only once; later calls update the entity.
        if (refreshSubscribed) return
        refreshSubscribed = true
        EventBus.getInstance()
            .subscribe(HomeRefreshEvent::class.java,
                { event ->
                    AppLogger.info("首页刷新了")
                    // Exceptions from the refresh are printed and dropped here; the second lambda
                    // only handles errors reported by the subscription itself.
                    try {
                        //单独更新菜单
                        notifyMixItemChanged(refreshEntity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, { err ->
                    CLog.error(err.message)
                }
            )
    }


    /**
     * 根据设置对首页菜单进行排序
     *
     * @param entityList  菜单列表
     */
    private fun sortMenuItems(entityList: MutableList<ChannelItem>): MutableList<ChannelItem> {
        try {
            val isEmpty = AppSettings.isHomeMenuActionIndexEmpty()
            // Nothing is written to AppSettings on this path, so the stored indices stay empty and
            // the next call returns early again.
            if(isEmpty) return entityList //首次，直接返回，不需要移除元素


            //默认的前两个一定显示
            val topTwoItem: MutableList<ChannelItem> = if (entityList.size >= 2) {
                ArrayList(entityList.subList(0, 2))
            } else if (entityList.size > 0) {
                ArrayList(entityList.subList(0, 1))
            } else {
                mutableListOf()
            }

            val willRemoveList: MutableList<ChannelItem> =
                ArrayList<ChannelItem>()
            val orderIndexMap =
                SparseIntArray() //记录菜单排序索引
            // Items whose stored index is negative are set aside; every other item maps its
            // hashCode to its stored index.
            for (item in entityList) {
                val orderIndex = AppSettings.getHomeMenuActionIndex(item.text)
                if (orderIndex < 0) {
                    willRemoveList.add(item)
                } else {
                    orderIndexMap.put(item.hashCode(), orderIndex)
                }
            }

            //移除没有排序索引的图标
            for (item in willRemoveList) {
                entityList.remove(item)
            }

            // sortWith is stable, so equal indices keep their incoming order. Example: [a, b, c,
            // d] with a and b pinned, c stored at 5 and d at 2 sorts to [a, b, d, c].
            if (entityList.size > 1) {
                entityList.sortWith(MenuOrderComparator(topTwoItem, orderIndexMap))
            }

            //把移除的图标全部插入到第5个位置
            for (item in willRemoveList) {
                // Each insert pushes the previous ones right, so removed items end up reversed:
                // removing x1, x2 gives [a, b, c, d, x2, x1, ...]. With fewer than 4 remaining
                // items they are inserted at the end instead.
                entityList.add(minOf(4, entityList.size), item)
            }

            // Each item's final position is saved under its text, so set-aside items receive an
            // index and the next call starts from this order.
            for (i in entityList.indices) {
                val homeMenu = entityList[i]
                AppSettings.setHomeMenuActionIndex(homeMenu.text, i)
            }
        } catch (e: Exception) {
            // Any failure is reported as a caught exception, and the list is returned in whatever
            // state it had reached.
            CrashReport.postCatchedException(Throwable("homeMenu 报错$e"))
        }
        return entityList
    }

    private class MenuOrderComparator(
        private val topTwoItemEntity: MutableList<ChannelItem>,
        private val orderIndexMap: SparseIntArray
    ) :
        java.util.Comparator<ChannelItem> {
        /**
         * SparseIntArray.get returns 0 for a missing key, which ties such an item with the pinned
         * ones.
         */
        override fun compare(top: ChannelItem, bottom: ChannelItem): Int {
            val topOrderIndex =
                if (!topTwoItemEntity.contains(top)) orderIndexMap.get(top.hashCode()) else 0
            val bottomOrderIndex =
                if (!topTwoItemEntity.contains(bottom)) orderIndexMap.get(bottom.hashCode()) else 0
            return compareValues(topOrderIndex, bottomOrderIndex)
        }
    }
}
