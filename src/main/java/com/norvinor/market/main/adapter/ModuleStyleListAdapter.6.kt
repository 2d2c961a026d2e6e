package com.norvinor.market.main.adapter

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.data.entity.user.SearchUserEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemBannerForLocalBinding
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.databinding.ItemHomeStandardMixCoverBinding
import com.norvinor.market.databinding.ItemModuleEmulatorGameHeaderBinding
import com.norvinor.market.databinding.ItemModuleStyle99Binding
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.ui.adapter.HomeTopicAdapter
import com.norvinor.market.ui.adapter.SearchResultUiUserListAdapter
import com.norvinor.market.util.extension.loadCover
import com.alibaba.fastjson.JSONArray
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.shape.ShapeAppearanceModel
import density.DensityUtils
import review.bindCoverContent
import java.util.LinkedHashMap
import kotlin.Pair

/**
 * Renders each ModuleStyleEntity with a style-specific bind function. Most of them build a new
 * inner adapter on every bind and feed it ModuleItemModel rows. coverRatios is keyed by the cover
 * string, and each pair is written as a "first:second" dimension ratio.
 */
class ModuleStyleListAdapter : BaseMultiItemQuickAdapter<ModuleStyleEntity, BaseViewHolder>(null) {
    private var idList: List<Long>? = null
    private var itemClickListener: ItemClickListener? = null
    private val layoutIdMap: SparseIntArray = SparseIntArray()
    private val coverRatios: MutableMap<String, Pair<Int, Int>> = LinkedHashMap()

    private fun bindStandardMixCover(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
        style: Int,
    ) {
        val binding = ItemHomeStandardMixCoverBinding.bind(helper.itemView)
        val coverJson = item.coverJsonObject
        // Only a JSONArray cover yields an app, taken from its first element. Any other shape
        // passes null to bindCoverContent.
        val coverArray = coverJson as? JSONArray
        val coverApp =
            coverArray
                ?.getJSONObject(0)
                ?.let { JsonUtils.fromJson(it.toJSONString(), AppModel::class.java) }
        binding.coverLayout.bindCoverContent(coverApp)

        val dataList = item.data
        val list = mutableListOf<ModuleItemModel>()
        val viewType = ModuleViewTypeEnum.MODULE_STANDARD_TRANSPARENT_VIEW_TYPE
        // The mini-game style reads miniGameDataList and ignores data. The other styles use data.
        if (style == ModuleDataTypeEnum.MODULE_TYPE_MINI_GAME_STANDARD_LIST.typeId) {
            item.miniGameDataList.forEach {
                list.add(ModuleItemModel().apply {
                    sort = 0
                    viewData = it
                    moduleViewTypeEnum = viewType
                })
            }
        }else {
            dataList.forEach {
                // Simulation-game styles force platformDefault to 2 on each shared entity before
                // it is wrapped.
                if (style == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId) {
                    it.platformDefault = 2
                }
                list.add(ModuleItemModel().apply {
                    sort = 0
                    viewData = it
                    moduleViewTypeEnum = viewType
                })
            }
        }
        setContentVisible(helper, true)
        val innerRecyclerView = binding.contentInclude.recyclerView
        val contentPaddingHorizontal =
            innerRecyclerView.resources.getDimensionPixelSize(R.dimen.dp_15)
        val contentPadding = innerRecyclerView.resources.getDimensionPixelSize(R.dimen.dp_10)
        innerRecyclerView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_bottom_10)
        // Reassigning layoutParams makes the new start and end margins take effect. The inner list
        // is inset 15dp on each side and padded 10dp above and below.
        innerRecyclerView.layoutParams?.let {
            val params = it as ViewGroup.MarginLayoutParams
            params.marginStart = contentPaddingHorizontal
            params.marginEnd = contentPaddingHorizontal
            innerRecyclerView.layoutParams = it
        }
        innerRecyclerView.setPadding(0, contentPadding, 0, contentPadding)
        innerRecyclerView.layoutManager = LinearLayoutManager(mContext)
        // The inner list scrolls with the outer list rather than on its own.
        innerRecyclerView.isNestedScrollingEnabled = false
        val adapter =
            ModuleStyleListItemAdapter(mContext).also {
                it.bindToRecyclerView(innerRecyclerView)
            }
        bindItemChildClick(adapter)
        adapter.setNewData(list)
        bindItemAdapter(helper, item, adapter)
    }

    private fun bindBannerForLocal(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        AppLogger.info("initBannerForLocal")

        // The filter also mutates the entries it keeps. Jump type 30 gets platformDefault 2 and
        // every other kept type gets 1. Because this changes the shared entity objects, a later
        // bind sees the same values.
        val dataList =
            item.data
                .filter {
                    // 跳转类型35仅在系统版本不低于21时展示
                    if (it.jumpType == 35) {
                        if (isOsVersionAtLeast(21)) {
                            true
                        } else {
                            false
                        }
                    } else {
                        if (it.jumpType == 30) {
                            it.platformDefault = 2
                        } else {
                            it.platformDefault = 1
                        }
                        true
                    }
                }
        val binding = ItemBannerForLocalBinding.bind(helper.itemView)
        val mBannerView = binding.bannerViewPager
        mBannerView.H(0)
        mBannerView.I(
            mBannerView.resources.getDimensionPixelOffset(R.dimen.dp_15),
        )
        mBannerView.J(DensityUtils.dp2px(0f))

        // 创建Adapter并设置到Banner
        val initBannerAdapter = BannerAdapter()
        mBannerView.z(initBannerAdapter)

        mBannerView.G(4)
        mBannerView.E(DensityUtils.dp2px(4f))
        mBannerView.C(4)
        mBannerView.B(
            mBannerView.resources.getDimensionPixelOffset(R.dimen.dp_4),
        )
        mBannerView.D(
            mBannerView.resources.getColor(com.beizi.ad.R.color.white),
            mBannerView.resources.getColor(com.beizi.ad.R.color.white),
        )
        mBannerView.F(
            mBannerView.resources.getDimensionPixelOffset(R.dimen.dp_4),
            mBannerView.resources.getDimensionPixelOffset(R.dimen.dp_10),
        )
        // Receives only the filtered list, so entries dropped by the OS version check never reach
        // the banner.
        mBannerView.e(dataList)
        mBannerView.x()
    }

    private fun bindStyle99Item(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val binding = ItemModuleStyle99Binding.bind(helper.itemView)
        val layoutParams = binding.coverImageView.layoutParams
        if (layoutParams != null) {
            val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            // A cached pair such as (16, 9) becomes the ratio "16:9", and the height is then
            // derived from the width.
            val dimension = coverRatios[item.cover]
            if (dimension != null) {
                // A height of 0 (match constraint) is required for ConstraintLayout to apply
                // dimensionRatio.
                layoutParams.height = 0
                constraintLayoutParams.dimensionRatio = "${dimension.first}:${dimension.second}"

            } else {
                // When no ratio is cached for this cover, fall back to wrap content and clear any
                // ratio left by the previous item bound to this holder. loadCover is then called
                // for the item.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                constraintLayoutParams.dimensionRatio = ""
                loadCover(item)

            }
            binding.coverImageView.layoutParams = layoutParams
        }

        binding.coverImageView.loadCover(item.cover, false)
        val militer10 = binding.getDimensionFloat(R.dimen.dp_10)
        val title = item.title
        val titleCorner: Float
        // Without a title, all four image corners are rounded by 10dp. With a title, the bottom
        // corners stay square so the image meets the title view below it.
        if (title.isNullOrBlank()) {
            binding.titleView.setGone()
            titleCorner = militer10
        } else {
            binding.titleView.setVisible()
            binding.titleView.text = title
            titleCorner = 0f
        }
        binding.coverImageView.shapeAppearanceModel =
            ShapeAppearanceModel
                .builder()
                .setTopLeftCornerSize(militer10)
                .setTopRightCornerSize(militer10)
                .setBottomLeftCornerSize(titleCorner)
                .setBottomRightCornerSize(titleCorner)
                .build()
        binding.root.setOnClickListener {
            onModuleItemClick(this, item, it)
        }
    }

    private fun bindReviewOrVideoList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
        style: Int,
    ) {
        // Looked up with findViewById because not every layout bound here contains this view. It
        // is hidden only when present.
        helper.itemView.findViewById<View>(R.id.titleGoneView)?.setGone()
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.data
        val list = mutableListOf<ModuleItemModel>()
        // An empty list hides the content and returns before any inner adapter is created.
        if (dataList.isEmpty()) {
            setContentVisible(helper, false)
            return
        } else {
            dataList.forEach {
                // Only the simulation review style forces platformDefault 2. Cover and video lists
                // keep the value the entity already has.
                if (style == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId) {
                    it.platformDefault = 2
                }
                list.add(
                    ModuleItemModel().apply {
                        sort = 0
                        moduleViewTypeEnum =
                            if (style == ModuleDataTypeEnum.MODULE_TYPE_COVER_LIST.typeId) {
                                ModuleViewTypeEnum.MODULE_REVIEWS_VIEW_TYPE
                            } else {
                                ModuleViewTypeEnum.MODULE_VIDEO_VIEW_TYPE
                            }
                        viewData = it
                    },
                )
            }
        }
        setContentVisible(helper, true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        val adapter =
            ModuleStyleListItemAdapter(mContext).also {
                it.bindToRecyclerView(recyclerView)
            }
        bindItemChildClick(adapter)
        adapter.setNewData(list)
        bindItemAdapter(helper, item, adapter)
    }

    /**
     * Clicks on the whole style-99 card jump using the module's own jump type, action, params and
     * title. The clicked view is not used.
     */
    private fun onModuleItemClick(
        adapter: ModuleStyleListAdapter,
        item: ModuleStyleEntity,
        view: View,
    ) {
        val jumpType = item.jumpType
        adapter.jumpToAction(jumpType, item.action, item.paramJsonObject, item.title)
    }

    private fun bindCompanyList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.dataCompany
        if (dataList.isEmpty()) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)
        recyclerView.setVerticalLayout()
        val list = mutableListOf<ModuleItemModel>()
        dataList.forEach {
            list.add(
                ModuleItemModel().apply {
                    viewData = it
                    moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_ROLL_COMPANY_TYPE
                },
            )
        }
        val adapter =
            ModuleStyleListItemAdapter(mContext).apply {
                bindToRecyclerView(recyclerView)
            }
        bindItemAdapter(helper, item, adapter)
        adapter.setNewData(list)
        // LinearSnapHelper throws if the RecyclerView already has a different OnFlingListener. A
        // recycled holder keeps the helper from an earlier bind, so a new one is attached only the
        // first time.
        if (recyclerView.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(recyclerView)
        }
    }

    private fun bindAlbumList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.dataAlbum
        if (dataList.isEmpty()) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)
        when {
            // Fewer than 4 albums, for example 3, use the default setVerticalLayout(). Four or
            // more use setVerticalLayout(2).
            dataList.size < 4 -> {
                recyclerView.setVerticalLayout()
            }

            else -> {
                recyclerView.setVerticalLayout(2)
            }
        }
        val list = mutableListOf<ModuleItemModel>()
        dataList.forEach {
            list.add(
                ModuleItemModel().apply {
                    viewData = it
                    moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_COVER_VIEW_TYPE
                },
            )
        }
        val adapter = ModuleStyleListItemAdapter(mContext).apply { bindToRecyclerView(recyclerView) }
        bindItemAdapter(helper, item, adapter)
        adapter.setNewData(list)
    }

    private fun initDoubleRowSmallCoverAppModelType(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val binding = ItemHomeRecentlyBinding.bind(helper.itemView)
        // Drops the child views left from a previous bind of this holder before the list is set up
        // again.
        binding.contentInclude.recyclerView.removeAllViewsInLayout()
        binding.contentInclude.recyclerView.apply {
            layoutParams?.let {
                val paramValue = this.context.resources.getDimensionPixelSize(R.dimen.dp_15)
                val params = it as ViewGroup.MarginLayoutParams
                params.marginStart = paramValue
                params.marginEnd = paramValue
                layoutParams = it
            }
            layoutManager = GridLayoutManager(context, 3)
            isNestedScrollingEnabled = false
            this.setupOffsetDecoration {
                it.bottom = it.resources.getDimensionPixelSize(R.dimen.dp_10)
            }
        }
        val dataList = item.data
        if (dataList.isEmpty()) {
            setContentVisible(helper, false)
            return
        }
        // The grid has 3 columns, so at most 6 entries give two rows. For example, 9 entries show
        // the first 6. subList is a view over dataList, not a copy.
        val newModels =
            if (dataList.size > 6) {
                dataList.subList(0, 6)
            } else {
                dataList
            }
        val list = mutableListOf<ModuleItemModel>()
        newModels.forEach {
            list.add(
                ModuleItemModel().apply {
                    viewData = it
                    moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_SMALL_COVER_50_VIEW_TYPE
                },
            )
        }
        val adapter = ModuleStyleListItemAdapter(mContext).apply {
            bindToRecyclerView(binding.contentInclude.recyclerView)
        }
        bindItemAdapter(helper, item, adapter)
        adapter.setNewData(list)
    }

    private fun bindTopicList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        // A topic list of size 0 hides the content the same way an empty data list does elsewhere.
        if (item.dataTopic.size <= 0) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isNestedScrollingEnabled = false
        val adapter: BaseQuickAdapter<TopicListEntity.TopicEntity, BaseViewHolder> = HomeTopicAdapter()
        adapter.setNewData(item.dataTopic)
        adapter.bindToRecyclerView(recyclerView)
        bindItemAdapter(helper, item, adapter)
    }

    private fun bindEmuGameList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.data
        if (dataList.isEmpty()) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        val adapter = ModuleStyleListItemAdapter(mContext).apply { bindToRecyclerView(recyclerView) }
        val list = mutableListOf<ModuleItemModel>()
        dataList.forEach {
            // Every emulator game entry is forced to platformDefault 2, whatever the style.
            it.platformDefault = 2
            list.add(
                ModuleItemModel().apply {
                    viewData = it
                    moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_TYPE_EMU_GAME_VERTICAL_SCROLL_TYPE
                },
            )
        }
        adapter.setNewData(list)
        bindItemAdapter(helper, item, adapter)
    }

    private fun bindUserList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        if (item.dataUser.size <= 0) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        val adapter: BaseQuickAdapter<SearchUserEntity, BaseViewHolder> =
            SearchResultUiUserListAdapter(mContext, item.dataUser)
        adapter.bindToRecyclerView(recyclerView)
        bindItemAdapter(helper, item, adapter)
    }

    /**
     * Each of the three header entries opens its screen with the root view's context.
     */
    private fun bindEmulatorGameHeader(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val binding = ItemModuleEmulatorGameHeaderBinding.bind(helper.itemView)
        val context = binding.root.context
        binding.gameOfMineView.setOnClickListener { view -> openMyEmuGames(context, view) }
        binding.cheatGameListView.setOnClickListener { view -> openGameListContainer(context, view) }
        binding.archiveManagerView.setOnClickListener { view -> openArchiveList(context, view) }
    }
}
