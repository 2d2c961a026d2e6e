/*
 * Lets the user pick a forum session from a paged two-column grid and returns it to the caller as
 * the "data" extra with RESULT_OK. init sets up the title, grid, adapter, load-more and click
 * handlers, then requests page 1. loadSessions posts the page number and the user key, and
 * fastjson parses the body. onSuccess either replaces or extends the list and updates currentPage
 * and hasMore, which loadMore reads to choose between ending paging and requesting the next page.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ErrorToastCallback
import com.alibaba.fastjson.JSON
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.SessionListEntity
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.adapter.SessionAdapter
import com.norvinor.market.ui.widget.DividerLine
import com.norvinor.market.util.ui.activity.BaseActivity
import net2.HttpRequestFactory
import model.HttpResponse
import okhttp3.Response
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

class SelectSessionActivity : BaseActivity() {
    /**
     * Holds the server-reported pageIndex of the last successful response; loadMore asks for
     * currentPage + 1.
     */
    private var currentPage = 1
    /**
     * Starts false, so a load-more trigger before any successful response ends paging.
     */
    private var hasMore = false
    private lateinit var listView: RecyclerView
    private lateinit var sessionAdapter: SessionAdapter

    private fun init() {
        initSplash()
        val helper = TitleBarHelper(this)
            helper.updateTitle("官方论坛版块",false)
        listView = findViewById(R.id.recyclerView)
        // Two columns per row.
        listView.layoutManager = GridLayoutManager(mBaseActivity, 2)
        listView.addItemDecoration(
            DividerLine.Builder(mBaseActivity)
                .setMode(DividerLine.LineDrawMode.BOTH)
                .setColor(Color.TRANSPARENT)
                .setHorizontalSize(15f)
                .setVerticalSize(15f)
                .build()
        )
        sessionAdapter = SessionAdapter(R.layout.item_session_vertical)
        sessionAdapter.bindToRecyclerView(listView)
        sessionAdapter.setOnLoadMoreListener(
            { loadMore(sessionAdapter) },
            listView
        )
        sessionAdapter.setOnItemClickListener { adapter, view, position ->
            val session: SessionEntity? = sessionAdapter.getItem(position)
            if (null != session) {
                val intent = Intent()
                intent.putExtra("data", session)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }
        HiddenSplash(true)
        loadSessions(1)
    }

    private fun loadMore(sessionAdapter: SessionAdapter) {
        // hasMore is set in onSuccess when a page returns at least pageSize items. When it is
        // not set, loading stops here instead of requesting another page.
        if (!hasMore) {
            sessionAdapter.loadMoreEnd()
        } else {
            loadSessions(currentPage + 1)
        }


    }

    private fun loadSessions(page: Int) {
        val userKey = AppSettings.getUserKey()
        // Posts to the relative BBS path with the Page and UserId parameters.
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlBBS/SessionList_New.aspx",mBaseActivity)
            .params("Page",page)
            .params("UserId",userKey)

        request.execute(object : ErrorToastCallback<SessionListEntity?>(mBaseActivity) {
            override fun onFinish() {
                // Runs for both success and error.
                HiddenSplash(false)
            }

            override fun convertResponse(response: Response): SessionListEntity? {
                val body = response.body()
                // A missing body yields a null entity, and onSuccess then returns without touching
                // the adapter.
                if (body != null) {
                    return JSON.parseObject(body.string(), SessionListEntity::class.java)
                }
                return null
            }

            override fun onSuccess(response: HttpResponse<SessionListEntity?>) {
                val sessionListEntity = response.data ?: return
                val code = sessionListEntity.code
                if (code == 0) {
                    // Follows the page the server reports, not necessarily the one requested.
                    currentPage = sessionListEntity.pageIndex
                    // Example: with pageSize 10, exactly 10 items gives true and 9 gives false.
                    hasMore = sessionListEntity.data.size >= sessionListEntity.pageSize
                    // A pageIndex of 1 or lower replaces the list; for example pageIndex 2 appends
                    // to it.
                    if (sessionListEntity.pageIndex<=1) {
                        sessionAdapter.setNewData(sessionListEntity.data)
                        sessionAdapter.loadMoreComplete()
                    } else {
                        sessionAdapter.addData(sessionListEntity.data)
                        sessionAdapter.loadMoreComplete()
                    }
                } else {
                    // A non-zero code marks the load as failed and leaves the list, currentPage
                    // and hasMore unchanged.
                    sessionAdapter.loadMoreFail()
                }
            }

            override fun onError(response: HttpResponse<SessionListEntity?>?) {
                super.onError(response)
                // Runs after ErrorToastCallback's own error handling.
                sessionAdapter.loadMoreFail()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_session)
        initToolbar()
        init()
    }


}
