/*
 * Shows the user's prize records as a paged list with pull-to-refresh, and opens an address-entry
 * screen for a chosen record. A single page counter drives every request. Refresh and the address
 * screen's result reset it to 1, and load-more increments it. loadRecords then either clears the
 * adapter (page 1) or appends to it. Both callback paths end by telling the adapter whether more
 * pages may follow, and by switching the pager layout between its loading, empty and content
 * states.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.LuckyDrawPrizeEntity
import com.norvinor.market.ui.adapter.MyLuckyDrawRecordAdapter
import com.norvinor.market.util.ui.activity.BaseActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import net2.HttpRequestFactory
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import app.device.BuildInfo
import ui.titlebar.TitleBarHelper

/**
 * 我的中奖纪录
 */
class MyLuckyDrawRecordActivity : BaseActivity() {
    private var pagerLayout: SwipeRefreshPagerLayout? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: MyLuckyDrawRecordAdapter
    /**
     * Next page to request, 1-based; any value at or below 1 is handled as a fresh first load.
     */
    private var page = 1

    /**
     * Requests one page for the current counter. A first-page load clears the list and shows the
     * loading state, but only if the pull-to-refresh spinner is not already showing.
     */
    private fun loadRecords() {
        // No request is sent when activity resolves to null.
        val activity = activity ?: return
        if (page <= 1) {
            // Brings a counter of 0 or below back to 1.
            page = 1
            adapter.setNewData(null)
            adapter.setEnableLoadMore(true)
            if (pagerLayout == null || !pagerLayout!!.isRefreshing) {
                pagerLayout?.showLoading()
            }
        }
        HttpRequestFactory.createPostRequest("gameHomeUrlInfo/PrizeLog.aspx", activity)
            .params("Page", page)
            .execute(object : BaseBodyCallback<List<LuckyDrawPrizeEntity>>(){
                // Keeps whatever the list already shows. With no rows, page 1 gets the empty tip
                // and later pages just end load-more. With rows, page moves back by one, so the
                // next load-more asks for the same page again.
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<LuckyDrawPrizeEntity>>?) {
                    HiddenSplash(false)
                    if (adapter.data.isNullOrEmpty()) {
                        if (page <= 1) {
                            adapter.setNewData(null)
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showEmptyTip("还没有评论哦~")
                        } else {
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showSuccess()
                        }
                    }
                    else {
                        if (page > 1) page--
                        adapter.setEnableLoadMore(true)
                        adapter.loadMoreComplete()
                        pagerLayout?.showSuccess()
                    }
                }

                // Page 1 replaces the adapter data and later pages append. An empty body on page 1
                // shows the empty tip and hides the title bar; on later pages it only ends
                // load-more.
                override fun onSuccess(bodyEntity: BaseBodyEntity<List<LuckyDrawPrizeEntity>>) {
                    HiddenSplash(false)
                    val body = bodyEntity.body
                    if (body.isNullOrEmpty()) {
                        if (page <= 1) {
                            adapter.setNewData(null)
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showEmptyTip("还没有中奖哦~")
                            setTitleVisibility(View.GONE)
                        } else {
                            adapter.setEnableLoadMore(false)
                            adapter.loadMoreEnd()
                            pagerLayout?.showSuccess()
                        }
                        return
                    }
                    setTitleVisibility(View.VISIBLE)
                    if (page <= 1) {
                        adapter.setNewData(body)
                    } else {
                        adapter.addData(body)
                    }
                    // A page shorter than pageSize is taken as the last one. For example, with
                    // pageSize 10, 7 rows turn load-more off, while 10 rows leave it on so page+1
                    // is requested next.
                    if (body.size < bodyEntity.pageSize) {
                        adapter.setEnableLoadMore(false)
                        adapter.loadMoreEnd()
                        pagerLayout?.showSuccess()
                    } else {
                        adapter.setEnableLoadMore(true)
                        adapter.loadMoreComplete()
                        pagerLayout?.showSuccess()
                    }
                }

                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): List<LuckyDrawPrizeEntity>? {
                    // Serialises the body JSON back to text and parses it into an entity list. A
                    // null body yields null, which onSuccess treats as empty.
                    return data?.toJSONString()?.let { JsonUtils.fromJsonList(it, LuckyDrawPrizeEntity::class.java) }
                }

            })
    }

    /**
     * Only onSuccess calls this: GONE after an empty first page, VISIBLE whenever rows arrive.
     */
    private fun setTitleVisibility(visibility: Int) {
        findViewById<View>(R.id.rl_title).visibility = visibility
    }

    private fun initView() {
        // Binds the pager and list, ties refresh and load-more to the page counter, then starts
        // the first load.
        pagerLayout = findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        pagerLayout?.isEnabled = true
        pagerLayout?.setOnRefreshListener {
            page = 1
            loadRecords()
        }
        // The adapter is assigned only inside this block, and loadRecords reads it, so the layout
        // must contain the recyclerView id.
        recyclerView?.let { recyclerView ->

            recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            (MyLuckyDrawRecordAdapter().also { adapter = it }).let {
                it.bindToRecyclerView(recyclerView)
                it.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                    // Advances the counter before loading; onResult may step it back.
                    page++
                    loadRecords()
                }, recyclerView)
                // Only taps on the ll_input child of a non-null record open the address screen.
                // The record id goes in as recordId, and request code 1 is matched in
                // onActivityResult.
                it.setOnItemChildClickListener { _, view, position ->

                    val record: LuckyDrawPrizeEntity? = adapter.data[position]
                    if (record  != null && view.id == R.id.ll_input) {
                        val intent = Intent(activity, LuckyDrawInputAddressActivity::class.java)
                        intent.putExtra("recordId", record.id)
                        activity.startActivityForResult(intent, 1)
                    }
                }

            }

        }

        initSplash()
        loadRecords()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from page 1 only when request code 1 came back with result code 1.
        if (requestCode == 1 && resultCode == 1) {
            page = 1
            loadRecords()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_lucky_draw_record)
        val titleHelper = TitleBarHelper(this)
        titleHelper.updateTitle("我的中奖纪录", false)
        titleHelper.setRightView1Text(resources.getString(R.string.icon_kefu_e621))
        titleHelper.setRightView1TextSize(resources.getDimension(R.dimen.sp_20))
        // Opens the online customer-service page in WebActivity. The user key, device model and a
        // fixed app version are appended as query parameters.
        titleHelper.setRightView1ClickListener(
            View.OnClickListener {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("extra_title", "在线客服")
                intent.putExtra(
                    "extra_url",
                    "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserKey() + "&Phone=" + BuildInfo.getInstance().model + "&AppVersion=2.4.2.3"
                )
                activity.startActivity(intent)
            })
        titleHelper.legacyNoOp()

        initView()
        initSplash()
    }
}
