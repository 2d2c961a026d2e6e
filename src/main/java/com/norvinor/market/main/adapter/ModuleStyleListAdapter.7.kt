package com.norvinor.market.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.data.entity.WeeklyGameRecommendEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.holder.ModuleViewHolder
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.main.ui.MoreMenuActivity
import com.norvinor.market.main.ui.archive.ArchiveListOfMineActivity
import com.norvinor.market.main.ui.module.adapter.provider.VoucherParentProvider
import com.norvinor.market.ui.activity.EmuGamePlatformActivity
import com.norvinor.market.ui.activity.WeeklyGameRecommendListActivity
import com.norvinor.market.ui.adapter.ModuleDiyItemVoucherAdapter
import com.norvinor.market.ui.adapter.WelfareMenuAdapter
import com.norvinor.market.ui.fragment.MyEmuGameListFragment
import com.norvinor.market.ui.widget.MaxLineEnableFlexBoxLayoutManager
import com.norvinor.market.ui.widget.customView.CardStyler
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import density.DensityUtils

/**
 * Multi-type adapter where each bind method renders one module style into a holder, often by
 * binding a nested adapter inside it.
 */
class ModuleStyleListAdapter : BaseMultiItemQuickAdapter<ModuleStyleEntity, BaseViewHolder>() {
    private var keyword: String? = null
    private var selectedIds: List<Long>? = null

    interface ItemClickListener {
        fun onItemClick(
            itemAdapter: ModuleStyleListItemAdapter,
            itemPosition: Int,
            appModel: AppModel
        )
    }

    private var itemListener: VoucherParentProvider.VoucherReceiveListener? = null

    private fun renderVoucherList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // Inflated with a null parent, so the layout params on the layout's root element are
        // dropped and root.addView applies default params.
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_diy_view_voucher_parent, null)
        val rv = view.findViewById<RecyclerView>(R.id.rv_voucher)

        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val voucherAdapter: ModuleDiyItemVoucherAdapter = ModuleDiyItemVoucherAdapter()
        voucherAdapter.bindToRecyclerView(rv)
        voucherAdapter.setNewData(item.voucherList)
        // Throws if itemListener is null. The voucher adapter needs a listener before any receive
        // click.
        voucherAdapter.setListener(itemListener!!)
        val tvHint = view.findViewById<TextView>(R.id.tv_hint)
        tvHint.text = item.explain
        val root = helper.getView<LinearLayout>(R.id.root)
        // Holders are recycled, so old content is cleared first. Without this, each bind would
        // stack another copy of the view.
        root.removeAllViews()
        root.addView(view)
    }

    /**
     * Requires a logged-in user. Otherwise it opens login and returns without navigating.
     */
    private fun openMyEmuGames(context: Context, v: View) {
        if (NormalUtil.isNotLogin(context)) {
            NormalUtil.startLogin(context)
            return
        }
        ActivityMessenger.startActivity(
            context,
            ContainerActivity::class.java,
            "fragment" to MyEmuGameListFragment::class.java.canonicalName
        )
    }



    /**
     * Builds a vertical nested list where each weekly recommendation becomes one item model.
     */
    private fun bindWeeklyGameSection(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val binding = ItemHomeRecentlyBinding.bind(helper.itemView)
        val adapter = ModuleStyleListItemAdapter(mContext)
        val moduleItemModels = ArrayList<ModuleItemModel>()

        bindTitleLayout(helper, item)
        setTitleVisibility(helper, true)
        val list = item.weeklyGameData
        binding.titleLayout.moreLayout.setOnClickListener { v: View ->
            openWeeklyGameList(
                list,
                v
            )
        }

        //竖排
        val recyclerView = binding.contentInclude.recyclerView
        val gap10 = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_10)
        val layoutParams = recyclerView.layoutParams
        // The top margin depends on title visibility as it stands after setTitleVisibility. It is
        // dp_10 only when the title is gone. The other margins and the padding are reset, because
        // a recycled view may carry values from another module style.
        if (layoutParams != null) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            if (binding.titleLayout.root.visibility == View.GONE) {
                params.topMargin = gap10
            } else {
                params.topMargin = 0
            }
            params.bottomMargin = 0
            params.marginStart = 0
            params.marginEnd = 0
            recyclerView.layoutParams = layoutParams
        }
        recyclerView.setPadding(0, 0, 0, 0)

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The list is shown in full inside the outer scrolling list, so nested scrolling is turned
        // off and the outer list scrolls it.
        recyclerView.isNestedScrollingEnabled = false
        adapter.bindToRecyclerView(recyclerView)

        for (weeklyGameRecommendEntity in list) {
            val itemModel = ModuleItemModel()
            itemModel.viewData = weeklyGameRecommendEntity
            itemModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_TYPE_WEEKLY_GAME_RECOMMEND
            moduleItemModels.add(itemModel)
        }

        adapter.setNewData(moduleItemModels)
        bindAdapterToHolder(helper, item, adapter)
    }


    /**
     * The clicked view is not used. The cheat list always opens with the flag set to true.
     */
    private fun openGameListContainer(
        context: Context,
        v: View
    ) {
        ModuleGameListContainerFragment.LAUNCHER.startCheatList(
            context,
            true
        )
    }


    private fun openWeeklyGameList(list: List<*>, v: View) {
        // Reads the first entry's platform, so the "more" click requires a non-empty
        // weeklyGameData list.
        WeeklyGameRecommendListActivity.startActivity(mContext, (list[0] as WeeklyGameRecommendEntity).platform)
    }

    /**
     * Same login gate as openMyEmuGames before opening the archive list.
     */
    private fun openArchiveList(context: Context, v: View) {
        if (NormalUtil.isNotLogin(context)) {
            NormalUtil.startLogin(context)
            return
        }
        ArchiveListOfMineActivity.startActivity(context)
    }


    private fun bindGiftList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val gifts = item.giftList
        val moduleItemModels = ArrayList<ModuleItemModel>()
        var index = 0
        for (gift in gifts) {
            // Sets a flag on the entity itself so only the final gift is marked last. An empty
            // gift list yields an empty inner adapter.
            gift.isLast = index == gifts.size - 1
            val itemModel = ModuleItemModel()
            itemModel.viewData = gift
            itemModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_WELFARE_GIFT_STYLE_35_VIEW_TYPE
            moduleItemModels.add(itemModel)
            index++
        }

        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setupOffsetDecoration { }
        val adapter: BaseQuickAdapter<ModuleItemModel, ModuleViewHolder> =
            ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(moduleItemModels)
        bindAdapterToHolder(helper, item, adapter)
    }

    /**
     * Binds the platform menu as a titled card holding a flex-box list of at most three lines.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindPlatformMenu(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val list = item.diyMenu
        // An empty menu hides the title and leaves the content views untouched.
        if (list.size <= 0) {
            setTitleVisibility(helper, false)
            return
        }
        setTitleVisibility(helper, true)

        //标题
        val titleLayoutView = helper.itemView.findViewById<View>(R.id.titleLayout)
        val titleGoneView = helper.itemView.findViewById<View>(R.id.titleGoneView)
        titleGoneView?.visibility = View.GONE
        titleLayoutView.visibility = View.VISIBLE
        val titleView = titleLayoutView.findViewById<TextView>(R.id.titleView)
        if (titleView != null) {
            titleView.visibility = View.VISIBLE
            titleView.text = "移植平台"
        }
        val moreView = helper.getView<LinearLayout>(R.id.moreLayout)
        if (moreView != null) {
            moreView.visibility = View.VISIBLE
            moreView.setOnClickListener { v: View -> openEmuPlatformList(v) }
            val moreTextView = helper.getView<View>(R.id.moreView)
            moreTextView?.visibility = View.VISIBLE
            val moreLayout = helper.getView<TextView>(R.id.moreTextView)
            moreLayout?.text = "更多"
        } else {
            // Without a more layout the method stops here, so the content list is never bound for
            // this holder.
            return
        }

        //内容
        val recyclerView: RecyclerView = helper.getView(R.id.recyclerView)
        val layoutManager = MaxLineEnableFlexBoxLayoutManager(mContext, 0, 1)
        // The flex-box manager is capped at 3 lines. Platform entries beyond what fits in three
        // rows are not laid out.
        layoutManager.maxLine = 3
        recyclerView.layoutManager = layoutManager
        val dp15 = DensityUtils.dp2px(15.toFloat())
        val dp5 = DensityUtils.dp2px(5.toFloat())
        val layoutParams: ConstraintLayout.LayoutParams =
            recyclerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = dp15
        layoutParams.rightMargin = dp15
        recyclerView.setPadding(dp15, dp15, 0, dp5)
        recyclerView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        recyclerView.isNestedScrollingEnabled = false
        val platformAdapter = EmuGameHeadPlatformAdapter(list)
        val parentScrollView = recyclerView.parent as? View
        if (parentScrollView != null) {
            // 触摸事件交给父布局处理
            recyclerView.setOnTouchListener { v: View?, event: MotionEvent? ->
                parentScrollView.onTouchEvent(event)
                // Returning true consumes the event, so the RecyclerView's own touch handling
                // never runs. Gestures on it are handled by the parent's onTouchEvent instead.
                true
            }
        }
        platformAdapter.bindToRecyclerView(recyclerView)
        platformAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val target = platformAdapter.data[position]
            jumpToAction(target.jumpType, target.action, target.param, target.text)
        }
    }

    private fun bindDiyMenuGrid(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val list = item.diyMenu
        // An empty menu hides the grid and stops before any adapter is bound.
        if (list.size <= 0) {
            recyclerView.visibility = View.GONE
            return
        }
        val gap = mContext.resources.getDimensionPixelSize(R.dimen.dp_15)
        recyclerView.setPadding(gap, 0, gap, 0)
        recyclerView.visibility = View.VISIBLE
        // Four columns, matching the column count passed to WelfareMenuAdapter.
        recyclerView.layoutManager = GridLayoutManager(mContext, 4)
        recyclerView.isNestedScrollingEnabled = false
        val data: MutableList<ChannelItem?> = ArrayList()
        // 超过8个时只显示前7个，最后一格为“更多”入口
        if (list.size > 8) {
            // Example: 12 entries show entries 0–6 plus a "MORE" cell. That is 8 cells, or two
            // full rows of the 4-column grid. Exactly 8 entries are shown as they are, with no
            // "MORE" cell.
            data.addAll(list.subList(0, 7))
            val menuItem = ChannelItem()
            menuItem.text = "更多"
            menuItem.action = "MORE"
            data.add(menuItem)
        } else {
            data.addAll(list)
        }
        val menuAdapter = WelfareMenuAdapter(
            data, 4,
            mContext.resources.getDimensionPixelSize(R.dimen.dp_55),
            mContext.resources.getDimensionPixelSize(R.dimen.dp_44),
            mContext.resources.getDimensionPixelSize(R.dimen.sp_12)
        )
        menuAdapter.bindToRecyclerView(recyclerView)
        menuAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val target = menuAdapter.data[position]
            // The synthetic "MORE" cell is recognised only by its action string. Its click opens
            // MoreMenuActivity with the full list, not the trimmed grid data.
            if ("MORE" == target!!.action) {
                MoreMenuActivity.startActivity(mContext, list, false)
            } else {
                jumpToAction(target.jumpType, target.action, target.param, target.text)
            }
        }
    }

    private fun openEmuPlatformList(v: View) {
        EmuGamePlatformActivity.startActivity(mContext)
    }

    /**
     * Renders a fixed five-tile menu and reads diyMenu[0] through diyMenu[4] directly, so the list
     * must hold at least five entries. Only tiles one and two get a hint line from
     * translateMenuName.
     */
    private fun bindWelfareMenu2(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_diy_view_welfare_menu, null)

        val list = item.diyMenu

        //图标一
        view.findViewById<TextView>(R.id.nameView1).text = list[0].text
        view.findViewById<TextView>(R.id.hintView1).text = translateMenuName(list[0].text)
        GlideImageLoader.loadImageNoSize(
            mContext, list[0].icon, view.findViewById(
                R.id.iconView1
            ),
            R.drawable.ic_default_cover
        )
        // ARGB colour: alpha 0x1A (26 of 255, about 10%) over black, giving a faint shadow shared
        // by all five tiles.
        val shadowColor = Color.parseColor("#1A000000")
        val radius = 10f
        CardStyler.setShadowDrawable(
            view.findViewById(R.id.shadowLayout1),
            Color.WHITE,
            ScreenUtils.dpToPx(radius),
            shadowColor,
            ScreenUtils.dpToPx(radius), 0, 0
        )
        view.findViewById<View>(R.id.rootView1)
            .setOnClickListener {
                // Each tile passes only its jumpType. Action, param and text are always null here,
                // unlike the grid and platform menus.
                jumpToAction(list[0].jumpType, null, null, null)
            }

        //图标二
        view.findViewById<TextView>(R.id.nameView2).text = list[1].text
        view.findViewById<TextView>(R.id.hintView2).text = translateMenuName(list[1].text)
        GlideImageLoader.loadImageNoSize(
            mContext, list[1].icon, view.findViewById(
                R.id.iconView2
            ),
            R.drawable.ic_default_cover
        )
        CardStyler.setShadowDrawable(
            view.findViewById(R.id.shadowLayout2),
            Color.WHITE,
            ScreenUtils.dpToPx(radius),
            shadowColor,
            ScreenUtils.dpToPx(radius), 0, 0
        )
        view.findViewById<View>(R.id.rootView2)
            .setOnClickListener {
                jumpToAction(list[1].jumpType, null, null, null)
            }

        //图标三
        view.findViewById<TextView>(R.id.nameView3).text = list[2].text
        GlideImageLoader.loadImageNoSize(
            mContext, list[2].icon, view.findViewById(
                R.id.iconView3
            ),
            R.drawable.ic_default_cover
        )
        CardStyler.setShadowDrawable(
            view.findViewById(R.id.shadowLayout3),
            Color.WHITE,
            ScreenUtils.dpToPx(radius),
            shadowColor,
            ScreenUtils.dpToPx(radius), 0, 0
        )
        view.findViewById<View>(R.id.rootView3)
            .setOnClickListener {
                jumpToAction(list[2].jumpType, null, null, null)
            }

        //图标四
        view.findViewById<TextView>(R.id.nameView4).text = list[3].text
        GlideImageLoader.loadImageNoSize(
            mContext, list[3].icon, view.findViewById(
                R.id.iconView4
            ),
            R.drawable.ic_default_cover
        )
        CardStyler.setShadowDrawable(
            view.findViewById(R.id.shadowLayout4),
            Color.WHITE,
            ScreenUtils.dpToPx(radius),
            shadowColor,
            ScreenUtils.dpToPx(radius), 0, 0
        )
        view.findViewById<View>(R.id.rootView4)
            .setOnClickListener {
                jumpToAction(list[3].jumpType, null, null, null)
            }

        //图标五
        view.findViewById<TextView>(R.id.nameView5).text = list[4].text
        GlideImageLoader.loadImageNoSize(
            mContext, list[4].icon, view.findViewById(
                R.id.iconView5
            ),
            R.drawable.ic_default_cover
        )
        CardStyler.setShadowDrawable(
            view.findViewById(R.id.shadowLayout5),
            Color.WHITE,
            ScreenUtils.dpToPx(radius),
            shadowColor,
            ScreenUtils.dpToPx(radius), 0, 0
        )
        view.findViewById<View>(R.id.rootView5)
            .setOnClickListener {
                jumpToAction(list[4].jumpType, null, null, null)
            }
        // Same clearing rule as the voucher list: one inflated menu per bind.
        val root = helper.getView<LinearLayout>(R.id.root)
        root.removeAllViews()
        root.addView(view)
    }
}
