/*
 * Shows a paged, pull-to-refresh list of gifts for one app, whose id arrives in the launch intent.
 * onCreate reads the id, builds the list through initView and only then requests the first page,
 * so the adapter exists before loadGifts dereferences it with !!. Refresh and load-more only move
 * the shared pageIndex and call loadGifts, which posts the page number and app id. The callback
 * then replaces or appends adapter data and switches load-more and the page between loading,
 * content and an empty tip.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ui.adapter.AppDetailGiftAdapter
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.databinding.ActivityOpenServerBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory
import ui.titlebar.TitleBarHelper

class AppDetailGift : BaseBindingActivity<ActivityOpenServerBinding>() {
    private var adapter: AppDetailGiftAdapter? = null
    /**
     * Optional handler that gift clicks run before the screen closes.
     */
    private var clickListener: AppDetailGiftAdapter.ClickListener? = null
    /** app id  */
    private var appId: Long = 0

    companion object {
        /**
         * Passes appId under the APP_APPID key that onCreate reads back; context is dereferenced
         * with !!, so a null context throws NullPointerException.
         */
        fun startActivity(context: Context?, appId: Long) {
            val intent = Intent(context, AppDetailGift::class.java)
            intent.putExtra("APP_APPID", appId)
            context!!.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("游戏礼包", false)
        // A missing extra yields 0, which is then sent as the AppId of every request.
        appId = intent.getLongExtra("APP_APPID", 0)
        initView()
        loadGifts()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // Pull-to-refresh restarts from page 1 through refreshGifts.
        mBinding.swipeRefreshPagerLayout?.apply {
            isEnabled = true
            setOnRefreshListener { refreshGifts() }
        }

        mBinding.bgLine.visibility = View.VISIBLE
        mBinding.recyclerView.setPadding(
            resources.getDimensionPixelSize(R.dimen.dp_15),
            resources.getDimensionPixelSize(R.dimen.dp_15),
            resources.getDimensionPixelSize(R.dimen.dp_15),
            0
        )
        mBinding.recyclerView.setBackgroundResource(R.color.color_surface)
        mBinding.recyclerView.addItemDecoration(
            SuperOffsetDecoration.Builder()
                .setMainAxisSpaceRes(R.dimen.dp_10)
                .build()
        )
        // The list@ label lets the adapter bind itself and its load-more trigger to this
        // RecyclerView instead of to the adapter receiver.
        mBinding.recyclerView.apply list@{
            layoutManager = LinearLayoutManager(this@AppDetailGift, RecyclerView.VERTICAL, false)
            AppDetailGiftAdapter(null).apply {
                setClickListener(object : AppDetailGiftAdapter.ClickListener {
                    // Any gift click forwards to clickListener when one is set and then closes
                    // this screen.
                    override fun onClick() {
                        clickListener?.onClick()
                        this@AppDetailGift.finish()
                    }
                })
                bindToRecyclerView(this@list)
                setOnLoadMoreListener({ loadMoreGifts() }, this@list)
            }.also { this@AppDetailGift.adapter = it }
        }
    }

    /**
     * 刷新页面
     */
    private fun refreshGifts() {
        // Resetting to 1 makes loadGifts clear the list, and the callback replace the rows instead
        // of appending them.
        pageIndex = 1
        loadGifts()
    }

    /**
     * 加载更多
     */
    private fun loadMoreGifts(){
        // Advances before the request is sent; onResult may step it back so the same page is
        // requested again.
        pageIndex++
        loadGifts()
    }

    /** 当前页码  */
    private var pageIndex = 1;

    /**
     * 加载礼包列表
     */
    private fun loadGifts() {
        // First page: drop old rows, re-enable load-more, and show the loading view unless the
        // swipe spinner already shows progress.
        if (pageIndex <= 1) {
            pageIndex = 1
            adapter!!.setNewData(null)
            adapter!!.setEnableLoadMore(true)
            if (mBinding.swipeRefreshPagerLayout?.isRefreshing != true) {
                mBinding.swipeRefreshPagerLayout?.showLoading()
            }
        }
        // Page and AppId are the only parameters; the response is parsed by parseData and handled
        // by the callback overrides below.
        HttpRequestFactory.createPostRequest("gameHomeUrlInfo/Gift.aspx", this)
            .C("Page", pageIndex)
            .D("AppId", appId)
            .d(object : BaseBodyCallback<List<GiftEntity?>>() {
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<GiftEntity?>>?) {
                    val adapter = adapter
                    // True when the adapter is null, its data is null or it holds no rows, so the
                    // branch depends on what is already shown, not on the response.
                    if (adapter?.data?.isNotEmpty() != true) {
                        // Nothing shown on page 1 means an empty screen; on a later page it only
                        // ends pagination.
                        if (pageIndex <= 1) {
                            adapter?.run {
                                setNewData(null)
                                setEnableLoadMore(false)
                                loadMoreEnd()
                                mBinding.swipeRefreshPagerLayout?.showEmptyTip("暂无游戏礼包信息~")
                            }
                        } else {
                            adapter?.run {
                                setEnableLoadMore(false)
                                loadMoreEnd()
                                mBinding.swipeRefreshPagerLayout?.showSuccess()
                            }
                        }
                    } else {
                        // The failed page was not shown, so the next load-more asks for it again.
                        if (pageIndex > 1) pageIndex--
                        adapter?.run {
                            setEnableLoadMore(true)
                            loadMoreComplete()
                            mBinding.swipeRefreshPagerLayout?.showSuccess()
                        }
                    }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<GiftEntity?>>) {
                    val entities = bodyEntity.body
                    val adapter = adapter

                    if (entities?.isNotEmpty() == true) {
                        // Page 1 replaces the list; later pages append, e.g. page 3 with 10 items
                        // adds them after the 20 rows already shown.
                        if (pageIndex <= 1) {
                            adapter?.setNewData(entities)
                        } else {
                            adapter?.addData(entities)
                        }
                        // A short page marks the end: with pageSize 10, 7 entries stop load-more,
                        // while 10 entries keep it enabled for the next page.
                        if (entities.size < bodyEntity.pageSize) {
                            adapter?.run {
                                setEnableLoadMore(false)
                                loadMoreEnd()
                                mBinding.swipeRefreshPagerLayout?.showSuccess()
                            }
                        } else {
                            adapter?.run {
                                setEnableLoadMore(true)
                                loadMoreComplete()
                                mBinding.swipeRefreshPagerLayout?.showSuccess()
                            }
                        }
                    } else {
                        // An empty body on page 1 clears the list and shows the empty tip; on a
                        // later page the rows stay and only load-more ends.
                        if (pageIndex <= 1) {
                            adapter?.run {
                                setNewData(null)
                                setEnableLoadMore(false)
                                loadMoreEnd()
                                mBinding.swipeRefreshPagerLayout?.showEmptyTip("暂无游戏礼包信息~")
                            }
                        } else {
                            adapter?.run {
                                setEnableLoadMore(false)
                                loadMoreEnd()
                                mBinding.swipeRefreshPagerLayout?.showSuccess()
                            }
                        }
                    }
                }

                // Returns null when data is null or serializes to an empty string; otherwise maps
                // the JSON text to a GiftEntity list.
                override fun parseData(data: JSON?, parseObject: JSONObject): List<GiftEntity?>? {
                    if (data == null) return null
                    val dataStr = data.toJSONString()
                    return if (!TextUtils.isEmpty(dataStr)) {
                        JsonUtils.fromJsonList(dataStr, GiftEntity::class.java)
                    } else {
                        null
                    }
                }
            })
    }
}
