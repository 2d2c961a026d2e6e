/*
 * Lists who tipped a topic or other item, fetched page by page from a POST endpoint keyed by the
 * item id and type, with pull-to-refresh and load-more driven through a quick adapter. pageIndex
 * is the shared cursor: initView and refreshList reset it to 1, loadNextPage advances it, and the
 * callbacks read it to choose between replacing and appending rows, and to roll it back when a
 * later page fails. When the launcher passed a positive system reward, page 1 starts with a
 * synthetic row for it, in both the success and the error path.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callback2.JsonCallback
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.http.entity.BaseDataEntity
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicRewardRecordEntity
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeBinding
import com.norvinor.market.main.adapter.RewardRecordListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import model.HttpResponse
import net2.HttpRequestFactory
import ui.titlebar.TitleBarHelper

class TopicRewardRecordActivity : BaseActivity<BaseViewModel, AbcLayoutTitleListWithSwipeBinding>() {

    /**
     * Missing extras fall back to type 1, id 0 and a system reward of 0; a reward of 0 suppresses
     * the synthetic row, and the three-argument starter never sets it.
     */
    private val rewardType by lazy { intent.getIntExtra("type", TYPE_TOPIC) }
    private val topicId by lazy { intent.getLongExtra("TOPIC_ID", 0L) }
    private val systemReward by lazy { intent.getIntExtra("TOPIC_SYSTEM_REWARD", 0) }
    private var pageIndex = 1
    private val rewardAdapter by lazy { RewardRecordListAdapter() }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null

    override fun initView(savedInstanceState: Bundle?) {
        TitleBarHelper(this).updateTitle("打赏记录", false)
        mBinding.swipeRefreshPagerLayout.isEnabled = true
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener { refreshList() }

        val recyclerView = mBinding.recyclerView
        recyclerView.setVerticalLayout()
        recyclerView.setPadding(0, recyclerView.getDimensionSize(R.dimen.dp_15), 0, 0)
        rewardAdapter.bindToRecyclerView(recyclerView)
        rewardAdapter.setOnItemClickListener(::openUserInfo)
        rewardAdapter.setOnLoadMoreListener(::loadNextPage, mBinding.recyclerView)

        pageIndex = 1
        loadRewardRecords()
    }

    private fun refreshList() {
        pageIndex = 1
        loadRewardRecords()
    }

    /**
     * The synthetic system row carries userId "0", and unparsable ids or an out-of-range position
     * also fall back to 0, so none of them opens a profile.
     */
    private fun openUserInfo(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val userId = try {
            rewardAdapter.data[position].userId.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        }
        if (userId > 0L) {
            UserInfoActivity.startActivity(this, userId)
        }
    }

    /**
     * Advanced before the request; the error path decrements it again, so a retried load-more asks
     * for the same page.
     */
    private fun loadNextPage() {
        pageIndex++
        loadRewardRecords()
    }

    private fun loadRewardRecords() {
        // The full-screen loading state is shown only for a first page that pull-to-refresh is not
        // already indicating.
        if (!mBinding.swipeRefreshPagerLayout.isRefreshing && pageIndex == 1) {
            mBinding.swipeRefreshPagerLayout.showLoading()
        }
        HttpRequestFactory.createPostRequest("gameHomeUrlInfo/RewardLog.aspx", this)
            .D("ExId", topicId)
            .C("TypeId", rewardType)
            .C("Page", pageIndex)
            .d(object : JsonCallback<BaseDataEntity>(this, BaseDataEntity::class.java) {
                // Also reached from onSuccess when page 1 came back empty. On page 1 with a system
                // reward the list is just that row and loading ends; on page 1 without one the
                // empty tip shows; on later pages the page number is rolled back and load-more is
                // marked failed.
                override fun onError(response: HttpResponse<BaseDataEntity>?) {
                    val rewardList = ArrayList<TopicRewardRecordEntity>()
                    // The first page starts with the system reward, if there is one
                    if (pageIndex == 1 && systemReward > 0) {
                        val rewardRecordEntity = TopicRewardRecordEntity()
                        rewardRecordEntity.userId = "0"
                        rewardRecordEntity.nickname = "系统打赏金币"
                        rewardRecordEntity.amount = "" + systemReward
                        rewardList.add(rewardRecordEntity)
                    }
                    if (!rewardList.isEmpty()) {
                        rewardAdapter.setNewData(rewardList)
                        rewardAdapter.loadMoreEnd()
                        mBinding.swipeRefreshPagerLayout.showSuccess()
                    } else if (pageIndex == 1) {
                        mBinding.swipeRefreshPagerLayout.showEmptyTip("暂无玩家打赏记录")
                    } else {
                        pageIndex--
                        rewardAdapter.loadMoreFail()
                    }
                }

                override fun onSuccess(response: HttpResponse<BaseDataEntity>) {
                    val rewardList = ArrayList<TopicRewardRecordEntity>()
                    if (pageIndex == 1 && systemReward > 0) {
                        val rewardRecordEntity = TopicRewardRecordEntity()
                        rewardRecordEntity.userId = "0"
                        rewardRecordEntity.nickname = "系统打赏金币"
                        rewardRecordEntity.amount = "" + systemReward
                        rewardList.add(rewardRecordEntity)
                    }
                    // A parse failure is only logged, leaving the list with whatever rows were
                    // added above.
                    val data = response.body()?.data
                    if (data != null) {
                        try {
                            val list = JsonUtils.fromJsonList(data.toJSONString(), TopicRewardRecordEntity::class.java)
                            if (list != null) {
                                rewardList.addAll(list)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Handing off to onError makes an empty first page show the empty tip; with a
                    // system reward the list is never empty at this point.
                    if (pageIndex == 1 && rewardList.isEmpty()) {
                        onError(response)
                    } else {
                        if (pageIndex == 1) {
                            rewardAdapter.setNewData(rewardList)
                        } else {
                            rewardAdapter.addData(rewardList)
                        }
                        // The size includes the synthetic row, so with a page size of 10, nine
                        // fetched records plus the system row give 10 and keep load-more open,
                        // while nine records alone end it. A missing or non-numeric page size
                        // gives 0, which size can never be below, so this check never ends
                        // load-more.
                        val size = rewardList.size
                        val pageSizeString = response.body().pageSizeString
                        val pageSize = pageSizeString?.toIntOrNull() ?: 0
                        if (size < pageSize) {
                            rewardAdapter.loadMoreEnd()
                        } else {
                            rewardAdapter.loadMoreComplete()
                        }
                        mBinding.swipeRefreshPagerLayout.showSuccess()
                    }
                }
            })
    }

    companion object {

        /**
         * Values passed as the type extra and sent as TypeId with each request.
         */
        const val TYPE_TOPIC = 1
        const val TYPE_ARCHIVE = 2
        const val TYPE_SHARING = 3
        const val TYPE_EMU_UP = 4

        fun startActivity(context: Context, type: Int, topicId: Long) {
            val intent = Intent(context, TopicRewardRecordActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("TOPIC_ID", topicId)
            context.startActivity(intent)
        }

        /**
         * Use this overload to include a system reward; a value of 0 or less adds no synthetic
         * row.
         */
        fun startActivity(context: Context, type: Int, topicId: Long, reward: Int) {
            val intent = Intent(context, TopicRewardRecordActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("TOPIC_ID", topicId)
            intent.putExtra("TOPIC_SYSTEM_REWARD", reward)
            context.startActivity(intent)
        }

    }
}
