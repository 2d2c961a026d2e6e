/*
 * Shows a paged list of vouchers under a header banner and lets the user claim a voucher or open
 * the game it belongs to. currentPage is the shared state: onCreate and pull-to-refresh reset it
 * to 1, load-more increments it, and loadVouchers sends it with every request. The response
 * callback then uses currentPage to decide between replacing and appending rows. Claiming goes
 * through redeemVoucher, which patches the row in place instead of reloading the list, and tapping
 * the banner opens VoucherCenterActivity.
 */
package com.norvinor.market.main.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.ui.voucher.VoucherCenterActivity
import com.norvinor.market.data.entity.VoucherAdEntity
import com.norvinor.market.main.adapter.VoucherAdAdapter
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.util.ui.activity.BaseActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.request.PostRequest
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import java.io.IOException
import ui.titlebar.TitleBarHelper

class VoucherAdActivity : BaseActivity() {

    private lateinit var swipeRefreshLayout: SwipeRefreshPagerLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * Counts from 1; any value above 1 makes a successful load append rows rather than replace
     * them.
     */
    private var currentPage = 1

    private val adapter: VoucherAdAdapter by lazy {
        VoucherAdAdapter()
    }

    private lateinit var coverImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher_ad)

        TitleBarHelper(this).updateTitle("领券免费玩", false)

        swipeRefreshLayout =
            findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = findViewById(R.id.recyclerView)

        // Initialize View
        initView()
        setListeners()

        // Load data from API
        currentPage = 1
        loadVouchers()
    }

    private fun initView() {
        // The loading state stays until the first response calls showSuccess in either callback.
        swipeRefreshLayout.showLoading()
        swipeRefreshLayout.isEnabled = true

        recyclerView.layoutManager = LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)

        // Setup Header
        val headerView = layoutInflater.inflate(R.layout.head_view_voucher_ad, null)
        bindHeaderView(headerView)
        // The header sits before all data rows, which is why redeemVoucher refreshes the adapter
        // position plus one.
        adapter.addHeaderView(headerView)
        adapter.bindToRecyclerView(recyclerView)

        // Adapter child click listener
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.operationView) {
                val voucher = adapter.getItem(position) as VoucherAdEntity
                // A blank or missing code means the voucher is not yet claimed, so the button
                // claims it; once code holds any text, the same button opens the game's detail
                // page instead.
                if (voucher.code.isNullOrBlank()) {
                    redeemVoucher(voucher, position)
                } else {
                    AppDetailActivity.start(mBaseActivity, voucher.appId)
                }
            }
        }
    }

    private fun bindHeaderView(headerView: View) {
        coverImageView = headerView.findViewById<ImageView>(R.id.adBackgroundView)
        coverImageView.setOnClickListener {
            startActivity(Intent(mBaseActivity, VoucherCenterActivity::class.java))
        }
    }

    private fun setListeners() {
        // Resetting to page 1 makes the next success replace the list and a failure clear it.
        swipeRefreshLayout.setOnRefreshListener {
            currentPage = 1
            loadVouchers()
        }

        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Incremented before the request is sent; if that page fails or comes back empty,
                // onResult turns load-more off, so only a refresh resumes paging from page 1.
                currentPage += 1
                loadVouchers()
            }
        }, recyclerView)
    }

    private fun loadVouchers() {
        val request = HttpRequestFactory.createPostRequest("http://service.example/FreeVoucher.aspx", mBaseActivity)
        val activity = this
        
        request.C("Page", currentPage)
            .d(object : BaseBodyCallback<List<VoucherAdEntity>>() {
                // Success callback with list data
                override fun onSuccess(bodyEntity: BaseBodyEntity<List<VoucherAdEntity>>) {
                    val list = bodyEntity.body
                    // A null or empty page is treated like an error and handed to onResult, which
                    // ends paging.
                    if (list.isNullOrEmpty()) {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                        return
                    }

                    if (currentPage > 1) {
                        activity.adapter.addData(list)
                    } else {
                        activity.adapter.setNewData(list)
                    }

                    // A short page marks the end; with pageSize 10, a page of 7 rows stops
                    // load-more, while a page of 10 rows allows another request.
                    if (list.size < bodyEntity.pageSize) {
                        activity.adapter.loadMoreEnd()
                        activity.adapter.setEnableLoadMore(false)
                    } else {
                        activity.adapter.loadMoreComplete()
                        activity.adapter.setEnableLoadMore(true)
                    }

                    activity.swipeRefreshLayout.showSuccess()
                }

                // Error callback (including empty list)
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<VoucherAdEntity>>?) {
                    // Only the first page is cleared; a failed later page keeps the rows already
                    // shown.
                    if (currentPage == 1) {
                        activity.adapter.setNewData(null)
                    }
                    activity.adapter.loadMoreEnd()
                    activity.adapter.setEnableLoadMore(false)
                    // showSuccess is called on failure too, so the layout leaves its loading state
                    // and shows whatever the adapter holds.
                    activity.swipeRefreshLayout.showSuccess()
                }

                // Parses the body into a voucher list
                override fun parseData(jsonBody: JSON?, jsonObject: JSONObject): List<VoucherAdEntity>? {
                    // Null or empty JSON yields null instead of an exception; otherwise the whole
                    // body is parsed as a list of VoucherAdEntity.
                    if (jsonBody == null) return null
                    val json = jsonBody.toJSONString()
                    if (TextUtils.isEmpty(json)) return null
                    return JsonUtils.fromJsonList(json, VoucherAdEntity::class.java)
                }
            })
    }

    private fun redeemVoucher(voucher: VoucherAdEntity, position: Int) {
        val request = (HttpRequestFactory.createPostRequest("https://service.example/Post.aspx", mBaseActivity) as PostRequest<CommonEntity>)
            .E("Act", "getVoucherCode")
        request.D("VoucherId", voucher.id)
        
        val activity = this
        request.d(object : ErrorToastCallback<CommonEntity>(mBaseActivity) {
            override fun onSuccess(response: HttpResponse<CommonEntity>) {
                val entity = response.body() as BaseEntity
                // Code 0 means the claim went through: the message is shown and the row gets a
                // fixed non-blank code text, which switches its button to the open-game action.
                if (entity.code == 0) {
                    activity.showToast(entity.message)
                    voucher.code = "已领取"
                    (activity.adapter.data[position] as VoucherAdEntity).code = "已领取"
                    try {
                        // Position plus one skips the single header view added in initView.
                        activity.adapter.notifyItemChanged(position + 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    activity.showToast(entity.message)
                    // One specific server message for an already-claimed voucher is handled like
                    // success, so the row is marked claimed; any other failure message only shows
                    // the toast.
                    if (!entity.message.isBlank() && "您已领取过该代金劵" == entity.message) {
                        voucher.code = "已领取"
                        (activity.adapter.data[position] as VoucherAdEntity).code = "已领取"
                        try {
                            activity.adapter.notifyItemChanged(position + 1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            @Throws(IOException::class)
            override fun convertResponse(response: Response): CommonEntity? {
                // The raw body is parsed with JsonUtils into a CommonEntity; a missing body yields
                // null.
                val data = response.body()?.string()
                if (data != null) {
                    return JsonUtils.fromJson(data, CommonEntity::class.java)
                }
                return null
            }
        })
    }
}
