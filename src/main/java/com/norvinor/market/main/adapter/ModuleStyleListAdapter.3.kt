package com.norvinor.market.main.adapter

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.LogUtil
import com.norvinor.core.utils.dpToPxInt
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.data.entity.ChannelListItem
import com.norvinor.market.databinding.ItemCpHorizontalBinding
import com.norvinor.market.databinding.ItemGameHorizontalBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.entity.ModuleStyleButtonEntity
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.module.adapter.provider.VoucherParentProvider
import com.norvinor.market.ui.adapter.ItemMenuPagerAdapter
import com.norvinor.market.ui.widget.indicator.DotsIndicator
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.loadCover
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.bugly.crashreport.CrashReport
import kotlin.Pair
import prefs.AppPreferences

/**
 * Function:首页模块列表适配器
 *
 */
class ModuleStyleListAdapter : BaseMultiItemQuickAdapter<ModuleStyleEntity, BaseViewHolder> {

    private var itemListener: VoucherParentProvider.VoucherReceiveListener? = null

    private var displayMode: Int = -1

    private var selectedIds: MutableList<Long>? = null

    private val coverRatios = mutableMapOf<String, Pair<Int, Int>>()

    constructor() : super(null) {
    }

    private fun initRollColorfulList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        if (item.data.isEmpty()) {
            // 当前集合为null或者没有数据
            setEmptyState(helper, false, "")
            return
        }
        setEmptyState(
            helper,
            hasData = true,
            tip = ""
        )

        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        val newAdapter = ModuleStyleListItemAdapter(mContext)
        newAdapter.bindToRecyclerView(recyclerView)
        val listData = mutableListOf<ModuleItemModel>()
        for (data in item.data) {
            val appModel = ModuleItemModel()
            appModel.viewData = data
            appModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_ROLL_COLORFUL_VIEW_TYPE
            listData.add(appModel)
        }
        newAdapter.setNewData(listData)

        startRefreshIcon(helper, item, newAdapter)
    }

    private fun initCommentWallList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // Returns only when mContext is null. A non-null context that is not an AppCompatActivity
        // fails the cast.
        val context = mContext as AppCompatActivity? ?: return
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        if (item.dataCommentWall.size <= 0) {
            // 当前集合为null或者没有数据
            setEmptyState(helper, hasData = false, tip = "")
            return
        }
        setEmptyState(helper, hasData = true, tip = "")

        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.isNestedScrollingEnabled = false
        val listData = mutableListOf<ModuleItemModel>()
        for (data in item.dataCommentWall) {
            val appModel = ModuleItemModel()
            appModel.viewData = data
            appModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_ROLL_COMMENT_VIEW_TYPE
            listData.add(appModel)
        }
        val newAdapter = ModuleStyleListItemAdapter(context)
        newAdapter.bindToRecyclerView(recyclerView)

        newAdapter.setNewData(listData)

        startRefreshIcon(helper, item, newAdapter)

        // attachToRecyclerView throws if a fling listener is already set, so a view that is bound
        // again skips attaching a second snap helper.
        if (recyclerView.onFlingListener == null) {
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(recyclerView)
        }

    }

    private fun bindCpHorizontalItem(helper: BaseViewHolder, moduleStyleEntity: ModuleStyleEntity?) {
        val binding = ItemCpHorizontalBinding.bind(helper.itemView)
        binding.titleView.text = moduleStyleEntity?.title
        val buttonEntity = moduleStyleEntity?.button
        var buttonText = buttonEntity?.text
        // A trailing ">" is stripped, e.g. "更多>" shows as "更多".
        if (buttonText != null && buttonText.endsWith(">")) {
            buttonText = buttonText.substring(0, buttonText.length - 1)
        }
        binding.moreView.setVisible()
        binding.moreView.text = buttonText
        binding.moreView.setOnClickListener {
            onMoreClick(buttonEntity, moduleStyleEntity, it)
        }
        binding.coverImageView.loadCover(moduleStyleEntity?.cover, false)
        binding.companyIconView.loadAppIcon(moduleStyleEntity?.logo)
        val recyclerView = binding.recyclerView
        recyclerView.setHorizontalLayout()
        recyclerView.isNestedScrollingEnabled = false
        val appAdapter = HomeStyleSimpleAppAdapter(
            recyclerView.getDimensionSize(R.dimen.dp_90),
            R.color.color_on_primary
        )
        appAdapter.bindToRecyclerView(recyclerView)
        appAdapter.setNewData(moduleStyleEntity?.data)
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 列表横向滚动时渐隐封面
                val coverWidth = binding.coverImageView.width
                val offset = recyclerView.computeHorizontalScrollOffset()
                // Example: a 300px cover scrolled 150px gets alpha 0.5, and it is fully hidden
                // from 300px on. Before layout the width is 0, so the cover stays opaque.
                binding.coverImageView.alpha =
                    if (coverWidth > 0) (1f - offset.toFloat() / coverWidth).coerceIn(0f, 1f) else 1f
            }
        }
        // The view's tag holds the listener added on the previous bind. Removing it first stops
        // listeners from piling up on a recycled view, where each one would still fade an older
        // binding's cover.
        val tagScrollListener = recyclerView.tag
        if (tagScrollListener is RecyclerView.OnScrollListener) {
            recyclerView.removeOnScrollListener(tagScrollListener)
        }

        recyclerView.tag = scrollListener
        recyclerView.addOnScrollListener(scrollListener)
    }

    companion object {
        private fun onMoreClick(entity: ModuleStyleButtonEntity?, module: ModuleStyleEntity?, view: View) {
            JumpTypeUtil.jumpByType(view.context, entity!!.jumpType, entity.action, entity.paramJsonObject, module?.title)
        }

        private fun onGameMoreClick(entity: ModuleStyleButtonEntity, module: ModuleStyleEntity?, view: View) {
            JumpTypeUtil.jumpByType(view.context, entity.jumpType, entity.action, entity.paramJsonObject, module?.title)
        }
    }

    private fun showFullWidth(itemView: View) {
        itemView.visibility = View.VISIBLE
        val scrollLp = itemView.layoutParams
        // The params are changed in place, and nothing happens when the view has none yet.
        scrollLp?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun bindGameHorizontalItem(helper: BaseViewHolder, moduleStyleEntity: ModuleStyleEntity?) {
        val binding = ItemGameHorizontalBinding.bind(helper.itemView)
        val buttonEntity = moduleStyleEntity?.button
        // With no button or empty button text, the whole "more" area is hidden.
        if (buttonEntity == null || buttonEntity.text.isNullOrEmpty()) {
            binding.moreLayout.setGone()
        } else {
            binding.moreLayout.setVisible()
            binding.moreTextView.text = buttonEntity.text
            binding.moreView.setVisible()
            binding.moreLayout.setOnClickListener {
                onGameMoreClick(buttonEntity, moduleStyleEntity, it)
            }
        }
        binding.coverImageView.loadCover(moduleStyleEntity?.cover)
        val recyclerView = binding.recyclerView
        recyclerView.setHorizontalLayout()
        recyclerView.isNestedScrollingEnabled = false
        val appAdapter = HomeStyleSimpleAppAdapter(
            recyclerView.getDimensionSize(R.dimen.dp_90),
            R.color.color_on_primary
        )
        appAdapter.bindToRecyclerView(recyclerView)
        appAdapter.setNewData(moduleStyleEntity?.data)
    }

    /**
     * The lookups are wrapped so that item layouts without these ids can still use this. With no
     * data and an empty tip, both the list and the empty layout are hidden.
     */
    private fun setEmptyState(holder: BaseViewHolder, hasData: Boolean, tip: String? = "") {
        var emptyLayout: View? = null
        var recyclerView: View? = null
        try {
            emptyLayout = holder.getView<View>(R.id.emptyLayout)
        } catch (e: Exception) {
        }
        try {
            recyclerView = holder.getView<View>(R.id.recyclerView)
        } catch (e: Exception) {
        }
        if (hasData) {
            emptyLayout?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        } else {
            recyclerView?.visibility = View.GONE
            if (tip.isNullOrEmpty()) {
                emptyLayout?.visibility = View.GONE
            } else {
                emptyLayout?.visibility = View.VISIBLE
                val emptyTextView =
                    holder.getView<TextView?>(R.id.emptyTextView)
                emptyTextView?.text = tip
            }
        }
    }

    private fun startRefreshIcon(helper: BaseViewHolder, item: ModuleStyleEntity, adapter: Any) {
        val refreshIconView =
            helper.getView<View?>(R.id.refreshIconView)
        // Runs only when the refresh icon is showing. The spin starts before the button check, and
        // the request, which is given the icon and the inner adapter, is sent only when the item
        // has a button.
        if (refreshIconView != null && refreshIconView.visibility == View.VISIBLE) {
            refreshIconView.startAnimation(
                AnimationUtils.loadAnimation(
                    mContext,
                    R.anim.loading_anim
                )
            )
            val button = item.button
            if (button == null) return
            JumpTypeUtil.sendJumpRequest(
                mContext, button.action, button.paramJsonObject, refreshIconView, adapter
            )
        }
    }

    private fun bindMenuPager(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val menuList = reorderMenuItems(item.diyMenu)

        // The edit entry is added after reordering, so it always stays last and lands on the last
        // page.
        if (item.isEdit) {
            // 显示编辑按钮
            val channelItem = ChannelItem()
            channelItem.text = "编辑"
            channelItem.action = "MORE"
            channelItem.icon = item.moreIcon
            menuList.add(channelItem)
        }
        val viewPager = helper.getView<ViewPager>(R.id.menuViewPager)
        val menuParentView = helper.getView<LinearLayout>(R.id.menuParentView)
        val pageMenuCount = item.moreMaxCount
        val firstPageMenuCount = item.moreFirstCount
        // Menus are laid out 5 per row, 72dp per row plus 15dp between rows. Example: 10
        // first-page items give 2 rows, 2 * 72 + 15 = 159dp. Up to 5 items keep a single 72dp row.
        val menuHeight = if (firstPageMenuCount > 5) {
            val rowCount = if (firstPageMenuCount % 5 > 0) firstPageMenuCount / 5 + 1 else firstPageMenuCount / 5
            rowCount * 72 + (rowCount - 1) * 15
        } else {
            72
        }

        val parentParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight.dpToPxInt())
        menuParentView.layoutParams = parentParams

        var adapterArrayList = splitMenuPages(menuList, firstPageMenuCount, pageMenuCount)

        val menuPageAdapter = ItemMenuPagerAdapter(adapterArrayList, menuList, item.isEdit)
        registerRefreshBus(helper)
        viewPager.adapter = menuPageAdapter
        val indicator = helper.getView<DotsIndicator>(R.id.menuIndicator)
        indicator.setViewPager(viewPager)
        val menuListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // 按当前页的菜单数量调整菜单区域高度
                val menuCount = adapterArrayList[position].list.size
                // Uses the same 5-per-row rule for the selected page, so a short last page shrinks
                // the area. A page with 0 or 1 rows uses 72dp.
                val rowCount = if (menuCount % 5 > 0) menuCount / 5 + 1 else menuCount / 5
                val pageHeight = if (rowCount > 1) rowCount * 72 + (rowCount - 1) * 15 else 72
                menuParentView.layoutParams =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pageHeight.dpToPxInt())
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        viewPager.setOnPageChangeListener(menuListener)

        startRefreshIcon(helper, item, menuPageAdapter)
    }

    private fun bindReviewRollList(helper: BaseViewHolder, item: ModuleStyleEntity, moduleType: Int) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)

        if (item.data.isEmpty()) {
            // 当前集合为null或者没有数据
            setEmptyState(helper, hasData = false, tip = "")
            return
        }
        setEmptyState(helper, hasData = true, tip = "")
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        val newAdapter = ModuleStyleListItemAdapter(mContext)
        newAdapter.bindToRecyclerView(recyclerView)
        // Same guard against attaching a snap helper to an already bound view twice.
        if (recyclerView.onFlingListener == null) {
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(recyclerView)
        }

        val listData = mutableListOf<ModuleItemModel>()
        for (data in item.data) {
            // This changes the entries of item.data in place, so the value stays set on later
            // binds of the same item.
            if (moduleType == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_ROLL_LIST.getTypeId()) {
                data.platformDefault = 2
            }
            val appModel = ModuleItemModel()
            appModel.viewData = data
            // Only the variant review module gets the variant row type; every other type gets the
            // normal review row.
            appModel.moduleViewTypeEnum = if (moduleType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST_VARIANT.getTypeId()) {
                ModuleViewTypeEnum.MODULE_ROLL_REVIEWS_VIEW_TYPE_VARIANT
            } else {
                ModuleViewTypeEnum.MODULE_ROLL_REVIEWS_VIEW_TYPE
            }
            listData.add(appModel)
        }
        newAdapter.setNewData(listData)
        startRefreshIcon(helper, item, newAdapter)
    }

    /**
     * Keeps the menu order the user saved under editTypeName. If nothing was saved the list comes
     * back untouched; any exception is reported and the list is returned in whatever state it had
     * reached.
     */
    private fun sortBySavedOrder(editTypeName: String, list: MutableList<ChannelItem>): MutableList<ChannelItem> {
        try {
            if (AppPreferences.isMenuOrderUnsaved(editTypeName)) return list
            val nonSavedMenuList = mutableListOf<ChannelItem>()
            val savedOrder = SparseIntArray()
            list.forEach {
                val index = AppPreferences.getMenuOrderIndex(editTypeName, it.text)
                if (index < 0) {
                    nonSavedMenuList.add(it)
                } else {
                    savedOrder.put(it.hashCode(), index)
                }
            }
            nonSavedMenuList.forEach { list.remove(it) }

            if (list.size > 1) {
                // Only items with a saved index are left here, so the lookup by hashCode finds a
                // value for each of them.
                list.sortWith(compareBy { savedOrder.get(it.hashCode()) })
            }
            LogUtil.info(" size = " + nonSavedMenuList.size + "  nonSavedMenuList=" + JsonUtils.toJson(nonSavedMenuList))
            LogUtil.info("list size = " + list.size + "  list=" + JsonUtils.toJson(list))
            // Items with no saved index are put back at position 4, each one ahead of the one
            // inserted before it, so they end up there in reverse of their original order.
            nonSavedMenuList.forEach { list.add(4, it) }

            // Saving every index again means items that were just inserted keep their place on the
            // next call.
            list.forEachIndexed { index, item ->
                AppPreferences.saveMenuOrderIndex(
                    editTypeName, item.text, index
                )
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(Throwable("homeMenu 报错$e"))
        }
        return list
    }

    /**
     * 菜单列表拆分页面
     */
    private fun splitMenuPages(mutableData: MutableList<ChannelItem>, firstPageMenuCount: Int, pageMenuCount: Int): MutableList<ChannelListItem> {
        var tempData = mutableData
        val pageList = mutableListOf<ChannelListItem>()
        // Example: 23 items, first page 10, later pages 10 gives (23 - 10) % 10 = 3 > 0, so 13 /
        // 10 + 2 = 3 pages of 10, 10 and 3. A list no longer than the first page makes a single
        // page.
        val pageNum = if (mutableData.size <= firstPageMenuCount) {
            1
        } else {
            if ((mutableData.size - firstPageMenuCount) % pageMenuCount > 0) {
                (mutableData.size - firstPageMenuCount) / pageMenuCount + 2
            } else {
                (mutableData.size - firstPageMenuCount) / pageMenuCount + 1
            }
        }

        var menuSize: Int
        for (i in 0 until pageNum) {
            val menuItem = ChannelListItem()
            menuSize = if (i == 0) {
                if (tempData.size >= firstPageMenuCount)
                    firstPageMenuCount
                else
                    tempData.size
            } else {
                if (tempData.size >= pageMenuCount)
                    pageMenuCount
                else
                    tempData.size
            }
            // Items are copied out of the subList view into the page, and tempData then becomes a
            // view of the items still left.
            menuItem.list.addAll(tempData.subList(0, menuSize))
            tempData = tempData.subList(menuSize, tempData.size)
            pageList.add(menuItem)
        }
        return pageList
    }

    /**
     * Cuts the list into rows of 4, e.g. 10 items give rows of 4, 4 and 2. An empty list gives no
     * rows.
     */
    private fun groupIntoRows(list: MutableList<ChannelItem>): MutableList<ChannelListItem> {
        val menuSize = 4
        var tempData = list
        val menusList = mutableListOf<ChannelListItem>()
        val pageNum = if (tempData.size % menuSize > 0) {
            tempData.size / menuSize + 1
        } else {
            tempData.size / menuSize
        }
        var menuMySize: Int
        for (i in 0 until pageNum) {
            val menuItem = ChannelListItem()
            menuMySize = if (tempData.size >= menuSize) {
                menuSize
            } else {
                tempData.size
            }
            menuItem.list.addAll(tempData.subList(0, menuMySize))
            tempData = tempData.subList(menuMySize, tempData.size)
            menusList.add(menuItem)
        }
        return menusList
    }
}
