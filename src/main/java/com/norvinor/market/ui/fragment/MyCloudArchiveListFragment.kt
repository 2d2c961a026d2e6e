/*
 * Shows a paged two-column grid of cloud archive entries fetched by POST from a share endpoint,
 * optionally filtered by the DATA_TYPE argument set through the factory. onCreate reads that
 * argument and subscribes to RefreshEvent, and initView builds the list and its adapter. Lazy
 * load, pull-to-refresh and RefreshEvent reset page to 1 and call loadData, while load-more
 * increments page first. The response callback then replaces or appends rows and decides whether
 * further pages exist. Item taps open a detail screen, the import button starts the import flow,
 * and onActivityResult reacts to request code 10086.
 */
package com.norvinor.market.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.data.entity.CloudArchiveEntity
import com.norvinor.market.data.entity.CloudArchiveListEntity
import com.norvinor.market.main.ui.game.NativeArchiveDownloadDialog
import com.norvinor.market.ui.activity.CloudArchiveDetailForShareActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.adapter.MyCloudArchiveAdapter
import com.norvinor.market.ui.widget.DividerLine
import com.norvinor.market.util.CloudArchiveUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseLazyFragment
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import app.activities.AppSettings
import app.device.BuildInfo
import app.callback2.ErrorToastCallback
import bus.EventBus
import event.RefreshEvent
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class MyCloudArchiveListFragment : BaseLazyFragment() {

    /**
     * Read from the DATA_TYPE argument in onCreate; the value -1 skips the Status call in
     * loadData.
     */
    private var dataType = 0
    private var refreshLayout: SwipeRefreshPagerLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned only in initView, so loadData must not run before initView has built the adapter,
     * or this lateinit read throws.
     */
    private lateinit var mMyCouldArchiveAdapter: MyCloudArchiveAdapter

    private var selectedArchive: CloudArchiveEntity? = null
    /**
     * One-based page index. A value of 1 or less makes loadData treat the request as a fresh first
     * page.
     */
    private var page = 1
    private var refreshSubscription: Disposable? = null

    /**
     * Records the selection and resets CloudArchiveUtil's import state before the
     * fragment-attached check, so the reset happens even when no activity is available.
     */
    private fun importArchive(mCloudArchiveEntity: CloudArchiveEntity) {
        selectedArchive = mCloudArchiveEntity
        CloudArchiveUtil.resetImportState()
        val activity = activity ?: return
        if(CloudArchiveUtil.canImportArchive(activity, mCloudArchiveEntity)) {
            // The download dialog hands back a path, and runOnUiThread keeps the warning dialog on
            // the main thread whatever thread the callback runs on.
            NativeArchiveDownloadDialog.show(activity, mCloudArchiveEntity) { path ->
                activity.runOnUiThread {
                    CloudArchiveUtil.showImportWarning(activity, mCloudArchiveEntity, path)
                }
            }

        }
    }

    private fun loadData() {
        // First page: clears old rows and re-enables load-more, so a refresh starts from an empty
        // list.
        if (page <= 1) {
            page = 1
            mMyCouldArchiveAdapter.setNewData(null)
            mMyCouldArchiveAdapter.setEnableLoadMore(true)
            // Skips the loading view while the swipe spinner is already showing, so two indicators
            // never appear at once.
            if (refreshLayout?.isRefreshing != true) {
                refreshLayout?.showLoading()
            }
        }
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyApp_Share.aspx", hostActivity)
        // When dataType is -1 the Status call is skipped; every other value, including the default
        // 0, is sent.
        if (dataType != -1) {
            request.C("Status", dataType)
        }
        request.C("Page", page)
        request.d(object : ErrorToastCallback<CloudArchiveListEntity>(hostActivity) {
                override fun onSuccess(response: HttpResponse<CloudArchiveListEntity>) {
                    val mData = response.body() ?: return
                    val mDataList = mData.data?: return
                    // Checked before the first-page empty case. An empty later page ends paging
                    // but keeps the rows already shown, while an empty first page shows the empty
                    // tip.
                    if (mDataList.size == 0 && page > 1) {
                        mMyCouldArchiveAdapter.setEnableLoadMore(false)
                        mMyCouldArchiveAdapter.loadMoreEnd()
                        refreshLayout?.showSuccess()
                        return
                    }
                    if (mDataList.size == 0) {
                        mMyCouldArchiveAdapter.setNewData(null)
                        mMyCouldArchiveAdapter.setEnableLoadMore(false)
                        mMyCouldArchiveAdapter.loadMoreEnd()
                        refreshLayout?.showEmptyTip("还没有云存档哦~")
                        return
                    }
                    // Page 1 replaces the list and later pages append, which is why load-more
                    // increments page before calling loadData.
                    if (page <= 1) {
                        mMyCouldArchiveAdapter.setNewData(mDataList)
                    } else {
                        mMyCouldArchiveAdapter.addData(mDataList as Collection<CloudArchiveEntity>)
                    }
                    // A short page means the last page. With pageSize 10, a page of 7 items ends
                    // load-more, while 10 items keeps it enabled for the next page.
                    if (mDataList.size < mData.pageSize) {
                        mMyCouldArchiveAdapter.setEnableLoadMore(false)
                        mMyCouldArchiveAdapter.loadMoreEnd()
                        refreshLayout?.showSuccess()
                    } else {
                        mMyCouldArchiveAdapter.setEnableLoadMore(true)
                        mMyCouldArchiveAdapter.loadMoreComplete()
                        refreshLayout?.showSuccess()
                    }
                }

                // Reads the raw body as a string and parses it with fastjson; a missing body
                // yields null.
                override fun convertResponse(response: Response): CloudArchiveListEntity? {
                    val body = response.body() ?: return null
                    return JSON.parseObject(body.string(), CloudArchiveListEntity::class.java)
                }

            })
    }

    override fun onLazyLoad() {
        // Also called by the RefreshEvent subscription, so an external refresh behaves like a
        // first load.
        page = 1
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_content_cloud_archive
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to request code 10086 with RESULT_OK and a non-null Intent; any other result
        // is ignored.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null) {
            val errorMessage = data.getStringExtra("error_message")
            // Only the exact cancel text leads to the toast. Any other message, including a
            // missing extra, opens the error dialog.
            if (errorMessage != "用户取消了存档") {
                NormalUtil.showTipDialog(
                    hostActivity,
                    "温馨提示",
                    "检测到发生错误:$errorMessage,请联系客服处理！",
                    "联系客服",
                    {
                        val intent = Intent(hostActivity, WebActivity::class.java)
                        intent.putExtra("extra_title", "在线客服")
                        // The page address carries the value from AppSettings.getUserKey(), the
                        // device model from BuildInfo and a fixed AppVersion value as query
                        // parameters.
                        intent.putExtra(
                            "extra_url",
                            (("gameHomeUrlService/KeFu.aspx?"
                                    + "UserId=" + AppSettings.getUserKey()
                                    + "&Phone=" + BuildInfo.getInstance().model
                                    + "&AppVersion=2.4.2.3"
                                    ))
                        )
                        hostActivity.startActivity(intent)
                    },
                    null,
                    null
                )
            } else {
                NormalUtil.showToast(hostActivity, "您取消了上传存档")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            dataType = getInt("DATA_TYPE", 0)
        }
        // The Disposable is kept so onDestroy can end the subscription; errors from the event
        // stream are only logged.
        refreshSubscription = EventBus.getInstance()
            .subscribe(
                RefreshEvent::class.java,
                Consumer<RefreshEvent> { onLazyLoad() },
                Consumer<Throwable> { CLog.error(it.message) }
            )
    }

    override fun onDestroy() {
        // Disposing stops RefreshEvent from triggering loadData after the fragment is destroyed.
        refreshSubscription?.dispose()
        refreshSubscription = null
        super.onDestroy()
    }

    override fun initView(view: View?) {
        // With a null view or context, nothing is bound and the adapter stays unassigned.
        if (view == null) return
        val context = view.context ?: return
        refreshLayout = view.findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = view.findViewById(R.id.recyclerView)

        refreshLayout?.apply {
            isEnabled = true
            setOnRefreshListener {
                page = 1
                loadData()
            }
        }

        // The label lets the adapter's apply block below refer to the RecyclerView rather than to
        // the adapter.
        recyclerView?.apply listView@{
            // Two columns laid out vertically, not reversed.
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerLine.Builder(context)
                    .setMode(DividerLine.LineDrawMode.BOTH)
                    .setColor(0)
                    .setHorizontalSize(10.0f)
                    .setVerticalSize(10.0f)
                    .build()
            )
            val archiveAdapter = MyCloudArchiveAdapter().apply {
                bindToRecyclerView(this@listView)
                setOnLoadMoreListener({
                    // Incrementing before loadData makes it take the append branch instead of the
                    // first-page reset.
                    page++
                    loadData()
                }, this@listView)
                onItemChildClickListener =
                    BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                        val mCloudArchiveEntity = data[position]
                        when (view.id) {
                            // Only taps on the tv_import child are handled; other child views do
                            // nothing.
                            R.id.tv_import -> importArchive(mCloudArchiveEntity)
                        }
                    }
                onItemClickListener =
                    BaseQuickAdapter.OnItemClickListener { _, _, position ->
                        val mCloudArchiveEntity = data[position]
                        // Only the entity's id is passed to the detail screen.
                        CloudArchiveDetailForShareActivity.startActivity(hostActivity, mCloudArchiveEntity.id)
                    }
            }
            mMyCouldArchiveAdapter = archiveAdapter
        }
    }

    /**
     * create stores dataType under DATA_TYPE in the arguments Bundle, the same key onCreate reads
     * back. Because the value travels in the arguments rather than a field, it survives when the
     * system recreates the fragment.
     */
    companion object Factory {
        @JvmStatic
        fun create(dataType: Int): MyCloudArchiveListFragment {
            val fragment = MyCloudArchiveListFragment()
            val bundle = Bundle()
            bundle.putInt("DATA_TYPE", dataType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
