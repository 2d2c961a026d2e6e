package com.norvinor.market.main.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.animation.transformer.ScaleInOutTransformer
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.databinding.ItemHomeStandardMixCoverBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.ui.adapter.ArticleAdapter
import com.norvinor.market.ui.adapter.ModuleItemStyle30Adapter
import com.norvinor.market.ui.adapter.ModuleItemStyle31Adapter
import com.norvinor.market.ui.adapter.ModuleItemStyle32Adapter
import com.norvinor.market.ui.adapter.ModuleItemStyle39Adapter
import com.norvinor.market.ui.widget.BannerAttacher
import com.norvinor.market.ui.widget.BannerViewPager
import com.norvinor.market.ui.widget.indicator.BaseDotsIndicator
import com.norvinor.market.ui.widget.indicator.DotsIndicator
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Binds one home-page module row per ModuleStyleEntity. Each init method fills the row's pager or
 * nested list for one module style and hides content when that style's source list is empty.
 */
class ModuleStyleListAdapter(data: MutableList<ModuleStyleEntity>? = null) :
    BaseMultiItemQuickAdapter<ModuleStyleEntity, BaseViewHolder>(data) {

    private var selectedIds: List<Long>? = null

    /**
     * 广告样式30
     */
    private fun initAdvertNewStyle30(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val viewPager = helper.getView<BannerViewPager>(R.id.bvp_content)

        val list = item.data
        if (list.isEmpty()) {
            setContentVisible(helper, false)
            return
        }
        // The list is capped at four, so this builds at most one page. Integer division in the
        // size below gives zero pages when fewer than four items arrive.
        val dataList = if (list.size > 4) list.subList(0, 4) else list
        setContentVisible(helper, true)
        val pageData = mutableListOf<List<AppModel>>()
        val size = dataList.size / 4
        for (pageIndex in 0 until size) {
            val appList = mutableListOf<AppModel>()
            appList.add(dataList[pageIndex * 4 + 0])
            appList.add(dataList[pageIndex * 4 + 1])
            appList.add(dataList[pageIndex * 4 + 2])
            appList.add(dataList[pageIndex * 4 + 3])
            pageData.add(appList)
        }
        val adapter = ModuleItemStyle30Adapter(mContext, pageData)
        viewPager.setAdapter(adapter)
        viewPager.setCount(pageData.size)
        viewPager.setAutoPlaying(false)
        viewPager.setAutoPlayDuration(3000)
        // With the limit equal to the page count, every page stays attached and is never recreated
        // while swiping.
        viewPager.setOffscreenPageLimit(pageData.size)
        viewPager.setPageTransformer(true, ScaleInOutTransformer())
        viewPager.addOnPageChangeListener(AdvertStyle30PageListener(viewPager, pageData))
        viewPager.setCurrentItem(0)

        val indicator: BaseDotsIndicator = helper.getView<DotsIndicator>(R.id.indicator)
        indicator.setViewPager(viewPager)

        // 设置滑动速度
        val scroller = BannerAttacher(mContext)
        // This stretches the page-change animation to 1500 ms. Autoplay is off for this style, so
        // it applies to user swipes and setCurrentItem.
        scroller.setScrollDuration(1500)
        scroller.injectScroller(viewPager)
    }

    /**
     * 资源分享列表
     */
    private fun initSharingList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // A nullable lookup lets row layouts without a recyclerView return before any visibility
        // change.
        val listView = helper.getView<RecyclerView?>(R.id.recyclerView)
            ?: return
        val data = item.dataSharing
        if (data.isEmpty()) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)

        listView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        listView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val dp15 = listView.resources.getDimensionPixelSize(R.dimen.dp_15)
        (listView.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
            marginStart = dp15
            marginEnd = dp15
            bottomMargin = dp15
            listView.layoutParams = this
        }
        listView.isNestedScrollingEnabled = false

        val adapter = ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(listView)

        // Each entry is wrapped with a view type that selects the row layout inside
        // ModuleStyleListItemAdapter. The same adapter class serves the grid, advert 33, standard
        // and scroll styles with other types.
        val dataList = mutableListOf<ModuleItemModel>()
        for (sharingEntity in data) {
            val moduleItemModel = ModuleItemModel()
            moduleItemModel.viewData = sharingEntity
            moduleItemModel.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_SHARING_STANDARD_LIST_VIEW_TYPE
            dataList.add(moduleItemModel)
        }
        adapter.setNewData(dataList)
        attachAdapter(helper, item, adapter)
    }

    /**
     * 广告样式31
     */
    private fun initAdvertNewStyle31(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val viewPager = helper.getView<BannerViewPager>(R.id.bvp_content)

        val list = item.data
        if (list.isEmpty()) {
            // Only the pager is hidden here, not the whole row or the setContentVisible content.
            viewPager.visibility = View.GONE
            return
        }
        viewPager.visibility = View.VISIBLE
        val pageData = mutableListOf<List<AppModel>>()
        val dataList = if (list.size > 12) list.subList(0, 12) else list
        // Integer division keeps only full pages of four and drops the remainder. After the cap at
        // 12, ten items give two pages and the last two items are never shown.
        val size = dataList.size / 4
        for (pageIndex in 0 until size) {
            val appList = mutableListOf<AppModel>()
            appList.add(dataList[pageIndex * 4 + 0])
            appList.add(dataList[pageIndex * 4 + 1])
            appList.add(dataList[pageIndex * 4 + 2])
            appList.add(dataList[pageIndex * 4 + 3])
            pageData.add(appList)
        }

        //如果添加无线循环，那么这里需要添加头尾
        val first = mutableListOf<AppModel>()
        first.addAll(pageData[0])
        pageData.add(first)
        val last = mutableListOf<AppModel>()
        // Read the last real page only after appending the head copy, so size - 2 skips that copy.
        // With three real pages p0..p2 the result is [p2, p0, p1, p2, p0], letting the loop wrap
        // from either end.
        last.addAll(pageData[pageData.size - 2])
        pageData.add(0, last)

        val adapter = ModuleItemStyle31Adapter(mContext, pageData)
        viewPager.setAdapter(adapter)
        viewPager.setCount(pageData.size)
        // Autoplay advances every 3000 ms, and each transition is animated over 1000 ms by the
        // injected scroller.
        viewPager.setAutoPlaying(true)
        viewPager.setAutoPlayDuration(3000)
        viewPager.setOffscreenPageLimit(pageData.size)
        viewPager.addOnPageChangeListener(AdvertStyle31PageListener(viewPager, pageData))

        // 设置滑动速度
        val scroller = BannerAttacher(mContext)
        scroller.setScrollDuration(1000)
        scroller.injectScroller(viewPager)
    }

    /**
     * 资源分享列表
     */
    private fun initSharingGrid(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val listView = helper.getView<RecyclerView?>(R.id.recyclerView)
            ?: return
        val data = item.dataSharing
        if (data.isEmpty()) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)

        // Two columns, vertical.
        listView.layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        listView.isNestedScrollingEnabled = false

        val adapter = ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(listView)

        val dataList = mutableListOf<ModuleItemModel>()
        for (sharingEntity in data) {
            val moduleItemModel = ModuleItemModel()
            moduleItemModel.viewData = sharingEntity
            moduleItemModel.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_SHARING_GRID_STYLE_38_VIEW_TYPE
            dataList.add(moduleItemModel)
        }
        adapter.setNewData(dataList)
        attachAdapter(helper, item, adapter)
    }


    /**
     * 广告样式32
     */
    private fun initAdvertNewStyle32(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val list = item.data
        if (list.isEmpty()) {
            // Unlike most styles, this hides the entire row view rather than only its content
            // area.
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE
        helper.getView<ImageView?>(R.id.backgroundView)?.apply {
            GlideImageLoader.loadResourceRectImage(
                mContext, R.drawable.bg_module_32, this,
                R.color.transparent, mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }
        helper.getView<RecyclerView?>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            val adapter = ModuleItemStyle32Adapter()
            adapter.bindToRecyclerView(this)
            adapter.setNewData(list)
        }
    }

    /**
     * 最近更新样式
     */
    private fun initRecentlyStyle(helper: BaseViewHolder, item: ModuleStyleEntity, style: Int) {
        val binding = ItemHomeRecentlyBinding.bind(helper.itemView)
        binding.contentInclude.recyclerView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                marginStart = context.resources.getDimensionPixelSize(R.dimen.dp_15)
                // This copies the 15 dp start margin just assigned, so both sides match.
                marginEnd = marginStart
                setLayoutParams(this)
            }
            val hPadding = context.resources.getDimensionPixelSize(R.dimen.dp_5)
            val vPadding = context.resources.getDimensionPixelSize(R.dimen.dp_10)
            setPadding(hPadding, vPadding, hPadding, vPadding)
            isNestedScrollingEnabled = false

            setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
            layoutManager = GridLayoutManager(context, 4)

            val appAdapter = HomeStyleSimpleAppAdapter()
            val dataList = item.data
            // At most eight apps are shown, which fills two rows of the four-column grid.
            if (dataList.size < 8) {
                appAdapter.setNewData(dataList)
            } else {
                appAdapter.setNewData(dataList.subList(0, 8))
            }
            adapter = appAdapter
        }
    }


    /**
     * 广告样式33
     */
    private fun initAdvertNewStyle33(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val listView = helper.getView<RecyclerView>(R.id.recyclerView)

        val data = item.data
        if (data.isEmpty()) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)

        listView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        listView.isNestedScrollingEnabled = false

        val adapter = ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(listView)
        val dataList = mutableListOf<ModuleItemModel>()
        for (sharingEntity in data) {
            val moduleItemModel = ModuleItemModel()
            moduleItemModel.viewData = sharingEntity
            moduleItemModel.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_ADVERT_NEW_STYLE_33_VIEW_TYPE
            dataList.add(moduleItemModel)
        }

        adapter.setNewData(dataList)
        attachAdapter(helper, item, adapter)
    }

    /**
     * 游戏标准列表、模拟游戏、迷你游戏
     */
    private fun initStandardList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
        style: Int,
        isTitleVisible: Boolean
    ) {
        val binding = ItemHomeStandardMixCoverBinding.bind(helper.itemView)
        val topGoneView = helper.itemView.findViewById<View>(R.id.titleGoneView)
        // Not every layout bound here has titleGoneView, hence the null check.
        if (topGoneView != null) setGone(topGoneView)
        setGone(binding.coverLayout.root)

        val viewTypeEnum = ModuleViewTypeEnum.MODULE_STANDARD_VIEW_TYPE

        val listData = mutableListOf<ModuleItemModel>()
        // Mini games come from miniGameDataList. Every other style reads item.data.
        if (style == ModuleDataTypeEnum.MODULE_TYPE_MINI_GAME_STANDARD_LIST.typeId) {
            for (game in item.miniGameDataList) {
                val itemModel = ModuleItemModel()
                itemModel.sort = 0
                itemModel.viewData = game
                itemModel.moduleViewTypeEnum = viewTypeEnum
                listData.add(itemModel)
            }
        } else {
            for (game in item.data) {
                if (style == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId) {
                    // This sets platformDefault on the AppModel objects in item.data themselves,
                    // so the value stays on the entity after binding.
                    game.platformDefault = 2
                }
                val itemModel = ModuleItemModel()
                itemModel.sort = 0
                itemModel.viewData = game
                itemModel.moduleViewTypeEnum = viewTypeEnum
                listData.add(itemModel)
            }
        }
        setContentVisible(helper, true)

        binding.contentInclude.recyclerView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                // The 15 dp top gap is added only when no title sits above the list. Otherwise the
                // list starts flush with the title.
                topMargin = if (!isTitleVisible) {
                    binding.contentInclude.recyclerView.getDimensionSize(R.dimen.dp_15)
                } else {
                    0
                }
                setLayoutParams(this)
            }

            layoutManager = LinearLayoutManager(mContext)
            isNestedScrollingEnabled = false

            val adapter = ModuleStyleListItemAdapter(mContext)
            adapter.bindToRecyclerView(this)
            // Child clicks in the inner list are routed through this outer adapter's handlers.
            this@ModuleStyleListAdapter.bindItemChildClick(adapter)
            adapter.setNewData(listData)
            attachAdapter(helper, item, adapter)
        }
    }

    /**
     * 广告样式39
     */
    private fun initAdvertStyle39(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val list = item.data
        if (list.isEmpty()) {
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE
        var maxLengthCover: String? = null
        // Once a cover is found, isNullOrEmpty turns false and later games are skipped. The result
        // is the first non-empty appCover in list order, and lengths are never compared.
        for (game in list) {
            if (maxLengthCover.isNullOrEmpty()) {
                val cover = game.appCover
                if (!cover.isNullOrEmpty()) {
                    maxLengthCover = game.appCover
                }
            }
        }
        val backgroundView = helper.getView<ImageView?>(R.id.backgroundView)?.apply {
            GlideImageLoader.loadRectImage(
                mContext,
                maxLengthCover,
                this,
                R.drawable.ic_default_cover,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }

        helper.getView<View?>(R.id.markView)?.apply {
            // The overlay uses the same 10 dp corner radius as the background image, so the tint
            // lines up with its rounded corners.
            val drawable = GradientDrawable()
            drawable.cornerRadius = mContext.resources.getDimension(R.dimen.dp_10)
            drawable.setColor(ContextCompat.getColor(mContext, R.color.black_alpha_30))
            background = drawable
        }

        helper.getView<RecyclerView?>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            // The background view is handed to the inner adapter and may be null when the row
            // layout has no backgroundView.
            val adapter = ModuleItemStyle39Adapter(backgroundView)
            adapter.bindToRecyclerView(this)
            adapter.setNewData(list)
        }
    }

    /**
     * 标准卡片横向滚动
     */
    private fun initStandardScrollList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val listView = helper.getView<RecyclerView>(R.id.recyclerView)

        // Margins, padding and background are applied before the empty check, so they are set even
        // when the content is then hidden.
        val dp15 = getDimensionSize(R.dimen.dp_15)
        val dp10 = getDimensionSize(R.dimen.dp_10)
        listView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        listView.setPadding(0, dp10, 0, dp10)

        (listView.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
            marginStart = dp15
            marginEnd = dp15
            listView.layoutParams = this
        }

        val data = item.data
        if (data.isEmpty()) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)

        // Up to eight items scroll in one row. From nine on, items are laid out across three
        // spans.
        if (data.size < 9) {
            listView.setHorizontalLayout()
        } else {
            listView.setHorizontalLayout(spanCount = 3)
        }

        val listData = mutableListOf<ModuleItemModel>()
        for (game in data) {
            val itemModel = ModuleItemModel()
            itemModel.viewData = game
            itemModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_STANDARD_SCROLL_51_VIEW_TYPE
            listData.add(itemModel)
        }

        val adapter = ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(listView)
        // Here the adapter is attached before its data is set. The other list styles set data
        // first.
        attachAdapter(helper, item, adapter)
        adapter.setNewData(listData)
    }

    /**
     * 文章列表
     */
    private fun initArticleList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val listView = helper.getView<RecyclerView>(R.id.recyclerView)
        val data = item.dataArticle
        if (data.isEmpty()) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)
        listView.setVerticalLayout()
        listView.isNestedScrollingEnabled = false
        listView.setupOffsetDecoration(ArticleListOffsetFunction)

        val adapter = ArticleAdapter()
        adapter.bindToRecyclerView(listView)
        adapter.setNewData(data)
        attachAdapter(helper, item, adapter)
    }
}
