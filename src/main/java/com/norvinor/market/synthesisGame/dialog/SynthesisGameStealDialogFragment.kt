package com.norvinor.market.synthesisGame.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils.fromJson
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogSynthesisGameStealBinding
import com.norvinor.market.synthesisGame.adapter.SynthesisGameStealListAdapter
import com.norvinor.market.synthesisGame.adapter.SynthesisGameStealLogListAdapter
import com.norvinor.market.synthesisGame.bean.SGRankBean
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.core.BottomPopupView
import net2.HttpRequestFactory
import com.lxj.xpopup.XPopup

/**
 * Bottom popup with two tabs that both use one endpoint: tab 0 lists players to steal from, and
 * tab 1 lists log messages. Each tab has its own adapter and page counter. A tab loads only when
 * it is opened while its adapter is empty, and later pages come from the adapter's load-more
 * callback. Create it through show() so XPopup hosts it; onCreate then makes the first request.
 */
@SuppressLint("ViewConstructor")
class SynthesisGameStealDialogFragment constructor(
    context: Context,
    private var gameUserId: Int,
    private var gameUserLeve: Int,
    private var isShowMessage: Boolean
) : BottomPopupView(context) {

    /**
     * Selected tab: 0 is the steal list and 1 is the log. onCreate sets it before the first
     * request, and the click handlers compare against it so tapping the current tab does nothing.
     */
    private var tabIndex = 0

    /**
     * Lazy, so the binding is made from popupImplView only on first use in onCreate, after the
     * popup has inflated the layout named by getImplLayoutId.
     */
    private val binding by lazy {
        DialogSynthesisGameStealBinding.bind(popupImplView)
    }

    private val stealAdapter by lazy {
        SynthesisGameStealListAdapter(context, null)
    }
    /**
     * Page sent with the next steal request. It is raised before a load-more request and lowered
     * again in onResult if that page fails, so a retry asks for the same page.
     */
    private var stealPage = 1

    private val logAdapter by lazy {
        SynthesisGameStealLogListAdapter(context, null)
    }
    /**
     * Same role as stealPage, for the log tab.
     */
    private var logPage = 1

    /**
     * Loaded once and reused by every showLoading call.
     */
    private val loadingAnimation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.loading_anim)
    }

    override fun onCreate() {
        super.onCreate()
        // Switching to the steal tab requests data only if its adapter is still empty, so rows
        // already loaded are kept when flipping between tabs.
        binding.stealTextView.setOnClickListener {
            if (tabIndex == 0) return@setOnClickListener
            tabIndex = 0
            updateTabUi()
            binding.stealSwipeRefreshPagerLayout.isVisible = true
            binding.logSwipeRefreshPagerLayout.isVisible = false

            if ( stealAdapter.data.isEmpty()) {
                stealPage = 1
                // Uses the full-screen loading view rather than the refresh indicator, because
                // requestStealList is called here without refresh.
                showLoading()
                requestStealList()
            }
        }
        binding.logTextView.setOnClickListener {
            if (tabIndex == 1) return@setOnClickListener
            tabIndex = 1
            updateTabUi()
            binding.stealSwipeRefreshPagerLayout.isVisible = false
            binding.logSwipeRefreshPagerLayout.isVisible = true
            if ( logAdapter.data.isEmpty()) {
                logPage = 1
                showLoading()
                requestLogList()
            }
        }

        // isShowMessage opens the dialog on the log tab. It must be set before updateTabUi and the
        // first request below, which both read tabIndex.
        if (isShowMessage) {
            tabIndex = 1
        }

        // Listeners and adapters are bound before the first request so that its callback can fill
        // the adapters.
        initStealView()
        bindLogView()
        updateTabUi()

        // The first load hides the content behind the loading view, and hideLoading in either
        // callback shows it again.
        showLoading()
        if (tabIndex == 0) {
            requestStealList()
        } else {
            requestLogList()
        }
    }

    private fun bindLogView() {
        binding.logSwipeRefreshPagerLayout.isEnabled = true
        // Refresh resets to page 1 and passes refresh = true so requestLogList shows the layout's
        // own refresh indicator.
        binding.logSwipeRefreshPagerLayout.setOnRefreshListener {
            logPage = 1
            requestLogList(refresh = true)
        }
        binding.logRecyclerview.setVerticalLayout()
        logAdapter.bindToRecyclerView(binding.logRecyclerview)
        // The adapter calls this when the list reaches its end while load-more is enabled. The
        // page is raised first so the request asks for the next page.
        logAdapter.setOnLoadMoreListener({
            logPage ++
            requestLogList()
        }, binding.logRecyclerview)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_synthesis_game_steal
    }

    private fun initStealView() {
        binding.stealSwipeRefreshPagerLayout.setOnRefreshListener {
            stealPage = 1
            requestStealList(refresh = true)
        }
        binding.stealRecyclerview.setVerticalLayout()
        stealAdapter.bindToRecyclerView(binding.stealRecyclerview)
        stealAdapter.setOnLoadMoreListener({
            stealPage ++
            requestStealList()
        }, binding.stealRecyclerview)
    }

    /**
     * Posts Level, page and UserId and fills stealAdapter from the reply. A response pageIndex of
     * 1 or below replaces the data, and higher indexes append to it. On failure the page counter
     * is rolled back.
     */
    private fun requestStealList(refresh: Boolean = false) {
        AppLogger.info("requestStealListData index=$stealPage")

        // Only a refresh of page 1 shows the refresh indicator; a load-more request relies on the
        // adapter's footer instead.
        if (stealPage == 1 && refresh) {
            binding.stealSwipeRefreshPagerLayout.showRefreshLoading()
        }

        HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/StealList.aspx", context)
            .C("Level", gameUserLeve)
            .C("page", stealPage)
            .C("UserId", gameUserId)
            .d(object : BaseBodyCallback<SGRankBean>() {
                override fun onSuccess(bodyEntity: BaseBodyEntity<SGRankBean>) {
                    hideLoading()
                    if (0 == bodyEntity.code) {
                        val list = bodyEntity.body?.data
                        AppLogger.info("list=" + JsonUtils.toJson(list))
                        AppLogger.info("index=" + bodyEntity.pageIndex)
                        // An empty first page clears the list, ends load-more and shows the empty
                        // tip. An empty later page keeps the current rows and only ends load-more.
                        if (list.isNullOrEmpty()) {
                            AppLogger.info("list.isNullOrEmpty() ")
                            if (bodyEntity.pageIndex <= 1) {
                                AppLogger.info("list==1")
                                stealAdapter.run {
                                    setNewData(null)
                                    loadMoreEnd(true)
                                    setEnableLoadMore(false)
                                }
                                binding.stealSwipeRefreshPagerLayout.showEmptyTip("\u6682\u65e0\u53ef\u5077\u53d6\u7684\u73a9\u5bb6")
                            } else {
                                AppLogger.info("list>=1")
                                binding.stealSwipeRefreshPagerLayout.showSuccess()
                                stealAdapter.run{
                                    loadMoreEnd()
                                    setEnableLoadMore(false)
                                }
                            }
                            return
                        }
                        // A short page means there is no more data. Example: with pageSize 20, a
                        // page of 12 items calls loadMoreEnd and disables load-more, while exactly
                        // 20 keeps load-more on so the next scroll asks for page+1. The count is
                        // taken before the current user's row is removed below.
                        if (list.size < bodyEntity.pageSize) {
                            stealAdapter.run{
                                loadMoreEnd()
                                setEnableLoadMore(false)
                            }
                        } else {
                            stealAdapter.run{
                                loadMoreComplete()
                                setEnableLoadMore(true)
                            }
                        }
                        // The current user is not offered as a steal target
                        var targetIndex = -1
                        // Records the index of the last item whose userId matches gameUserId, so
                        // at most one row is removed.
                        list.forEachIndexed{ index, item ->
                            if (item.userId.toInt() == gameUserId){
                                targetIndex = index
                            }
                        }
                        if (targetIndex != -1){
                            list.removeAt(targetIndex)
                        }
                        // Uses the server's pageIndex, not stealPage, to choose between replacing
                        // and appending.
                        if (bodyEntity.pageIndex <= 1) {
                            stealAdapter.setNewData(list)
                        } else {
                            stealAdapter.addData(list)
                        }
                        binding.stealSwipeRefreshPagerLayout.showSuccess()
                    } else {
                        // A nonzero code goes through the same path as a failed request.
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }
                // Also reached from onSuccess for nonzero codes. Example: if stealPage 3 fails, it
                // goes back to 2 and the adapter shows a load-more failure; the next load-more
                // raises it to 3 again. On page 1 the whole layout shows the network error state
                // instead.
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<SGRankBean>?) {
                    hideLoading()
                    AppLogger.info("error")
                    NormalUtil.showToast(context, message)
                    if (stealPage > 1) {
                        stealPage--
                        stealAdapter.loadMoreFail()
                    } else {
                        binding.stealSwipeRefreshPagerLayout.showNetError()
                    }
                }

                // Serialises the parsed response object back to a JSON string and maps it to
                // SGRankBean with fromJson.
                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): SGRankBean? {
                    val jsonString = parseObject.toJSONString()
                    if (jsonString != null) {
                        AppLogger.info("convertData   is null")
                        return fromJson(jsonString, SGRankBean::class.java)
                    } else {
                        AppLogger.info("convertData  null")
                    }
                    return null;
                }
            })
    }

    /**
     * Same endpoint as requestStealList, but with Act set to Log and no Level. No row is filtered
     * out of the reply.
     */
    private fun requestLogList(refresh: Boolean = false) {
        if (logPage == 1 && refresh) {
            binding.logSwipeRefreshPagerLayout.showRefreshLoading()
        }

        HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/StealList.aspx", context)
            .E("Act","Log")
            .C("page", logPage)
            .C("UserId", gameUserId)
            .d(object : BaseBodyCallback<SGRankBean>() {
                override fun onSuccess(bodyEntity: BaseBodyEntity<SGRankBean>) {
                    hideLoading()
                    if (0 == bodyEntity.code) {
                        val list = bodyEntity.body?.data
                        if (list.isNullOrEmpty()) {
                            if (bodyEntity.pageIndex <= 1) {
                                logAdapter.run {
                                    setNewData(null)
                                    loadMoreEnd(true)
                                    setEnableLoadMore(false)
                                }
                                binding.logSwipeRefreshPagerLayout.showEmptyTip("\u6682\u65e0\u53ef\u6d88\u606f")
                            } else {
                                binding.logSwipeRefreshPagerLayout.showSuccess()
                                logAdapter.run{
                                    loadMoreEnd()
                                    setEnableLoadMore(false)
                                }
                            }
                            return
                        }
                        // Here the rows are set before the load-more state is updated. With no
                        // filtering, the short-page check compares the server's full item count
                        // against pageSize.
                        if (bodyEntity.pageIndex <= 1) {
                            logAdapter.setNewData(list)
                        } else {
                            logAdapter.addData(list)
                        }
                        binding.logSwipeRefreshPagerLayout.showSuccess()
                        if (list.size < bodyEntity.pageSize) {
                            logAdapter.run{
                                loadMoreEnd()
                                setEnableLoadMore(false)
                            }
                        } else {
                            logAdapter.run{
                                loadMoreComplete()
                                setEnableLoadMore(true)
                            }
                        }
                    } else {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }

                // Same rollback as the steal tab: a failed later page lowers logPage and marks
                // load-more as failed, and a failed first page shows the network error.
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<SGRankBean>?
                ) {
                    hideLoading()
                    NormalUtil.showToast(context, message)
                    if (logPage > 1) {
                        logPage--
                        logAdapter.loadMoreFail()
                    } else {
                        binding.logSwipeRefreshPagerLayout.showNetError()
                    }
                }

                // Same mapping as in the steal callback, without logging.
                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): SGRankBean? {
                    val jsonString = parseObject.toJSONString()
                    if (jsonString != null) {
                        return fromJson(jsonString, SGRankBean::class.java)
                    }
                    return null;
                }
            })
    }

    /**
     * Called at the start of every callback, so the loading view is cleared whatever the result
     * is.
     */
    private fun hideLoading() {
        binding.loadingView.ivLoading.clearAnimation()
        binding.loadingView.root.isVisible = false
        binding.contentView.isVisible = true
    }

    /**
     * Hides the content while the animation runs. hideLoading must follow, or the content stays
     * hidden.
     */
    private fun showLoading() {
        binding.loadingView.root.isVisible = true
        binding.loadingView.ivLoading.startAnimation(loadingAnimation)
        binding.contentView.isVisible = false;
    }

    /**
     * Derives the tab text colours, the title background and which list layout is visible from
     * tabIndex alone.
     */
    private fun updateTabUi() {
        if (tabIndex == 0) {
            binding.stealTextView.setTextColor(Color.parseColor("#ffffff"))
            binding.logTextView.setTextColor(Color.parseColor("#FFDAFFA2"))
            binding.titleBackgroundView.setBackgroundResource(R.drawable.bg_for_synthesis_game_steal_dialog_left)
            binding.stealSwipeRefreshPagerLayout.isVisible = true
            binding.logSwipeRefreshPagerLayout.isVisible = false
        } else {
            binding.logTextView.setTextColor(Color.parseColor("#ffffff"))
            binding.stealTextView.setTextColor(Color.parseColor("#FFDAFFA2"))
            binding.titleBackgroundView.setBackgroundResource(R.drawable.bg_for_synthesis_game_steal_dialog_right)
            binding.stealSwipeRefreshPagerLayout.isVisible = false
            binding.logSwipeRefreshPagerLayout.isVisible = true
        }
    }

    /**
     * One listener is passed to both adapters, so it receives steal actions from either tab.
     * Because the adapters are lazy and need only context, this works even before onCreate.
     */
    fun setOnStealListener(onStealListener: SynthesisGameStealListAdapter.OnStealListener) {
        stealAdapter.setOnStealListener(onStealListener)
        logAdapter.setOnStealListener(onStealListener)
    }

    companion object {
        /**
         * Creates the popup, lets a back press or an outside touch dismiss it, shows it, and
         * returns it so the caller can attach a steal listener.
         */
        fun show(
            context: Context,
            gameUserId: Int,
            gameUserLeve: Int,
            isShowMessage: Boolean
        ): SynthesisGameStealDialogFragment {
            val fragment = SynthesisGameStealDialogFragment(context, gameUserId, gameUserLeve, isShowMessage)
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(fragment)
                .show()
            return fragment;
        }
    }
}
