/*
 * Shows the user's own thematic entries in one of two modes, chosen by a boolean argument. Local
 * mode reads a JSON list kept in AppSettings, lets rows be swiped to a delete button and offers a
 * create action. Remote mode fetches pages from a POST endpoint and loads more pages on scroll.
 * Every reload goes through refreshList, which initView, pull-to-refresh, deletion and returning
 * activities all call. pageIndex holds the paging state: refresh resets it, load-more raises it
 * before each request, and a failed later page lowers it again.
 */
package com.norvinor.market.main.ui.thematic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.swipe.menu.SwipeItemLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.main.adapter.ThematicListOfMineAdapter
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.ui.activity.EditMySubjectActivity
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.ViewExtensions
import com.norvinor.market.util.ui.activity.BaseFragment
import net2.HttpRequestFactory

/**
 * 我的专辑界面
 */
class ThematicListOfMineFragment : BaseFragment() {
    /**
     * Chooses local storage or server paging; it is set only from the fragment arguments that
     * newInstance writes.
     */
    private var isLocal: Boolean = false
    private var pagerLayout: SwipeRefreshPagerLayout? =
        null
    private var recyclerView: RecyclerView? = null
    private var actionLayout: View? = null

    /**
     * The 1-based remote page that is being requested or was last loaded; local mode never reads
     * it.
     */
    private var pageIndex = 1

    private var emptyText: String = ""

    /**
     * The adapter is built once, on first access, and keeps the isLocal value it sees then, so
     * onCreate must assign isLocal before anything touches mAdapter.
     */
    private val mAdapter by lazy {
        ThematicListOfMineAdapter(isLocal)
    }

    /**
     * It is notified only when a detail screen returns RESULT_OK with is_upload set to true; when
     * it is null, nothing is notified.
     */
    private var uploadListener: UploadListener? = null

    override fun getLayoutId(): Int = R.layout.fragment_thematic_list_of_mine

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Opening a detail screen from a row also uses reqCodeCreate, so that return lands here
        // too. The list is refreshed before the listener runs.
        if (requestCode == reqCodeCreate && resultCode == Activity.RESULT_OK) {
            // A missing intent or a missing extra counts as no upload.
            val isUpload = data?.getBooleanExtra("is_upload", false) ?: false
            refreshList()
            if (isUpload) {
                uploadListener?.onUpload()
            }
        }
        if (requestCode == reqCodeEditMySubject && resultCode == Activity.RESULT_OK) {
            onEditFinished()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isLocal = it.getBoolean(argIsLocal, false)
        }
        emptyText = if (isLocal) {
            "创建一个专题吧"
        } else {
            "未上传专题"
        }
    }

    override fun initView(view: View?) {
        pagerLayout = view?.findViewById(R.id.swipeRefreshPagerLayout)
        recyclerView = view?.findViewById(R.id.recyclerView)
        actionLayout = view?.findViewById(R.id.actionLayout)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            mAdapter.bindToRecyclerView(this)
            if (isLocal) {
                // Local rows get the swipe-menu touch handling that reveals the delete button;
                // remote rows load more pages instead.
                addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(context))
            } else {
                mAdapter.setOnLoadMoreListener({
                    // The page number is raised before the request, and onResult lowers it again
                    // for a later page, so a retry asks for the same page.
                    pageIndex += 1
                    requestPage()
                }, this)
            }
            pagerLayout?.setOnRefreshListener {
                refreshList()
            }
        }
        pagerLayout?.setEnabled(true)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.deleteLayout) {
                // An index outside the adapter data throws, the exception is caught, and the click
                // is ignored.
                val thematicEntity = try {
                    mAdapter.data[position]
                } catch (e: Exception) {
                    null
                } ?: return@setOnItemChildClickListener
                // The adapter's own data list is passed, so deletion edits the same list that is
                // then saved.
                showDeleteConfirmDialog(thematicEntity, mAdapter.data)
            }
        }


        mAdapter.setOnItemClickListener { adapter, view, position ->
            val thematicEntity = try {
                mAdapter.data[position]
            } catch (e: Exception) {
                null
            } ?: return@setOnItemClickListener
            // It opens with reqCodeCreate, so an OK result refreshes the list and may fire the
            // upload callback.
            startActivityForResult(
                ThematicDetailOfMineActivity.createIntent(
                    view.context,
                    thematicEntity,
                    isLocal
                ),
                reqCodeCreate
            )

        }

        if (isLocal) {
            actionLayout?.visibility = View.VISIBLE
            actionLayout?.setOnClickListener {
                startActivityForResult(
                    EditMySubjectActivity.createNewSubjectIntent(hostActivity),
                    reqCodeEditMySubject
                )
            }
        } else {
            actionLayout?.visibility = View.GONE
        }
        view?.findViewById<View>(R.id.actionView)?.let {
            ViewExtensions.applyDimensions(
                it,
                getDimensionSize(R.dimen.dp_50),
                getDimensionSize(R.dimen.dp_1)
            )
        }

        // Initial load, for either mode.
        refreshList()
    }

    private fun onEditFinished() {
        refreshList()
    }

    private fun refreshList() {
        if (isLocal) {
            this.loadLocalData()
        } else {
            // A refresh restarts remote paging at page 1 instead of reloading the pages already
            // shown.
            pageIndex = 1
            this.requestPage()
        }
    }

    /**
     * 加载本地的数据
     */
    private fun loadLocalData() {
        // The loading view is skipped while pull-to-refresh is already showing its own spinner.
        if (pagerLayout?.isRefreshing != true) {
            pagerLayout?.showLoading()
        }
        val json = AppSettings.getMySubject()
        val needUpdate: Boolean
        val entityList: MutableList<ThematicEntity>?
        if (json.isNullOrEmpty()) {
            // Null or empty stored JSON gives the empty tip and writes nothing back.
            entityList = null
            needUpdate = false
        } else {
            entityList = JsonUtils.fromJsonList(json, ThematicEntity::class.java)
            // Entries stored with thematicId 0 get distinct ids counted up from the current time,
            // and the list is written back to settings only when at least one id changed.
            var flag = false
            var nextId = System.currentTimeMillis()
            entityList?.forEach {
                if (it.thematicId == 0L) {
                    it.thematicId = nextId++
                    flag = true
                }
            }
            needUpdate = flag
        }
        // Saving the generated ids means later loads read the same ids instead of making new ones.
        if (needUpdate) {
            AppSettings.setMySubject(JsonUtils.toJson(entityList))
        }
        if (entityList.isNullOrEmpty()) {
            pagerLayout?.showEmptyTip(emptyText)
        } else {
            mAdapter.setNewData(entityList)
            pagerLayout?.showSuccess()
        }
    }

    private fun requestPage() {
        // A fragment without a context makes no request.
        val context = context ?: return
        // Only the first page shows the full loading view; later pages rely on the adapter's
        // load-more footer.
        if (pageIndex == 1) {
            if (pagerLayout?.isRefreshing != true) {
                pagerLayout?.showLoading()
            }
        }
        HttpRequestFactory.createPostRequest("gameHomeUrlInfo/AlbumList.aspx", context)
            .params("Act", "MyAlbum")
            .params("UserId", AppSettings.getUserKey())
            .params("Page", pageIndex)
            .execute(object : BaseBodyCallback<MutableList<ThematicEntity>>() {
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<MutableList<ThematicEntity>>?) {
                    // On page 1 the list is cleared and the empty tip shown. On a later page,
                    // pageIndex is rolled back and load-more is marked failed. For example, a
                    // failing page 3 leaves pageIndex at 2, so the next scroll requests page 3
                    // again.
                    if (pageIndex <= 1) {
                        mAdapter.setNewData(null)
                        pagerLayout?.showEmptyTip(emptyText)
                    } else {
                        pageIndex -= 1
                        pagerLayout?.showSuccess()
                        mAdapter.loadMoreFail()
                    }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<MutableList<ThematicEntity>>) {
                    // A response is used only if its code is 0 and its pageIndex matches the
                    // current one; otherwise the views are left unchanged. This drops, for
                    // example, a page-2 reply that arrives after a refresh has reset pageIndex to
                    // 1.
                    if (bodyEntity.code == 0 && bodyEntity.pageIndex == pageIndex) {
                        val list = bodyEntity.body as List<ThematicEntity>?
                        if (list.isNullOrEmpty()) {
                            if (pageIndex <= 1) {
                                mAdapter.setNewData(null)
                                pagerLayout?.showEmptyTip(emptyText)
                            } else {
                                pagerLayout?.showSuccess()
                            }
                            // An empty page ends paging, whether it is page 1 or a later page.
                            mAdapter.loadMoreEnd()
                            mAdapter.setEnableLoadMore(false)
                            return
                        }

                        if (pageIndex <= 1) {
                            mAdapter.setNewData(list)
                        } else {
                            mAdapter.addData(list)
                        }
                        // A short page means there is no more data. With pageSize 20, a page of 13
                        // items ends paging, while a page of 20 keeps load-more enabled.
                        if (list.size < bodyEntity.pageSize) {
                            mAdapter.loadMoreEnd()
                            mAdapter.setEnableLoadMore(false)
                        } else {
                            mAdapter.loadMoreComplete()
                            mAdapter.setEnableLoadMore(true)
                        }
                        pagerLayout?.showSuccess()

                    }

                }

                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): MutableList<ThematicEntity>? {
                    // The JSON node is turned back into a string and then parsed as a list; a null
                    // node gives null.
                    return data?.toJSONString()
                        ?.let { JsonUtils.fromJsonList(it, ThematicEntity::class.java) }
                }
            })
    }

    private fun showDeleteConfirmDialog(
        thematicEntity: ThematicEntity,
        thematicEntityList: MutableList<ThematicEntity>
    ) {
        NormalUtil.showDialog(
            getContext(),
            "提醒",
            "您确定要删除该专题吗？",
            "确定",
            {
                // The entry is removed from the list passed in and the whole remaining list is
                // saved; refreshList then reads it back from settings.
                thematicEntityList.remove(thematicEntity)
                AppSettings.setMySubject(JsonUtils.toJson(thematicEntityList))
                NormalUtil.showToast(getContext(), "删除成功")
                refreshList()
            },
            "取消",
            null
        )
    }

    fun setUploadListener(listener: UploadListener?) {
        this.uploadListener = listener
    }


    interface UploadListener {
        fun onUpload()
    }


    companion object Factory {
        /**
         * Separate request codes let onActivityResult tell a detail-screen return from an
         * edit-screen return.
         */
        private const val reqCodeCreate = 30977
        private const val reqCodeEditMySubject = 30978
        private const val argIsLocal = "arg.is.local.name"

        @JvmStatic
        fun newInstance(isLocal: Boolean): ThematicListOfMineFragment {
            val fragment = ThematicListOfMineFragment()
            val bundle = Bundle()
            // The mode travels in the arguments so that onCreate can read it back.
            bundle.putBoolean(argIsLocal, isLocal)
            fragment.arguments = bundle
            return fragment
        }

    }
}
