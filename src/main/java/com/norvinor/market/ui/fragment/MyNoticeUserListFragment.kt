/*
 * Shows a paged list of the users that one user follows, with pull-to-refresh, a retry view and
 * load-more. Every load goes through loadUserList. It resolves which user to ask about, drops a
 * call while another is still running, and then either replaces the list on a first page or
 * appends to it. currentPage comes from the server's answer, so load-more asks for the page after
 * the one last received.
 */
package com.norvinor.market.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activities.AppSettings
import app.api.UserApi
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.adapter.FollowUserListAdapter
import kotlinx.coroutines.launch

/**
 * Lists the users one user follows. targetUserId 0 means the signed-in user, resolved on each load.
 */
class MyNoticeUserListFragment : Fragment() {

    /**
     * A value of 0 or less means the signed-in user. The id is carried across re-creation through
     * the saved state.
     */
    private var targetUserId = 0L
    private var currentPage = 1
    /**
     * True while a request is running. Any load started in the meantime is dropped, including a
     * pull-to-refresh.
     */
    private var isLoading = false
    private val adapter by lazy { FollowUserListAdapter() }
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var emptyView: EmptyView
    private lateinit var refreshView: View

    /** Call before the fragment resumes. */
    fun setTargetUserId(targetUserId: Long) {
        this.targetUserId = targetUserId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A saved id replaces the value set before re-creation; when the key is missing, the
            // current value is kept as the default.
            targetUserId = savedInstanceState.getLong("targetUserId", targetUserId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("targetUserId", targetUserId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.item_p2rlv_r_for_follow_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout = view.findViewById(R.id.p2rlv)
        refreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor())
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE)
        refreshLayout.setOnRefreshListener { loadUserList(1, true) }
        refreshView = view.findViewById(R.id.refreshView)
        refreshView.setOnClickListener { loadUserList(1, true) }
        emptyView = view.findViewById(R.id.emptyView)
        emptyView.setText("还没有关注的人")
        val recyclerView = view.findViewById<RecyclerView>(R.id.rlv_list)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.followType = 0
        adapter.bindToRecyclerView(recyclerView)
        // Load-more asks for the page after the last one the server confirmed.
        adapter.setOnLoadMoreListener({ loadUserList(currentPage + 1, false) }, recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 on every resume so follows changed elsewhere show up.
        loadUserList(1, false)
    }

    private fun loadUserList(page: Int, isPullRefresh: Boolean) {
        // When both ids are 0 or less nothing is requested, and isLoading stays false.
        val userId = if (targetUserId > 0) targetUserId else AppSettings.getUserIdNumber()
        if (userId <= 0 || isLoading) return
        isLoading = true
        // Only first-page loads touch the spinner and hide the empty and retry views. The load on
        // resume passes false, so no spinner appears.
        if (page <= 1) {
            refreshLayout.isRefreshing = isPullRefresh
            emptyView.visibility = View.INVISIBLE
            refreshView.visibility = View.INVISIBLE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception from the call is handled the same way as a failed reply.
            val data = try {
                UserApi.getMyFollowList(page, userId).await()
            } catch (e: Exception) {
                null
            }
            isLoading = false
            refreshLayout.isRefreshing = false
            if (data == null || !data.isResponseSuccess) {
                data?.message?.let { EventManager.getInstance().sendToastEvent(it) }
                // A failed first page shows the retry view, and a failed later page marks
                // load-more as failed in the adapter.
                if (page <= 1) refreshView.visibility = View.VISIBLE else adapter.loadMoreFail()
                return@launch
            }
            currentPage = data.getPageIndex()
            val list = data.data.orEmpty()
            // The reply's isFirstPage decides between replacing and appending, not the page that
            // was requested.
            if (data.isFirstPage) {
                emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                adapter.setNewData(list)
            } else {
                adapter.addData(list)
            }
            // When the server reports no next page, loadMoreEnd stops further load-more requests.
            if (data.hasNextPage()) adapter.loadMoreComplete() else adapter.loadMoreEnd()
        }
    }
}
