/*
 * Shows the signed-in user's VIP pay records as a paged, pull-to-refresh list. initView sets up
 * the swipe layout and the list, then asks the view model for the first page. Scrolling to the end
 * asks for the next page, and tapping the error page asks for the first page again. The observer
 * puts each page it receives into the adapter and sets whether more pages can load.
 */
package com.norvinor.market.handheld.ui.vip.records

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldAbcLayoutBottommenuListStatusPagerBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.ui.adapter.VipPayRecordAdapter
import com.norvinor.market.handheld.ui.widget.HandheldSwipeRefreshPagerLayout
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.util.LoginUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import resources.getColor

class VipPayRecordsActivity : BaseHandheldActivity<VipReceiveRecordsViewModel, HandheldAbcLayoutBottommenuListStatusPagerBinding>() {

    companion object {
        fun startActivity(context: Context) {
            // 登录后再打开页面
            LoginUtil.checkLogin(context, alreadyLoginBlock = {
                val intent = Intent(context, VipPayRecordsActivity::class.java)
                if (context is Application) {
                    // An Application context has no task of its own, so Android requires NEW_TASK
                    // to start an activity from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            })
        }
    }

    /**
     * Lazy, so mBinding already exists when initView first reads this field and hands it to the
     * list. Load-more passes false so that pageIndex keeps counting up instead of going back to
     * the first page.
     */
    private val payRecordAdapter by lazy {
        VipPayRecordAdapter().apply {
            // 加载更多事件
            setOnLoadMoreListener({
                mViewModel.loadRecords(false)
            }, mBinding.recyclerView)
        }
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
    }

    override fun getPaddedViews(): Array<View> {
        return arrayOf(mBinding.recyclerView)
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            // 公共控件的初始化
            swipeRefreshLayout.apply {
                setBackgroundColor(getColor(R.color.color_background_handheld))
                // Passing true resets paging, so a retry always starts again from the first page.
                setOnPageErrorClickListener {
                    // 异常页面点击事件,一般进行重试
                    mViewModel.loadRecords(true)
                }
            }
            recyclerView.apply {
                layoutManager = TvLinearLayoutManager(this@VipPayRecordsActivity)
                // Adds spacing from dimension resources: 30 before the first item, 50 after the
                // last, and 10 between items.
                setupOffsetDecoration {
                    setMainStartEdgeSpaceRes(R.dimen.dp_30_handheld)
                    setMainEndEdgeSpaceRes(R.dimen.dp_50_handheld)
                    setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                }
                adapter = payRecordAdapter
            }
        }
        // 主动加载数据
        mViewModel.loadRecords(true)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // A null entity is ignored. A first page replaces the whole list, so a refresh removes
        // rows from earlier pages. A later page is appended, and if its data is null the list
        // stays as it was.
        mViewModel.recordsLiveData.observe(this) { recordsEntity ->
            recordsEntity?.let { entity ->

                if (entity.isFirstPage) {
                    // 第一页，替换列表
                    payRecordAdapter.setNewData(entity.data)
                } else {
                    // 不是第一页，追加列表
                    entity.data?.let {
                        payRecordAdapter.addData(it)
                    }
                }

                // 加载更多处理
                if (entity.hasNextPage()) {
                    // More pages remain, so load-more is re-armed and the next scroll to the end
                    // calls loadRecords(false).
                    payRecordAdapter.loadMoreComplete()
                } else {
                    // No next page, so load-more stops; true hides the end-of-list footer.
                    payRecordAdapter.loadMoreEnd(true)
                }
            }
        }
    }
}
