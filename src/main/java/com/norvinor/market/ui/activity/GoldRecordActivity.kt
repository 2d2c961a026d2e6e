/*
 * Shows a paged list of gold-coin records fetched by POST, plus a styled guide link that opens one
 * fixed topic. onCreate builds the adapter, title and views, then requests page 1. The scroll
 * listener asks for the next page once the last row sits flush with the list's bottom and the
 * latest response has not been marked complete. loadPage runs one request at a time, and its
 * callback replaces mRecordList with each response, whose page index drives the next request.
 * Empty or failed results post what 0 to ioHolder, and handleMessage shows the empty view for 0
 * and hides it for 1.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GoldRecordList
import com.norvinor.market.ui.adapter.GoldRecordAdapter
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import com.lzy.okgo.request.base.Request
import app.callback2.ErrorToastCallback
import model.HttpResponse
import net2.HttpRequestFactory
import ui.titlebar.TitleBarHelper

class GoldRecordActivity : BaseActivity() {
    private lateinit var mListView: ListView
    private lateinit var goldRecordAdapter: GoldRecordAdapter
    private var mTitle: String = ""
    /**
     * Replaced wholesale by every response, so its page index and complete flag always describe
     * the most recently received page, never the whole list.
     */
    private var mRecordList: GoldRecordList =  GoldRecordList()
    /**
     * Set before a request starts and cleared only in onFinish, so at most one page request is in
     * flight.
     */
    private var isLoading: Boolean = false

    private val mTitleCompactHelper by lazy { TitleBarHelper(mBaseActivity) }
    private lateinit var mGuidLinkView: TextView
    private lateinit var tvEmpty: LinearLayout

    private fun getTitleCompactHelper(): TitleBarHelper {
        return mTitleCompactHelper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_record)
        goldRecordAdapter = GoldRecordAdapter(mBaseActivity)
        getTitleCompactHelper().updateTitle("金币明细", true)
        getTitleCompactHelper().legacyNoOp()
        initSplash()
        initView()

        loadPage(1)
    }

    private fun initView() {
        tvEmpty = findViewById(R.id.tv_empty)
        mListView = findViewById<ListView>(R.id.moneyLogList)
        mListView.adapter = goldRecordAdapter
        mListView.setOnScrollListener(mScrollListener)
        mGuidLinkView = findViewById(R.id.guidLinkView)
        val ssb =  SpannableStringBuilder()
            .append(resources.getString(R.string.icon_tixing_e68d))
        val color = ContextCompat.getColor(mBaseActivity, R.color.yellow_F5B35D)
        // The span is applied before the text is appended, so it covers only the icon glyph; being
        // exclusive at both ends keeps the later text from taking the colour.
        ssb.setSpan(ForegroundColorSpan(color), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append("  ")
            .append("速看☞快速赚取金币攻略")
        mGuidLinkView.text = ssb
        val color2 =  ContextCompat.getColor(mBaseActivity, R.color.theme_color_fdfbf5_0e151f)
        val color3 =  ContextCompat.getColor(mBaseActivity, R.color.theme_color_fff1d1_1c222b)
        val shadowDrawable = ShadowDrawable.ShadowDrawableBuilder(mBaseActivity)
            .setShapeColor(color2)
            .setShapeRadius(resources.getDimension(R.dimen.dp_6))
            .setBorderColor(color3)
            .setBorderWidth(resources.getDimension(R.dimen.dp_2))
        shadowDrawable.applyTo(mGuidLinkView)
        mGuidLinkView.setOnClickListener { v ->
            openTopicDetail(this, v)
        }
        val guideArrowView = findViewById<TextView>(R.id.guideArrowView)
        guideArrowView.text = "详情 ${resources.getString(
            R.string.icon_arrow_right_e662
        )}"
    }
    private fun openTopicDetail(activity: GoldRecordActivity, @Suppress("UNUSED_PARAMETER") view: View) {
        // The view argument is ignored; every click opens the same topic id.
        TopicDetailActivity.startActivity(activity.mBaseActivity, 24279L)
    }

    // Loads the next page once the last list item is fully shown at the bottom
    private val mScrollListener: AbsListView.OnScrollListener =   object : AbsListView.OnScrollListener {
        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            // True when the last adapter item is on screen, e.g. first visible 10 plus 5 visible
            // equals a total of 15.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                val childView = mListView.getChildAt(mListView.childCount - 1)
                if (childView != null) {
                    // Requires the last child's bottom to equal the list height, so a partly shown
                    // last row does not trigger a load; after page 2 arrives, this requests page
                    // 3.
                    if (childView.bottom == mListView.height && !mRecordList.getmHasGetAll()) {
                        loadPage(mRecordList.getPageIndex() + 1)
                    }
                }
            }
        }
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        }
    }
    private fun loadPage(pageIndex: Int) {
        // onScroll fires repeatedly while at the bottom, so this drops the duplicate calls instead
        // of sending the same page twice.
        if (isLoading) return
        isLoading = true
        val client =  HttpRequestFactory.createPostRequest("gameHomeUrlUser/GoldLog.aspx", mBaseActivity)
            .params("page", pageIndex)
        client.execute(object : ErrorToastCallback<GoldRecordList>(mBaseActivity) {
            override fun onError(response: HttpResponse<GoldRecordList>?) {
                super.onError(response)
            }

            override fun onFinish() {
                super.onFinish()
                // Reverses the HiddenSplash(true) call made in onStart, whether the request
                // succeeded or failed.
                HiddenSplash(false)
                isLoading = false
            }

            override fun onStart(request: Request<GoldRecordList, out Request<*, *>>?) {
                super.onStart(request)
                HiddenSplash(true)
            }

            override fun onSuccess(response: HttpResponse<GoldRecordList>) {
                mRecordList = response.body()
                val code = mRecordList.getCode()
                if (code == 0) {
                    val newList = mRecordList.getMoneyList()
                    val pageIndex = mRecordList.getPageIndex()
                    // A first page reporting page size 0 means there are no records at all: clear
                    // the rows, show the empty view and stop further paging.
                    if (pageIndex == 1 && mRecordList.getPageSize() == 0) {
                        goldRecordAdapter.clearRecords()
                        ioHolder.sendEmptyMessage(0)
                        mRecordList.setmHasGetAll(true)
                    } else {
                        // On later pages, an empty or null list marks the end, so scrolling no
                        // longer triggers loads.
                        if (newList != null && newList.size > 0) {
                            goldRecordAdapter.addRecords(newList)
                        } else {
                            mRecordList.setmHasGetAll(true)
                        }
                    }
                } else {
                    // A non-zero code shows the empty view but leaves any rows already in the
                    // adapter.
                    ioHolder.sendEmptyMessage(0)
                }
            }

            override fun convertResponse(response: okhttp3.Response): GoldRecordList {
                val entity: GoldRecordList =  GoldRecordList()
                // The body can be null, and its string can be read only once.
                val s: String? = response.body()?.string()
                if (!StringUtil.isNullOrEmpty(s)) {
                    // Parsed only when text exists; otherwise the default instance is returned
                    // unparsed.
                    entity.parseResult(s!!)
                }
                return entity
            }
        })
    }
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        // A null message gives a null what, which matches neither branch.
        when (msg?.what) {
            0 ->{
                tvEmpty.visibility = View.VISIBLE
            }
            1 -> {
                tvEmpty.visibility = View.GONE
            }
        }
    }
}
