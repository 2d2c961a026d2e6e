package com.norvinor.market.main.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.getScope
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.umeng.R.id as UmengId
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.databinding.ItemHomeStyle12Binding
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.MoreMenuActivity
import com.norvinor.market.main.ui.module.adapter.RankRollAdapter
import com.norvinor.market.main.ui.module.adapter.provider.VoucherParentProvider
import com.norvinor.market.ui.activity.MonthCardAddPackageBuyActivity
import com.norvinor.market.ui.activity.MonthCardNewActivity
import com.norvinor.market.ui.activity.RankListActivity
import com.norvinor.market.ui.adapter.ChannelAdapter
import com.norvinor.market.ui.widget.LeftLinearSnapHelper
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.RankStorage
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import bus.EventBus
import event.HomeRefreshEvent
import io.reactivex.functions.Consumer
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.t0_2

/**
 * Multi-type adapter for home modules. Each init method builds the inner list or view for one
 * module style inside the row's holder.
 */
class ModuleStyleListAdapter(listener: ItemClickListener? = null) : BaseMultiItemQuickAdapter<ModuleStyleEntity,BaseViewHolder>(null) {

    private var itemIndex: Int = 0

    private var idList: List<Long>? = null

    private var itemListener: VoucherParentProvider.VoucherReceiveListener? = null

    /**
     * 自定义菜单
     */
    private fun initDiyMenu(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // An empty menu hides the content area and skips all setup.
        val menuList = item.diyMenu
        val menuSize = menuList.size
        if (menuSize <= 0) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)
        var tempMenuList = menuList

        // Editable menus are reordered by the order saved under editTypeName. The same reordered
        // list is truncated below and passed to MoreMenuActivity.
        if (item.isEdit) {
            tempMenuList = sortBySavedOrder(item.editTypeName, tempMenuList)
        }


        val newMenuList = mutableListOf<ChannelItem>()
        // More than 10 entries keeps the first 9 and adds a "更多" cell, so the 5-column grid never
        // passes two rows. For example, 12 entries show 9 plus 更多, while exactly 10 show all 10.
        // MoreMenuActivity still gets the full list.
        if (tempMenuList.size > 10) {
            newMenuList.addAll(tempMenuList.subList(0, 9))
            newMenuList.add(ChannelItem().apply {
                text = "更多"
                action = "MORE"
            })
        } else {
            newMenuList.addAll(tempMenuList)
        }

        val adapter = ChannelAdapter(
            newMenuList, 5,
            mContext.resources.getDimensionPixelSize(R.dimen.dp_60),
            mContext.resources.getDimensionPixelSize(R.dimen.dp_40),
            mContext.resources.getDimensionPixelSize(R.dimen.sp_12)
        )
        val binding = ItemHomeRecentlyBinding.bind(helper.itemView)
        val recyclerView = binding.contentInclude.recyclerView
        // Padding is cleared so the grid cells span the full width.
        recyclerView.setPadding(0,0,0,0)
        val layoutManager = GridLayoutManager(mContext, 5)
        recyclerView.layoutManager = layoutManager
        // Nested scrolling is off so the inner grid does not scroll apart from the outer list.
        recyclerView.isNestedScrollingEnabled = false
        adapter.bindToRecyclerView(recyclerView)
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val channelItem = adapter.data[position] as ChannelItem
                // The synthetic "MORE" cell opens the full menu, and every other cell jumps by its
                // own type.
                if ("MORE" == channelItem.action) {
                    MoreMenuActivity.startActivity(mContext,
                        tempMenuList,
                        true,
                        false,
                        item.editTypeName
                    )
                    registerRefreshBus(helper)
                } else {
                    jumpToAction(
                        channelItem.jumpType,
                        channelItem.action,
                        channelItem.param,
                        channelItem.text
                    )
                }
            }
        // The long-press editor is attached only to editable menus.
        if (item.isEdit) {
            adapter.onItemLongClickListener =
                BaseQuickAdapter.OnItemLongClickListener { _, _, _ ->
                    MoreMenuActivity.startActivity(mContext,
                        tempMenuList,
                        true,
                        true,
                        item.editTypeName
                    )
                    registerRefreshBus(helper)
                    true
                }
        }
        bindAdapter(helper, item, adapter)
    }

    /**
     * 跳转，参数中的 Title 优先于传入的标题
     */
    private fun jumpToAction(jumpType: Int, action: String?, param: JSONObject?, title: String?) {
        // When the param holds a "Title" key, its value is used even if it is null or empty. The
        // passed title is only a fallback for a missing key.
        val jumpTitle = if (param != null && param.containsKey("Title")) param.getString("Title") else title
        JumpTypeUtil.jump(mContext, jumpType, action, param, jumpTitle)
    }

    /**
     * 注册刷新
     */
    private fun registerRefreshBus(helper: BaseViewHolder) {
        // Every call adds a new subscription. Any HomeRefreshEvent re-binds this row, and errors
        // from the bus are swallowed.
        EventBus.getInstance().subscribe(HomeRefreshEvent::class.java,
            Consumer { t -> onRefreshEvent(helper, t) },
        {
            it
        }
        )
    }

    private fun onRefreshEvent(helper: BaseViewHolder, t: HomeRefreshEvent) {
        AppLogger.info("首页刷新了")
        try {
            // adapterPosition can be NO_POSITION once the holder is detached. Any exception from
            // the notify is logged and ignored rather than crashing.
            notifyItemChanged(helper.adapterPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 交易列表
     */
    private fun initTradeList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val tradeList = item.tradeList
        val modelList: MutableList<ModuleItemModel?> = ArrayList()
        for ((index, entity) in tradeList.withIndex()) {
            // Only the final entry gets last = true. Flags on earlier entries are reset to false
            // on every bind.
            entity.last = index == tradeList.size - 1
            val module = ModuleItemModel().apply {
                viewData = entity
                moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_WELFARE_TRADE_STYLE_36_VIEW_TYPE
            }
            modelList.add(module)
        }

        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setupOffsetDecoration { }
        val adapter = ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(modelList)
        bindAdapter(helper, item, adapter)
    }

    /**
     * 模块我的
     */
    private fun initMonthCard(helper: BaseViewHolder, item: ModuleStyleEntity) {
        AppLogger.info("123123")
        val monthCardLayout = LayoutInflater.from(mContext).inflate(R.layout.item_diy_view_month_card, null)
        val backgroundLayout =
            monthCardLayout.findViewById<View>(R.id.backgroundLayout)
        // Content and the renew button show only for a positive number of days left. At zero or
        // below, just the background is shown.
        if (item.surplusDate > 0) {
            backgroundLayout.setBackgroundResource(R.drawable.bg_trade_had_month_card)
            backgroundLayout.findViewById<View>(R.id.ll_content).visibility = View.VISIBLE
            monthCardLayout.findViewById<TextView>(R.id.tv_hint).text = item.explain
            monthCardLayout.findViewById<TextView>(R.id.tv_content).text = "您的月卡还剩余" + item.surplusDate + "天喔~"
            monthCardLayout.findViewById<View>(R.id.iv_renew_now).setOnClickListener { v -> onRenewClick(v) }
        } else {
            backgroundLayout.setBackgroundResource(R.drawable.bg_trade_no_month_card)
            backgroundLayout.findViewById<View>(R.id.ll_content).visibility = View.GONE
        }
        // The whole card opens MonthCardNewActivity whether or not a card is held.
        monthCardLayout.findViewById<View>(R.id.backgroundLayout)
            .setOnClickListener { v -> onMonthCardClick(v) }
        val rootLayout = helper.getView<LinearLayout>(UmengId.root)
        // Old children are removed first so that a re-bind does not stack a second card.
        rootLayout.removeAllViews()
        rootLayout.addView(monthCardLayout)
    }

    private fun onAddPackageClick(v: View) {
        mContext.startActivity(Intent(mContext, MonthCardAddPackageBuyActivity::class.java))
    }

    private fun onMonthCardClick(v: View) {
        val intent = Intent(mContext, MonthCardNewActivity::class.java)
        mContext.startActivity(intent)
    }

    private fun onRenewClick(v: View) {
        val intent = Intent(mContext, MonthCardNewActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * 加载封面
     */
    private fun loadCover(styleEntity: ModuleStyleEntity) {
        // Nothing loads when the entity has no cover.
        val cover: String = styleEntity.cover ?: return
        getScope().launch(t0_2.b()) {
            loadImage(cover, this@ModuleStyleListAdapter, styleEntity)
        }
    }

    /**
     * 初始化第12类型
     */
    private fun initStyle12(helper: BaseViewHolder, styleEntity: ModuleStyleEntity, type: Int) {
        val binding = ItemHomeStyle12Binding.bind(helper.itemView)
        val allDate = mutableListOf<String>()
        val dateMap = mutableMapOf<String, MutableList<AppModel>>()
        val format: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance(Locale.getDefault())
        val endCalendar = Calendar.getInstance(Locale.getDefault())
        // endCalendar is exactly one day after now, and it is used to match "明天".
        endCalendar.setTimeInMillis(calendar.timeInMillis)
        endCalendar.add(Calendar.DATE, 1)

        for (app in styleEntity.data) {
            // Apps without a date are skipped. Unparsable dates are logged and skipped as well.
            val olDate = app.olGameDate ?: continue
            try {
                val date = format.parse(olDate)
                if (date != null) {
                    var dateText: String
                    val appCalendar = Calendar.getInstance(Locale.getDefault())
                    appCalendar.time = date
                    val nYear = calendar[Calendar.YEAR]
                    val nDayOfYear = calendar[Calendar.DAY_OF_YEAR]
                    val aYear = appCalendar[Calendar.YEAR]
                    val aDayOfYear = appCalendar[Calendar.DAY_OF_YEAR]
                    // Year and day-of-year are compared together so that a year boundary still
                    // works. Dec 31 followed by Jan 1 of the next year gives "明天".
                    if (nYear == aYear && nDayOfYear == aDayOfYear) {
                        dateText = "今天"
                    } else {
                        val eYear = endCalendar[Calendar.YEAR]
                        val eDayOfYear = endCalendar[Calendar.DAY_OF_YEAR]
                        if (eYear == aYear && eDayOfYear == aDayOfYear) {
                            dateText = "明天"
                        } else {
                            // Calendar.MONTH is zero-based. An app dated March 5 gets the label
                            // "3-5".
                            val month = appCalendar[Calendar.MONTH] + 1
                            val day = appCalendar[Calendar.DAY_OF_MONTH]
                            dateText = "$month-$day"
                        }
                    }
                    // Date tabs keep the order in which each label first appears in data; they are
                    // not sorted.
                    if (!allDate.contains(dateText)) {
                        allDate.add(dateText)
                    }
                    var dateList = dateMap[dateText]
                    if (dateList == null) {
                        dateList = mutableListOf()
                        dateMap[dateText] = dateList
                    }
                    // The same app listed twice under one date is kept once.
                    if (!dateList.contains(app)) {
                        dateList.add(app)
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        val appAdapter = HomeStyle12AppAdapter()
        val dateRecyclerView = binding.dateRecyclerView
        val dateLayoutManager = LinearLayoutManager(
            dateRecyclerView.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        dateRecyclerView.layoutManager = dateLayoutManager
        val dateAdapter = HomeStyle12DateAdapter()
        dateAdapter.setNewData(allDate)
        dateAdapter.setOnDateSelectListener(object : OnDateSelectListener{
            override fun onDateSelect(date: String?) {
                // A date that is not in allDate leaves the current app list unchanged.
                val position = allDate.indexOf(date)
                if (position != RecyclerView.NO_POSITION) {
                    appAdapter.setNewData(dateMap[date])
                }
            }
        })
        dateRecyclerView.adapter = dateAdapter
        val appRecyclerView = binding.appRecyclerView
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            appRecyclerView.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        appRecyclerView.layoutManager = layoutManager
        appRecyclerView.adapter = appAdapter
        // With no parsable dates allDate is empty, so the index throws and the app list is set to
        // null.
        try {
            appAdapter.setNewData(dateMap[allDate[0]])
        } catch (e: Exception) {
            appAdapter.setNewData(null)
        }
    }

    /**
     * 排行榜
     */
    private fun initRankList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val rankData = item.rankData
        // An empty rank list hides the content area and skips setup.
        if (rankData.size <= 0) {
            setContentVisible(helper, false)
            return
        }
        setContentVisible(helper, true)
        val sinnerLinearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = sinnerLinearLayoutManager
        recyclerView.isNestedScrollingEnabled = false
        val adapter = RankRollAdapter()
        adapter.bindToRecyclerView(recyclerView)
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set. This check
        // lets a re-bound row reuse its first helper.
        if (recyclerView.onFlingListener == null) {
            LeftLinearSnapHelper().attachToRecyclerView(recyclerView)
        }
        val tipTextView = helper.getView<TextView>(R.id.my_category_tip_text)
        tipTextView.text = rankData[0].title
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItemPosition = sinnerLinearLayoutManager.findFirstVisibleItemPosition()
                // Positions at or past the end of rankData give an empty title.
                val data = if (item.rankData.size > firstVisibleItemPosition) item.rankData[firstVisibleItemPosition] else null
                val title = if (data == null) "" else data.title
                val sb = StringBuilder()
                sb.append(title.toString())
                sb.append(" 排行榜")
                tipTextView.text = sb.toString()
            }
        })
        val rankTextMore = helper.getView<TextView>(R.id.my_category_more_text)
        helper.getView<RelativeLayout>(R.id.rl_title).visibility = View.VISIBLE
        rankTextMore.setOnClickListener { v -> onRankMoreClick(v) }
    }

    /**
     * 隐藏条目并把尺寸置零
     */
    private fun hideView(itemView: View) {
        // GONE alone still leaves the row's measured space in the list. Zeroing the layout params
        // collapses it until data arrives.
        itemView.visibility = View.GONE
        val layoutParams: ViewGroup.LayoutParams? = itemView.layoutParams
        if (layoutParams != null) {
            layoutParams.width = 0
            layoutParams.height = 0
        }
    }

    /**
     * 排行榜更多
     * @param view View
     */
    private fun onRankMoreClick(view: View) {
        // The rank list opens only after RankStorage has an update time; until then a toast is
        // shown.
        if (!RankStorage.hasUpdateTime()) {
            NormalUtil.showToast(mContext, "数据加载中,请稍后再试...")
            return
        }
        val intent = Intent(mContext, RankListActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * 最近玩过
     */
    private fun initRecentlyGame(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // This returns only when mContext is null. The LiveData observer is tied to this
        // activity's lifecycle.
        val mActivity = mContext as AppCompatActivity? ?: return
        item.title = "最近玩过"
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        val itemView = helper.itemView
        // The row stays collapsed until the database answers.
        hideView(itemView)
        val downloadLiveData =
            AppDataBase.getInstance().appDao().getRecentlyPlayed(2)
        // The observer runs again on every change to the recently played rows and rebuilds the
        // inner adapter each time.
        downloadLiveData.observe(mActivity) { data ->
            if (data.isNullOrEmpty()) {
                showItemView(this, helper.itemView)
                return@observe
            }
            expandItemView(this, helper.itemView)
            val appList: MutableList<ModuleItemModel> = ArrayList()
            for (downloadModel in data) {
                val app = ModuleItemModel()
                app.sort = 0
                app.viewData = downloadModel
                app.moduleViewTypeEnum =
                    ModuleViewTypeEnum.MODULE_RECENT_PLAY_TYPE
                appList.add(app)
            }
            setContentVisible(helper, true)
            val itemRecyclerView = recyclerView
            itemRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            itemRecyclerView.isNestedScrollingEnabled = false
            val adapter = ModuleStyleListItemAdapter(mContext)
            adapter.bindToRecyclerView(itemRecyclerView)
            adapter.setNewData(appList)
            bindAdapter(helper, item, adapter)
        }
    }


    /**
     * Callback for a tap on an app inside one of the inner item adapters.
     */
    interface ItemClickListener {
        fun onItemClick(
            itemAdapter: ModuleStyleListItemAdapter,
            itemPosition: Int,
            appModel: AppModel
        )
    }
}
