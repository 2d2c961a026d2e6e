/*
 * Shows a welfare tab as a pull-to-refresh list of module cards loaded by one POST request for
 * page 1. loadWelfareModules takes the "UI" array from the reply and sorts it through
 * copyAndSortModules, then onModulesLoaded reorders the modules and hands them to the adapter. The
 * module signed "爱心" moves to the top, and the fields of the "月卡" and "加量包" modules are merged
 * into the style-2 menu module, which is put second. A lazy first load and user changes both go
 * through refreshIfStale, which allows one refresh per 5 seconds, while pull-to-refresh calls
 * refreshData directly. Scroll changes report isAtTop to the host's PagerScrollListener.
 */
package com.norvinor.market.main.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.core.widget.decoration.LinearItemBackgroundDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.ui.voucher.MyVoucherActivity
import com.norvinor.market.data.HomeTabMenuEnum
import com.norvinor.market.data.entity.VoucherEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.adapter.ModuleStyleListAdapter
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.home.PagerScrollListener
import com.norvinor.market.main.ui.module.adapter.provider.VoucherParentProvider
import com.norvinor.market.ui.activity.NewHomeActivity
import com.norvinor.market.util.android.NormalUtil
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class HomeWelfareFragment : BaseBehaviorFragment(), NewHomeActivity.HomeTabScrollable {

    companion object {
        @JvmStatic
        fun newInstance(): HomeWelfareFragment {
            return HomeWelfareFragment()
        }
    }

    private var swipeRefreshLayout: SwipeRefreshPagerLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ModuleStyleListAdapter? = null
    private var retryListener: View.OnClickListener? = null
    private var homeScrollListener: PagerScrollListener? = null

    /**
     * Time in milliseconds when refreshIfStale last started a refresh. Its start value of 0 lets
     * the first call through, and pull-to-refresh does not update it.
     */
    private var lastRefreshTime: Long = 0

    /**
     * Changes the given list in place. page only decides between the empty tip and success when
     * the list is null or empty.
     */
    private fun onModulesLoaded(page: Int, styleEntityList: MutableList<ModuleStyleEntity>?) {
        val fragmentAdapter = adapter ?: return
        // Null or empty data ends load-more. On page 1 this shows the empty tip; on later pages it
        // keeps what is shown.
        if (styleEntityList.isNullOrEmpty()) {
            fragmentAdapter.setEnableLoadMore(false)
            fragmentAdapter.loadMoreEnd()
            if (page == 1) {
                swipeRefreshLayout?.showEmptyTip("还没有福利哦~")
            } else {
                swipeRefreshLayout?.showSuccess()
            }
            return
        }
        // Each variable keeps the last entity that matched, because later matches overwrite
        // earlier ones.
        var loveModuleStyleEntity: ModuleStyleEntity? = null
        var offModuleStyleEntity: ModuleStyleEntity? = null
        var extraPackAddModuleStyleEntity: ModuleStyleEntity? = null
        var rmbZeroBuyModuleStyleEntity: ModuleStyleEntity? = null

        for (entity in styleEntityList) {
            if (entity.style == ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL.typeId) {
                // 轮播模块改用本地轮播样式
                entity.style = ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL_FOR_LOCAL.typeId
            }
            if (entity.sign == "爱心") {
                loveModuleStyleEntity = entity
            }
            if (entity.sign == "月卡") {
                offModuleStyleEntity = entity
            }
            if (entity.sign == "加量包") {
                extraPackAddModuleStyleEntity = entity
            }
            // 样式为2的菜单模块单独取出
            if (entity.style == 2) {
                rmbZeroBuyModuleStyleEntity = entity
            }
        }

        // The picked modules are taken out before being reinserted, so none of them shows up
        // twice.
        if (loveModuleStyleEntity != null) {
            styleEntityList.remove(loveModuleStyleEntity)
        }
        if (offModuleStyleEntity != null) {
            styleEntityList.remove(offModuleStyleEntity)
        }
        if (extraPackAddModuleStyleEntity != null) {
            styleEntityList.remove(extraPackAddModuleStyleEntity)
        }
        if (rmbZeroBuyModuleStyleEntity != null) {
            styleEntityList.remove(rmbZeroBuyModuleStyleEntity)
        }
        // 把爱心模块放到顶部
        loveModuleStyleEntity?.let { styleEntityList.add(0, it) }
        // 把月卡模块合并到满R免费购中
        if (offModuleStyleEntity != null) {
            // The month-card fields are copied only if a style-2 module exists. Otherwise the
            // month-card module stays out of the list, because it was removed above.
            rmbZeroBuyModuleStyleEntity?.title = offModuleStyleEntity.title
            rmbZeroBuyModuleStyleEntity?.explain = offModuleStyleEntity.explain
            rmbZeroBuyModuleStyleEntity?.surplusDate = offModuleStyleEntity.surplusDate
            rmbZeroBuyModuleStyleEntity?.sign = offModuleStyleEntity.sign
            // The new local style is set only when a month-card module was found. Otherwise the
            // menu module keeps style 2.
            rmbZeroBuyModuleStyleEntity?.style = ModuleDataTypeEnum.MODULE_TYPE_MENU_FOR_WELFARE_LOCAL.typeId
        }
        // 把加量包模块合并到满R免费购中
        if (extraPackAddModuleStyleEntity != null) {
            rmbZeroBuyModuleStyleEntity?.cover = extraPackAddModuleStyleEntity.cover
            rmbZeroBuyModuleStyleEntity?.nightCover = extraPackAddModuleStyleEntity.nightCover
        }
        // 把合并完成的满R免费购模块放到第二个位置
        rmbZeroBuyModuleStyleEntity?.let { styleEntityList.add(minOf(1, styleEntityList.size), it) }

        fragmentAdapter.setNewData(styleEntityList)
        fragmentAdapter.loadMoreComplete()
        // Set again on each load. Tapping receive on a voucher posts that single voucher's id.
        fragmentAdapter.setReceiveListener(object : VoucherParentProvider.VoucherReceiveListener {
            override fun onReceive(entity: VoucherEntity, voucherReceiveTextView: TextView) {
                receiveVoucher(entity.id.toString(), voucherReceiveTextView)
            }
        })
        swipeRefreshLayout?.showSuccess()
    }

    /**
     * Returns null for null or empty input. It sorts a copy, so the list it was given stays in its
     * order. compareValues puts a null sort before any value. sortWith is stable, so sorts 3, 1, 1
     * become 1, 1, 3 and the two 1s keep their relative order.
     */
    private fun copyAndSortModules(styleEntityList: List<ModuleStyleEntity>?): MutableList<ModuleStyleEntity>? {
        if (styleEntityList.isNullOrEmpty()) {
            return null
        }
        val result = ArrayList<ModuleStyleEntity>()
        for (item in styleEntityList) {
            result.add(item)
        }
        if (result.size > 1) {
            val comparator = Comparator<ModuleStyleEntity> { p1, p2 -> compareValues(p1.sort, p2.sort) }
            result.sortWith(comparator)
        }
        return result
    }

    /**
     * voucherIds holds one id, from entity.id.toString(), so toInt() below turns it back into that
     * number.
     */
    private fun receiveVoucher(voucherIds: String, receiveView: TextView) {
        HttpRequestFactory.createPostRequest(
            "https://sdk.example/Post.aspx",
            hostContext
        )
            .E("Act", "getAllVoucher")
            .E("VoucherIds", voucherIds)
            .d(object : ErrorToastCallback<CommonEntity>(hostContext) {
                // A missing body gives null. Otherwise the body text is parsed as a CommonEntity.
                override fun convertResponse(response: Response): CommonEntity? {
                    val body = response.body() ?: return null
                    return JsonUtils.fromJson(body.string(), CommonEntity::class.java)
                }

                override fun onSuccess(data: HttpResponse<CommonEntity>) {
                    val commonEntity = data.body()
                    when (commonEntity.code) {
                        // Codes 0 and 1 count as received. The button text becomes "去使用", and
                        // tapping it opens MyVoucherActivity.
                        0, 1 -> {
                            NormalUtil.showToast(activity, commonEntity.message)
                            // The view is changed through runOnUiThread so the update runs on the
                            // main thread. If activity is null, the view is left as it is, but the
                            // voucher is still marked.
                            activity?.runOnUiThread {
                                receiveView.text = "去使用"
                                receiveView.setOnClickListener { _ ->
                                    val intent = Intent(hostContext, MyVoucherActivity::class.java)
                                    hostContext?.startActivity(intent)
                                }
                            }
                            AppSettings.markWelfareVoucherReceived(voucherIds.toInt())
                        }
                        else -> {
                            AppSettings.markWelfareVoucherReceived(voucherIds.toInt())
                            NormalUtil.showToast(activity, commonEntity.message)
                        }
                    }
                }
            })
    }

    /**
     * Clears the list before fetching. The loading state is shown only when no pull-to-refresh is
     * running, so the two indicators never appear together.
     */
    private fun refreshData() {
        adapter?.setNewData(null)
        if (swipeRefreshLayout?.isRefreshing != true) {
            swipeRefreshLayout?.showLoading()
        }
        loadWelfareModules()
    }

    /**
     * Always asks for page 1. Load-more stays off, because initView disables it.
     */
    private fun loadWelfareModules() {
        HttpRequestFactory.createPostRequest("gameHomeUrlDiyPage/Fuli.aspx", context)
            .C("Page", 1)
            .d(object : BaseBodyCallback<MutableList<ModuleStyleEntity>>() {
                override fun parseData(jsonData: JSON?, jsonObject: JSONObject): MutableList<ModuleStyleEntity>? {
                    // A missing "UI" key yields null. An empty array also yields null, through
                    // copyAndSortModules.
                    val uiJson = jsonObject.getString("UI")
                    return if (uiJson != null) {
                        val list = JsonUtils.fromJsonList(uiJson, ModuleStyleEntity::class.java)
                        copyAndSortModules(list)
                    } else {
                        null
                    }
                }

                override fun onResult(code: Int, msg: String?, bodyEntity: BaseBodyEntity<MutableList<ModuleStyleEntity>>?) {
                    onModulesLoaded(1, null)
                }

                override fun onSuccess(data: BaseBodyEntity<MutableList<ModuleStyleEntity>>) {
                    if (data.pageIndex == 1) {
                        GlideUtils.updateSignature("menu")
                    }
                    // Copies the body into a new list, because onModulesLoaded adds to and removes
                    // from the list it gets.
                    val newData: MutableList<ModuleStyleEntity> = ArrayList()
                    val body = data.body as List<ModuleStyleEntity>?
                    body?.let { newData.addAll(it) }
                    onModulesLoaded(1, newData)
                }
            })
    }

    /**
     * The time is stored before the request starts. For example, a first load at 7000 ms blocks a
     * user change at 10000 ms (3000 < 5000), but allows one at 12000 ms.
     */
    fun refreshIfStale() {
        val current = System.currentTimeMillis()
        if (current - lastRefreshTime < 5000) {
            return
        }
        lastRefreshTime = current
        refreshData()
    }

    /**
     * With no RecyclerView yet, this reports true. With a LinearLayoutManager, a first visible
     * position of 0 or 1 counts as the top, and so does -1 for an empty list. Any other manager
     * falls back to checking whether the list can scroll up.
     */
    override fun isAtTop(): Boolean {
        val pager = recyclerView ?: return true
        val layoutManager = pager.layoutManager
        return if (layoutManager != null && layoutManager is LinearLayoutManager) {
            layoutManager.findFirstVisibleItemPosition() <= 1
        } else !pager.canScrollVertically(-1)
    }

    override fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_welfare
    }

    /**
     * A host that implements PagerScrollListener receives the scroll reports. The reference is
     * dropped in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PagerScrollListener) {
            homeScrollListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        homeScrollListener = null
    }

    /**
     * Lazy loading is allowed only while isAtTop holds. Before initView that is true, because
     * recyclerView is still null.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return isAtTop()
    }

    fun onTabReselected() {
        scrollToTop()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // If there is no context, every view field stays null, and later calls do nothing.
        val context = rootView.context ?: return
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        swipeRefreshLayout?.isEnabled = true
        swipeRefreshLayout?.setOnRefreshListener {
            refreshData()
            retryListener?.onClick(swipeRefreshLayout)
        }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val activity = activity
            // The adapter is made only under an AppCompatActivity. Without it, adapter stays null,
            // and onModulesLoaded returns at once.
            if (activity is AppCompatActivity) {
                val moduleAdapter = ModuleStyleListAdapter()
                moduleAdapter.bindToRecyclerView(this)
                this@HomeWelfareFragment.adapter = moduleAdapter
                moduleAdapter.setEnableLoadMore(false)
            }
            // Both scroll-state changes and each scroll step report the welfare page index
            // together with the current at-top state.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    homeScrollListener?.onScroll(HomeTabMenuEnum.WELFARE.pagerIndex, isAtTop())
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    homeScrollListener?.onScroll(HomeTabMenuEnum.WELFARE.pagerIndex, isAtTop())
                }
            })
            addItemDecoration(LinearItemBackgroundDecoration(R.drawable.bg_welfare_new, 0, 2))
        }
        val userViewModel = EventManager.getInstance().userViewModel
        // The observer is bound to this fragment's lifecycle. Each user change asks for a
        // throttled refresh.
        userViewModel.userLiveData.observe(this) {
            AppLogger.info("EventManager.getInstance().userViewModel.mUserLiveData.observe(this)")
            refreshIfStale()
        }
    }

    /**
     * The first lazy load also goes through the 5-second check.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        AppLogger.info("onLazyLoad")
        refreshIfStale()
    }
}
