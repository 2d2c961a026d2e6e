/*
 * Shows a game's benefits: a rebate application section, a VIP price table, and lists of vouchers
 * and gifts, all driven by the AppModel passed in through the arguments. initView binds the views
 * and adapters, then builds the rebate and VIP sections from model fields alone. onFirstLoad and
 * pull-to-refresh call loadBenefits, which hides both lists and chains requests: vouchers first
 * when the model has a union game id, then gifts. Each list shows at most four items, plus a
 * "more" view that opens the full list. refreshEmptyState chooses between the success view and the
 * empty tip from two visibility flags and the adapters' data.
 */
package com.norvinor.market.main.ui.game

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.entity.CashCouponListEntity
import com.norvinor.market.bt.entity.VoucherEntity
import com.norvinor.market.bt.ui.adapter.AppDetailGiftAdapter
import com.norvinor.market.bt.ui.adapter.AppDetailVoucherAdapter
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.FragmentAppDetailTabBenefitBinding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.ui.activity.AppDetailGift
import com.norvinor.market.ui.activity.AppDetailVoucher
import com.norvinor.market.ui.adapter.AppDetailVipPriceAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import api.ApiEndpoints
import bean.SearchDomain
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import com.lxj.xpopup.XPopup

/**
 * 游戏福利Page
 */
class AppDetailGiftTabFragment : BaseBehaviorFragment() {
    /**
     * Read from the arguments in initView; when it is null the rebate and VIP sections stay hidden
     * and loadBenefits shows the empty tip instead of requesting anything.
     */
    private var appModel: AppModel? = null
    /**
     * Set in initView; most helpers return early or skip their work while it is null.
     */
    private var mBinding: FragmentAppDetailTabBenefitBinding? = null
    private var giftAdapter: AppDetailGiftAdapter? = null
    private var voucherAdapter: AppDetailVoucherAdapter? = null

    /**
     * needId and tag are filled from each rebate-info response and handed to ApplyRebateDialog, so
     * every tap overwrites them before the dialog reads them.
     */
    private var needId = false
    /**
     * These flags let refreshEmptyState treat the static rebate and VIP sections as content even
     * when both lists are empty.
     */
    private var vipPriceVisible = false
    private var rebateVisible = false
    /**
     * Read at click time, so it can be set before or after initView; a null listener makes gift
     * clicks do nothing here.
     */
    private var listener: ModuleStyleListItemAdapter.ItemClickListener? = null

    private var tag = ""

    /**
     * Only ever set to 1, so onResult's page == 1 branch always clears the gift list.
     */
    private var page = 1

    fun setListener(ls: ModuleStyleListItemAdapter.ItemClickListener?) {
        listener = ls
    }

    override fun getLayoutId(): Int = R.layout.fragment_app_detail_tab_benefit

    override fun onFirstVisible() {
        super.onFirstVisible()
        // 可见时将礼包列表滚动回顶部
        mBinding?.giftRecyclerView?.scrollToPosition(0)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing "app" entry leaves appModel null.
            appModel = it.getSerializable("app") as AppModel?
        }
        // Only a toast; initialization continues so the views still bind and the empty tip can
        // show later.
        if (appModel == null) {
            NormalUtil.showToast(AppApplication.getmApplicationContext(), "游戏信息未获取到")
        }
        mBinding = FragmentAppDetailTabBenefitBinding.bind(view)
        val swipeRefreshLayout = mBinding!!.swipeRefreshLayout
        swipeRefreshLayout.isEnabled = true
        // Each pull reruns the whole voucher-then-gift chain.
        swipeRefreshLayout.setOnRefreshListener {
            loadBenefits()
        }
        mBinding!!.giftRecyclerView.apply {
            setVerticalLayout()
            // The gift list does not scroll on its own, while the voucher grid below keeps nested
            // scrolling on.
            setNestedScrollingEnabled(false)
            addItemDecoration(
                SuperOffsetDecoration.Builder()
                    .setMainAxisSpaceRes(R.dimen.dp_10)
                    .build()
            )
        }
        // Both adapters start empty and are filled only by the request callbacks.
        giftAdapter = AppDetailGiftAdapter(null)
        giftAdapter!!.bindToRecyclerView(mBinding!!.giftRecyclerView)
        giftAdapter!!.setClickListener(object : AppDetailGiftAdapter.ClickListener {
            override fun onClick() {
                listener?.onClick()
            }
        })
        mBinding!!.voucherRecyclerView.run {
            layoutManager = GridLayoutManager(context, 2)
            setNestedScrollingEnabled(true)
        }
        voucherAdapter = AppDetailVoucherAdapter(null)
        voucherAdapter!!.bindToRecyclerView(mBinding!!.voucherRecyclerView)
        mBinding!!.voucherRecyclerView.setupOffsetDecoration {
            setCrossAxisSpaceRes(R.dimen.dp_10)
        }
        // Runs after the binding is assigned, because initVipTable and setupRebate return early
        // without it.
        setupViews()
    }

    /**
     * Network loading waits for the first load callback instead of running in initView.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        loadBenefits()
    }

    private fun setupViews() {
        val binding = mBinding ?: return
        initVipTable()
        binding.applyButton.text = "申请"
        setupRebate()
    }

    /**
     * 返利申请
     */
    private fun setupRebate() {
        val binding = mBinding ?: return
        val model = appModel ?: return
        val rebateInfo = model.olGameRebateInfo
        // Null or blank rebate info hides the container, text and button together and clears the
        // flag.
        if (rebateInfo.isNullOrBlank()) {
            rebateVisible = false
            binding.llFanli.setGone()
            binding.tvFanli.setGone()
            binding.applyButton.setGone()
        } else {
            rebateVisible = true
            binding.llFanli.setVisible()
            binding.tvFanli.setVisible()
            binding.applyButton.setVisible()
            binding.tvFanli.text = rebateInfo
            // The listener captures this model, and each tap starts a new rebate-info request.
            binding.applyButton.setOnClickListener { requestRebateInfo(model) }
        }
    }

    private fun initVipTable() {
        val binding = mBinding ?: return
        // For example, "1#6|2#30||" splits into "1#6", "2#30" and two blanks; the blanks are
        // dropped, leaving two entries. A null unionVipPrice yields null and is treated as empty.
        val vipPrices = appModel?.unionVipPrice?.split("|")?.filter { it.isNotBlank() }?.toTypedArray()
        if (vipPrices.isNullOrEmpty()) {
            vipPriceVisible = false
            binding.llVipprice.setGone()
        } else {
            vipPriceVisible = true
            binding.llVipprice.setVisible()
            binding.vipPriceRecyclerView.run {
                setVerticalLayout()
                setNestedScrollingEnabled(false)
            }
            // 每项格式为 “等级#金额”
            val list = mutableListOf(SearchDomain("VIP等级", "充值金额(RMB)"))
            vipPrices.forEach { vipPrice ->
                val sp = vipPrice.split("#").toTypedArray()
                // Entries without "#" are skipped, and parts after the second are ignored, so
                // "3#100#x" becomes ("3", "100").
                if (sp.size >= 2) {
                    list.add(SearchDomain(sp[0], sp[1]))
                }
            }
            binding.vipPriceRecyclerView.adapter = AppDetailVipPriceAdapter(list)
        }
    }

    /**
     * 有联运游戏ID时先加载代金券，完成后再加载礼包；否则直接加载礼包。
     */
    private fun loadBenefits() {
        val model = appModel
        // Without a model no request is made and only the empty tip is shown.
        if (model == null) {
            mBinding?.swipeRefreshLayout?.showEmptyTip("暂无福利")
            return
        }
        mBinding?.apply {
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.showLoading()
            }
            // Both lists are hidden before any request, and the callbacks show them again only
            // when they have data.
            voucherLayout.setGone()
            giftLayout.setGone()
        }
        // Zero means there is no union game id. Otherwise gifts load only after the voucher
        // request finishes, because both its success and error paths call loadGifts.
        if (model.unionGameId != 0L) {
            requestVouchers()
        } else {
            loadGifts()
        }
    }

    private fun loadGifts() {
        // A null or non-positive count skips the request, clears the gift adapter and recomputes
        // the empty state.
        if ((appModel?.totalGiftCount ?: 0L) > 0L) {
            page = 1
            requestGifts()
        } else {
            giftAdapter?.setNewData(null)
            refreshEmptyState()
        }
    }

    private fun requestGifts() {
        HttpRequestFactory.createPostRequest("gameHomeUrlInfo/Gift.aspx", context)
            .C("Page", page)
            .D("AppId", appModel?.appId ?: 0L)
            .d(object : BaseBodyCallback<List<GiftEntity>>() {
                // Converts the data node back to a JSON string and parses it as a GiftEntity list;
                // null data or an empty string gives null.
                override fun parseData(data: JSON?, parseObject: JSONObject): List<GiftEntity>? {
                    if (data == null) {
                        return null
                    }
                    val gson = data.toJSONString()
                    return if (TextUtils.isEmpty(gson)) {
                        null
                    } else JsonUtils.fromJsonList(gson, GiftEntity::class.java)
                }

                // Hides the gift section, clears it on page 1, ends and disables load-more, then
                // recomputes the empty state. onSuccess also calls it directly for an empty list.
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<GiftEntity>>?) {
                    mBinding?.giftLayout?.setGone()
                    giftAdapter?.let { adapter ->
                        if (page == 1) {
                            adapter.setNewData(null)
                        }
                        adapter.loadMoreEnd()
                        adapter.setEnableLoadMore(false)
                    }
                    refreshEmptyState()
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<GiftEntity>>) {
                    val list = bodyEntity.body
                    if (list.isNullOrEmpty()) {
                        mBinding?.giftLayout?.setGone()
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    } else {
                        mBinding?.giftLayout?.setVisible()
                        // With 7 gifts the first 4 are shown and the more view opens the full list
                        // by appId; with exactly 4 all are shown and no more view is set up.
                        if (list.size > 4) {
                            giftAdapter?.setNewData(list.subList(0, 4))
                            setupGiftMoreView(appModel!!.appId)
                        } else {
                            giftAdapter?.setNewData(list)
                        }
                    }
                    // Recomputed after the adapter changes so a non-empty gift list switches the
                    // page to success.
                    refreshEmptyState()
                }
            })
    }

    private fun requestRebateInfo(model: AppModel) {
        HttpRequestFactory.createPostRequest(ApiEndpoints.BASE_URL, context)
            .E("Act", "getFanLiInfo")
            .D("AppId", model.appId)
            .d(object : ErrorToastCallback<BaseEntity?>(context) {
                override fun convertResponse(response: Response): BaseEntity? {
                    val body = response.body()
                    // The body is read as a string once; without a body the callback gets null.
                    val string = body?.string() ?: return null
                    val entity = BaseEntity()
                    entity.parseResult(string)
                    return entity
                }

                override fun onSuccess(response: HttpResponse<BaseEntity?>) {
                    val entity = response.body()
                    // A null entity or non-zero code shows the server message, or the fallback
                    // text, and opens no dialog.
                    if (entity == null || entity.code != 0) {
                        NormalUtil.showToast(this@AppDetailGiftTabFragment.context, entity?.message ?: "未知")
                    } else {
                        // Stored before showRebateDialog, which passes these fields to the dialog.
                        tag = entity.tag
                        needId = entity.isNeedId
                        showRebateDialog(model)
                    }
                }
            })
    }


    /**
     * 加载代金券，完成后继续加载礼包
     */
    private fun requestVouchers() {
        HttpRequestFactory.createPostRequest("https://service.example/Get.aspx", context)
            .E("Act", "getGameVoucher")
            .D("GameId", appModel!!.unionGameId)
            .d(object : ErrorToastCallback<CashCouponListEntity?>(context) {
                override fun convertResponse(response: Response): CashCouponListEntity? {
                    var entity: CashCouponListEntity? = null
                    if (response.body() != null) {
                        // The body is read once and parsed directly into CashCouponListEntity.
                        entity = JsonUtils.fromJson(response.body()!!.string(), CashCouponListEntity::class.java)
                    }
                    return entity
                }

                override fun onSuccess(response: HttpResponse<CashCouponListEntity?>) {
                    val entity = response.body()
                    if (entity != null && entity.code == 0) {
                        if (entity.data.isEmpty()) {
                            mBinding?.voucherLayout?.setGone()
                            voucherAdapter?.setNewData(null)
                        } else {
                            mBinding?.voucherLayout?.setVisible()
                            // The same four-item cut-off as gifts applies, but the more view
                            // receives the full voucher list instead of an id.
                            if (entity.data.size > 4) {
                                voucherAdapter?.setNewData(entity.data.subList(0, 4))
                                setupVoucherMoreView(entity.data)
                            } else {
                                voucherAdapter?.setNewData(entity.data)
                            }
                        }
                    } else {
                        // A null entity or non-zero code clears the vouchers and shows the message
                        // as a toast.
                        mBinding?.voucherLayout?.setGone()
                        voucherAdapter?.setNewData(null)
                        NormalUtil.showToast(this@AppDetailGiftTabFragment.context, entity?.message ?: "未知")
                    }
                    // Runs whatever the voucher result, keeping the voucher-then-gift order.
                    loadGifts()
                }

                override fun onError(response: HttpResponse<CashCouponListEntity?>?) {
                    // After the base error handling, vouchers are cleared and the gift load still
                    // runs, so a failed voucher request does not stop gifts from loading.
                    super.onError(response)
                    mBinding?.voucherLayout?.setGone()
                    voucherAdapter?.setNewData(null)
                    loadGifts()
                }
            })
    }

    private fun refreshEmptyState() {
        val binding = mBinding?.swipeRefreshLayout ?: return
        // Any one source counts as content; for example, no gifts or vouchers but a VIP table
        // still shows the success view.
        if (rebateVisible || vipPriceVisible ||
            (giftAdapter?.data?.isNotEmpty() == true) ||
            (voucherAdapter?.data?.isNotEmpty() == true)
        ) {
            binding.showSuccess()
        } else {
            binding.showEmptyTip("暂无福利")
        }
    }

    private fun setupGiftMoreView(appId: Long) {
        mBinding?.GiftMoreView.setVisible()
        mBinding?.GiftMoreView!!.setOnClickListener { AppDetailGift.startActivity(context, appId) }
    }

    private fun setupVoucherMoreView(data: List<VoucherEntity>) {
        mBinding?.voucherMoreView.setVisible()
        mBinding?.voucherMoreView!!.setOnClickListener { AppDetailVoucher.startActivity(context, data) }
    }

    private fun showRebateDialog(appModel: AppModel) {
        // Nothing is shown once the fragment has no context.
        val context = context ?: return
        // Back presses and outside touches do not close the dialog.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(ApplyRebateDialog(context, appModel, tag, needId))
            .show()
    }

    companion object {
        /**
         * A null model is stored as is, which leads to the toast in initView and the empty tip in
         * loadBenefits.
         */
        fun newInstance(model: AppModel?): AppDetailGiftTabFragment {
            val f = AppDetailGiftTabFragment()
            val args = Bundle()
            // The "app" key must match the one read in initView.
            args.putSerializable("app", model)
            f.arguments = args
            return f
        }
    }
}
