/*
 * Shows the user's game reservations in a pull-to-refresh list and lets them cancel one. initView
 * resolves the hosting activity, wires up the views, then loads the list, and pull-to-refresh
 * reuses the same load. A successful load fills the adapter and stores a true subscribe flag in
 * AppSettings for each status-3 entry. Tapping an item's action opens a confirmation dialog, and
 * confirming posts a cancel request. On success that request clears the stored flag and removes
 * the row at the tapped position.
 */
package com.norvinor.market.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activities.AppSettings
import androidx.core.content.ContextCompat
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.OrderGameListEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.ui.adapter.OrderGameListAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.market.util.ui.activity.BaseFragment
import com.norvinor.market.work.util.getVersionKey
import app.callback2.BaseCallback
import model.HttpResponse
import net2.HttpRequestFactory
import api.ApiEndpoints
import config.HttpConfig
import okhttp3.Response
import java.io.IOException

/**
 * 游戏预约fragment
 */
class AMOrderGameFragment : BaseFragment() {
    /**
     * Assigned in initViews, so the request callbacks that touch it rely on initViews having run
     * first.
     */
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mEmptyView: EmptyView
    /**
     * Created in initViews; the later non-null assertions assume that has happened.
     */
    private var mAdapter: OrderGameListAdapter? = null
    /**
     * Serves as the context for requests, toasts and the confirmation dialog.
     */
    private var mActivity: BaseActivity? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_game
    }

    override fun initView(view: View) {
        // Only set while still null, so later initView calls on the same instance keep the first
        // activity.
        if (mActivity == null) {
            mActivity = activity as BaseActivity?
        }
        initViews(view)

        // First load of the list, called after the views exist because its callbacks update them.
        loadReserveList()
    }

    private fun initViews(view: View) {
        mEmptyView = view.findViewById(R.id.emptyView)

        mSwipeRefreshLayout = view.findViewById(R.id.p2rlv)
        // A pull reloads the whole list, and the request's onAfterFinish clears the spinner.
        mSwipeRefreshLayout.setOnRefreshListener { loadReserveList() }
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(view.context, R.color.theme_color_1872e6_323f52))
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE)
        mRecyclerView = view.findViewById(R.id.rlv_list)
        mRecyclerView.setVerticalLayout()
        // Starts with no data; showReserveList later supplies the rows through setNewData.
        mAdapter = OrderGameListAdapter(null)
        mAdapter!!.bindToRecyclerView(mRecyclerView)
        // The item action never cancels directly; it passes the model and its adapter position to
        // the confirmation dialog.
        mAdapter!!.setOnActionListener(object : OrderGameListAdapter.OnActionListener {
            override fun onItemAction(appModel: AppModel, position: Int) {
                showCancelDialog(appModel, position)
            }
        })
    }

    /**
     * 取消预约
     */
    private fun cancelReserve(appModel: AppModel, position: Int) {
        // Posts the cancel request for this AppId; a response code of 0 counts as success, and any
        // other code only shows the server message.
        HttpRequestFactory.createPostRequest(HttpConfig.URL, mActivity)
            .E("Act", "CancelReserveGame")
            .D("AppId", appModel.appId)
            .d(object : BaseCallback<BaseJsonEntity>() {
                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    val entity = response.body()!!
                    if (entity.code == 0) {
                        removeReservedApp(appModel, position)
                    } else {
                        NormalUtil.showToast(
                            mActivity,
                            entity.message
                        )
                    }
                }

                // Reads the raw body as a string and parses it as JSON; it returns null when there
                // is no body or reading throws IOException.
                override fun convertResponse(response: Response): BaseJsonEntity? {
                    try {
                        if (response.body() != null) {
                            val responseBody = response.body()!!
                            return JsonUtils.fromJson(
                                responseBody.string(),
                                BaseJsonEntity::class.java
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    return null
                }
            })
    }

    private fun loadReserveList() {
        HttpRequestFactory.createPostRequest(ApiEndpoints.URL, mActivity)
            .E("Act", "getReserveGame")
            .d(object : BaseCallback<OrderGameListEntity>() {
                // Runs after the request ends, so the refresh spinner is cleared for both the
                // first load and pull-to-refresh.
                override fun onAfterFinish() {
                    mSwipeRefreshLayout.isRefreshing = false
                }

                override fun onSuccess(response: HttpResponse<OrderGameListEntity>) {
                    val entity = response.body()!!
                    if (entity.code == 0) {
                        showReserveList(entity)
                    } else {
                        NormalUtil.showToast(
                            mActivity,
                            entity.message
                        )
                        // On a non-zero code the empty view is shown, but rows already in the
                        // adapter stay as they were.
                        mEmptyView.visibility = View.VISIBLE
                        mEmptyView.setText("您还未预约游戏")
                    }
                }

                // Parses the list response the same way the cancel request does, returning null on
                // a missing body or an IOException.
                override fun convertResponse(response: Response): OrderGameListEntity? {
                    try {
                        if (response.body() != null) {
                            val responseBody = response.body()!!
                            return JsonUtils.fromJson(
                                responseBody.string(),
                                OrderGameListEntity::class.java
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    return null
                }
            })
    }


    private fun showCancelDialog(appModel: AppModel, position: Int) {
        // The "我再想想" button has a null listener, and only "确认取消" triggers cancelReserve with the
        // same model and position.
        NormalUtil.showAlertDialog(
            mActivity,
            "取消预约",
            "取消预约后，你将无法第一时间接收到该游戏的最新消息，请谨慎操作!",
            "我再想想",
            null,
            "确认取消",
            { cancelReserve(appModel, position) },
            true,
            true,
            null,
            null
        )
    }

    private fun showReserveList(entity: OrderGameListEntity) {
        // A null or empty list shows the empty view and leaves the adapter unchanged.
        if (entity.data != null && entity.data.size > 0) {
            for (model in entity.data) {
                // Only status 3 writes a flag. For entries with statuses 3 and 1, only the first
                // saves "app_subscribe_" plus its version key as true, and the other's stored flag
                // is left as it was.
                if (model.status == 3) {
                    // 预约
                    AppSettings.saveBoolean(
                        "app_subscribe_" + model.getVersionKey(), true
                    )
                }
            }
            // Replaces all adapter rows with the new list.
            mAdapter!!.setNewData(entity.data)
            mEmptyView.visibility = View.GONE
        } else {
            mEmptyView.visibility = View.VISIBLE
            mEmptyView.setText("您还未预约游戏")
        }
    }

    /**
     * Uses the same "app_subscribe_" key as showReserveList, so it is set back to false here.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun removeReservedApp(appModel: AppModel, position: Int) {
        // 取消预约
        AppSettings.saveBoolean(
            "app_subscribe_" + appModel.getVersionKey(), false
        )
        // The row is removed from the data by its model, while the removal animation uses the
        // position captured at tap time, so both must refer to the same row.
        mAdapter!!.data.remove(appModel)
        mAdapter!!.notifyItemRemoved(position)
    }
}
