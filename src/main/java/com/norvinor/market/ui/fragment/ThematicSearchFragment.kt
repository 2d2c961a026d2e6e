/*
 * Shows a paged list of subjects in a RecyclerView. The list is filled from one of four sources
 * picked by the "search_subject_data_from" argument: the user's own albums, favorite albums, a
 * local history query, or a keyword search. The three remote sources all post to the same
 * AlbumList endpoint. search, pull-to-refresh and load-more all go through loadPage, which
 * dispatches on dataSource. Each remote callback writes the server's page number and a last-page
 * flag back into fields that the next load-more reads. Tapping a row opens the detail screen,
 * while the add button returns the chosen subject to the calling activity as a result and closes
 * it.
 */
package com.norvinor.market.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.AppSettings
import app.activities.BackgroundExecutor
import app.callback2.ErrorToastCallback
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.database.HistorySubjectDao
import com.norvinor.market.data.entity.SubjectListEntity
import com.norvinor.market.databinding.FragmentArticleListBinding
import com.norvinor.market.databinding.IncludeStateRefreshRvBinding
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity
import com.norvinor.market.ui.adapter.SubjectAdapter
import com.norvinor.market.ui.widget.DividerLine
import com.norvinor.market.util.ui.activity.BaseBindingFragment
import com.chinalwb.are.model.SubjectItem
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import java.io.IOException

class ThematicSearchFragment : BaseBindingFragment<FragmentArticleListBinding>() {
    
    /**
     * Holds the last page number the server reported, not the one requested; load-more asks for
     * this value plus one.
     */
    private var pageIndex = 1
    /**
     * Backing value for keyword, which only reads and writes it; every remote request sends it as
     * Key, and the local source passes it to the history query.
     */
    private var keyword_IMPL = ""
    private var keyword: String
        get() = keyword_IMPL
        set(value) {
            keyword_IMPL = value
        }
    
    /**
     * Selects the loader in loadPage: 1 is own albums, 2 is favorites, 3 is local history, and any
     * other value is keyword search; it is read once from the arguments in initView.
     */
    private var dataSource = 0
    
    private var searchType = 1

    /**
     * Set after each successful remote page that held fewer rows than the page size; onLoadMore
     * then ends paging instead of sending a request.
     */
    private var noMoreData = false

    private var isShareForChat = false
    
    /**
     * Stays null until initViews binds it; search and every callback reach views only through null
     * checks, so they touch no views if binding never happened.
     */
    private var includeBinding: IncludeStateRefreshRvBinding? = null
    
    /**
     * The adapter is built on first use inside initViews, so the listeners are attached to the
     * same instance the callbacks later fill.
     */
    private val subjectAdapterLazy = lazy { SubjectAdapter(true) }
    private val subjectAdapter: SubjectAdapter
        get() = subjectAdapterLazy.value

    override fun initView(view: View) {
        // Missing arguments fall back to the same defaults as missing keys: 1, 0 and false.
        searchType = arguments?.getInt("search_type", 1) ?: 1
        dataSource = arguments?.getInt("search_subject_data_from", 0) ?: 0
        isShareForChat = arguments?.getBoolean("IS_SHARE_FOR_CHAT", false) ?: false

        initViews()
        search()
    }

    private fun initViews() {
        // Binds the include layout to the fragment binding's root view; if there is no fragment
        // binding, setup stops here and the list stays unconfigured.
        includeBinding = getBinding()?.let { IncludeStateRefreshRvBinding.bind(it.root) } ?: return
        val binding = includeBinding ?: return
        
        binding.rv.layoutManager = LinearLayoutManager(hostActivity)
        binding.pageStateLayout.setEmptyViewText("暂无相关专题")
        // Color 0 is fully transparent in ARGB, so rows are separated by blank spacing of size 15,
        // also drawn above the first row.
        binding.rv.addItemDecoration(
            DividerLine.Builder(hostActivity)
                .setColor(0)
                .setDrawFirst(true)
                .setSize(15f)
                .build()
        )
        
        // A pull-down reloads page 1 of the current source without showing the full-screen loading
        // view.
        binding.refreshLayout?.setOnRefreshListener { onRefresh() }
        
        subjectAdapter.setShowShare(isShareForChat)
        subjectAdapter.bindToRecyclerView(binding.rv)
        // Load-more requests from the adapter go through onLoadMore, which checks noMoreData
        // before any request is made.
        subjectAdapter.setOnLoadMoreListener({ onLoadMore() }, binding.rv)
        // The null check keeps a click with no item at that position from opening the detail
        // screen.
        subjectAdapter.setOnItemClickListener { adapter, _, position ->
            val subjectEntity = subjectAdapter.getItem(position)
            if (subjectEntity != null) {
                ThematicDetailActivity.startActivity(hostActivity, subjectEntity)
            }
        }
        subjectAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The add button turns the row into a SubjectItem carrying only its id and title,
                // and hands it back to whoever started the host activity.
                R.id.btn_add -> {
                    val entitySubject = subjectAdapter.getItem(position)
                    if (entitySubject != null) {
                        activity?.let { act ->
                            val subjectItem = SubjectItem(entitySubject.subjectId, entitySubject.title)
                            act.setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("result_subject", subjectItem)
                            })
                            // Finishing right after setResult delivers the result to the caller;
                            // if the fragment has no activity, nothing happens.
                            act.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Defaults to the current keyword, so search() with no argument reruns the last query. It
     * restarts at page 1 every time and, unlike refresh, shows the loading state.
     */
    fun search(key: String = keyword) {
        keyword = key
        includeBinding?.pageStateLayout?.showLoading()
        loadPage(1)
    }

    private fun onRefresh() {
        loadPage(1)
    }

    /**
     * Example: if page 3 arrives with 20 rows and the page size is 20, noMoreData stays false and
     * the next call requests page 4; if page 3 had 12 rows, paging ends here.
     */
    private fun onLoadMore() {
        if (noMoreData) {
            subjectAdapter.loadMoreEnd()
            return
        }
        loadPage(pageIndex + 1)
    }

    /**
     * The local source ignores page, because it loads all matches at once.
     */
    private fun loadPage(page: Int) {
        // 1: 我的专题, 2: 收藏的专题, 3: 本地数据库, 其他: 关键词搜索
        when (dataSource) {
            1 -> requestMyAlbumPage(page)
            2 -> requestMyFavoritePage(page)
            3 -> loadLocalSubjects()
            else -> requestSearchPage(page)
        }
    }

    private fun loadLocalSubjects() {
        // HistorySubjectDao.query runs on the executor thread and uses keyword as it is when the
        // task runs.
        BackgroundExecutor.getInstance().execute {
            val list = HistorySubjectDao.query(keyword)
            // 切回主线程更新 UI
            AppApplication.getInstance().mainHandler?.post {
                includeBinding?.refreshLayout?.isRefreshing = false
                includeBinding?.pageStateLayout?.showContent()
                // Calls showContent first and then showEmpty for a null or empty list, so the
                // empty text set in initViews appears.
                if (list.isNullOrEmpty()) {
                    includeBinding?.pageStateLayout?.showEmpty()
                }
                subjectAdapter.setNewData(list)
                // All local rows arrive in one batch, so paging is ended right away.
                subjectAdapter.loadMoreEnd()
            }
        }
    }


    /**
     * The keyword search sends only Page and Key, with no user id or Act.
     */
    private fun requestSearchPage(page: Int) {
        val request = HttpRequestFactory.createPostRequest(
            "gameHomeUrlInfo/AlbumList.aspx",
            hostActivity
        )
            .params("Page", page)
            .params("Key", keyword)
        request.execute(object : ErrorToastCallback<SubjectListEntity>(hostActivity) {
            override fun onError(response: HttpResponse<SubjectListEntity>?) {
                super.onError(response)
                // super shows the error toast; the list state is then updated only if views are
                // bound.
                val binding = includeBinding ?: return
                subjectAdapter.loadMoreFail()
                // A failed first page has nothing to fall back on, so the whole page shows the
                // error view. A failed later page only marks load-more as failed and keeps the
                // rows already shown.
                if (page == 1) {
                    binding.pageStateLayout.showError()
                }
            }

            // Clears the pull-to-refresh spinner once the request completes.
            override fun onAfterFinish() {
                includeBinding?.refreshLayout?.isRefreshing = false
            }

            override fun onSuccess(response: HttpResponse<SubjectListEntity>) {
                // A null body, which convertResponse returns when there is no body text, leaves
                // the screen unchanged.
                val entity = response.body() ?: return
                val binding = includeBinding ?: return
                // Only code 0 counts as success; any other code is handled like a network failure.
                if (entity.code == 0) {
                    // pageIndex is taken from the response, so load-more continues from the page
                    // the server says it sent.
                    pageIndex = entity.pageIndex
                    // For example, with pageSize 20, a page of 20 rows keeps paging on and 19 rows
                    // marks the last page. A last page that is exactly full leads to one more
                    // request that returns fewer rows.
                    noMoreData = entity.subjectList.size < entity.pageSize
                    binding.pageStateLayout.showContent()
                    // A first page replaces all rows, which also clears rows left from an earlier
                    // keyword or refresh.
                    if (entity.pageIndex <= 1) {
                        if (entity.subjectList.isEmpty()) {
                            binding.pageStateLayout.showEmpty()
                        }
                        subjectAdapter.setNewData(entity.subjectList)
                    } else {
                        // Later pages append their rows and tell the adapter this load-more round
                        // has finished.
                        subjectAdapter.addData(entity.subjectList)
                        subjectAdapter.loadMoreComplete()
                    }
                } else {
                    if (page == 1) {
                        binding.pageStateLayout.showError()
                    }
                    subjectAdapter.loadMoreFail()
                }
            }

            // Reads the raw body text and maps it to SubjectListEntity with JsonUtils; a missing
            // body gives null.
            @Throws(IOException::class)
            override fun convertResponse(response: Response): SubjectListEntity? {
                val bodyString = response.body()?.string()
                return bodyString?.let {
                    JsonUtils.fromJson(it, SubjectListEntity::class.java)
                }
            }
        })
    }

    /**
     * My-albums source: sends Act MyAlbum and the user key from AppSettings, plus Page and Key;
     * the response is handled the same way as in requestSearchPage.
     */
    private fun requestMyAlbumPage(page: Int) {
        val request = HttpRequestFactory.createPostRequest(
            "gameHomeUrlInfo/AlbumList.aspx",
            hostActivity
        )
            .params("Act", "MyAlbum")
            .params("UserId", AppSettings.getUserKey())
            .params("Page", page)
            .params("Key", keyword)
        request.execute(object : ErrorToastCallback<SubjectListEntity>(hostActivity) {
            override fun onError(response: HttpResponse<SubjectListEntity>?) {
                super.onError(response)
                val binding = includeBinding ?: return

                subjectAdapter.loadMoreFail()

                if (page == 1) {
                    binding.pageStateLayout.showError()
                }

            }

            override fun onAfterFinish() {
                includeBinding?.refreshLayout?.isRefreshing = false
            }

            override fun onSuccess(response: HttpResponse<SubjectListEntity>) {
                val entity = response.body() ?: return
                val binding = includeBinding ?: return

                if (entity.code == 0) {
                    pageIndex = entity.pageIndex
                    noMoreData = entity.subjectList.size < entity.pageSize
                    binding.pageStateLayout.showContent()

                    if (entity.pageIndex <= 1) {
                        if (entity.subjectList.isEmpty()) {
                            binding.pageStateLayout.showEmpty()
                        }
                        subjectAdapter.setNewData(entity.subjectList)
                    } else {
                        subjectAdapter.addData(entity.subjectList)
                        subjectAdapter.loadMoreComplete()
                    }
                } else {
                    if (page == 1) {
                        binding.pageStateLayout.showError()
                    }
                    subjectAdapter.loadMoreFail()
                }
            }

            @Throws(IOException::class)
            override fun convertResponse(response: Response): SubjectListEntity? {
                val bodyString = response.body()?.string()
                return bodyString?.let {
                    JsonUtils.fromJson(it, SubjectListEntity::class.java)
                }
            }
        })
    }

    /**
     * Favorites source: uses the same endpoint with Act MyFavoriteAlbum and the user key; the
     * response is handled the same way as in the other two remote loaders.
     */
    private fun requestMyFavoritePage(page: Int) {
        val request = HttpRequestFactory.createPostRequest(
            "gameHomeUrlInfo/AlbumList.aspx",
            hostActivity
        )
            .params("Page", page)
            .params("UserId", AppSettings.getUserKey())
            .params("Act", "MyFavoriteAlbum")
            .params("Key", keyword)
        request.execute(object : ErrorToastCallback<SubjectListEntity>(hostActivity) {
            override fun onError(response: HttpResponse<SubjectListEntity>?) {
                super.onError(response)
                val binding = includeBinding ?: return

                subjectAdapter.loadMoreFail()

                if (page == 1) {
                    binding.pageStateLayout.showError()
                }
            }

            override fun onAfterFinish() {
                includeBinding?.refreshLayout?.isRefreshing = false
            }

            override fun onSuccess(response: HttpResponse<SubjectListEntity>) {
                val entity = response.body() ?: return
                val binding = includeBinding ?: return
                if (entity.code == 0) {
                    pageIndex = entity.pageIndex
                    noMoreData = entity.subjectList.size < entity.pageSize
                    binding.pageStateLayout.showContent()

                    if (entity.pageIndex <= 1) {
                        if (entity.subjectList.isEmpty()) {
                            binding.pageStateLayout.showEmpty()
                        }
                        subjectAdapter.setNewData(entity.subjectList)
                    } else {
                        subjectAdapter.addData(entity.subjectList)
                        subjectAdapter.loadMoreComplete()
                    }
                } else {
                    if (page == 1) {
                        binding.pageStateLayout.showError()
                    }
                    subjectAdapter.loadMoreFail()
                }
            }

            @Throws(IOException::class)
            override fun convertResponse(response: Response): SubjectListEntity? {
                val bodyString = response.body()?.string()
                return bodyString?.let {
                    JsonUtils.fromJson(it, SubjectListEntity::class.java)
                }
            }
        })
    }
}
