/*
 * Shows a user ranking fetched with a POST request keyed by actType and sessionId. The first three
 * entries fill podium slots in a list header, the rest go to the list adapter, and the current
 * user's own total and 1-based rank fill a separate block. Arguments are read in onRestoreState
 * and initViews builds the list and header; initData and pull-to-refresh both call loadRankList,
 * whose callback feeds bindList. Whether values are sign-in days or coins depends on actType
 * equalling "Sign". Scrolling and onResume report header height and scroll offset to an optional
 * listener.
 */
package com.norvinor.market.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBodyCallback
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.getStatusBarHeight
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.TalentHallListEntity
import com.norvinor.market.data.entity.user.BaseUserEntity
import com.norvinor.market.data.entity.user.TalentHallUserEntity
import com.norvinor.market.databinding.FragmentForumRankBinding
import com.norvinor.market.databinding.FragmentForumRankHeadBinding
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.adapter.TalentHallUserAdapter
import com.norvinor.market.util.extension.loadAvatar
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import constants.UrlConstants
import net2.HttpRequestFactory
import app.activities.AppSettings

class TalentHallFragment : BaseFragment<BaseViewModel, FragmentForumRankBinding>() {
    /**
     * Receives the header's measured height and a cumulative scroll offset from
     * dispatchScrollOffset, so a host can react to how far the header has moved.
     */
    interface ScrollOffsetListener {
        fun onHeadOffsetChanged(headTotalHeight: Int, scrollOffset: Int)
    }

    companion object {
        @JvmStatic
        fun newInstance(sessionId: Int, actType: String): TalentHallFragment {
            val args = Bundle()
            args.putInt("session_id", sessionId)
            args.putString("act_type", actType)
            val fragment = TalentHallFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var actType: String = ""
    private var sessionId: Int = 0
    private var headBinding: FragmentForumRankHeadBinding? = null
    /**
     * Built on first access, so it captures whatever actType holds at that moment; actType has to
     * be restored from arguments before initViews first touches adapter.
     */
    private val adapter: TalentHallUserAdapter by lazy { TalentHallUserAdapter(actType, 4) }
    private var scrollListener: ScrollOffsetListener? = null

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Missing keys fall back to "" and 0; with no arguments bundle at all the fields keep
        // their initial values.
        arguments?.let { args ->
            actType = args.getString("act_type", "")
            sessionId = args.getInt("session_id", 0)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.swipeRefreshPagerLayout.setEnabled(true)
        val topOffset = getStatusBarHeight() + getDimensionOffset(R.dimen.action_bar_size)
        // The refresh spinner ends at twice the status bar plus action bar height, e.g. 24 + 56 =
        // 80 px gives a target of 160 px.
        binding.swipeRefreshPagerLayout.setProgressViewEndTarget(true, topOffset * 2)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setupOffsetDecoration {
            setMainEndEdgeSpaceRes(R.dimen.dp_20)
            setMainAxisSpaceRes(R.dimen.dp_20)
        }
        // Inflated with the RecyclerView as parent only for layout params, not attached;
        // headBinding is kept because bindRankHeader and dispatchScrollOffset read it later.
        headBinding = FragmentForumRankHeadBinding.inflate(layoutInflater, recyclerView, false)
        adapter.setHeaderView(headBinding!!.root)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setOnItemClickListener { adapter, view, position ->
            onRankItemClick(recyclerView, adapter, position)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                dispatchScrollOffset()
            }
        })
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initWidgetClick() {
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            onRefreshRequested()
        }
    }

    fun setScrollListener(listener: ScrollOffsetListener) {
        this.scrollListener = listener
    }

    override fun onResume() {
        super.onResume()
        // Re-dispatches on resume so the listener gets the current offset even when no scroll has
        // happened since.
        dispatchScrollOffset()
    }

    override fun initDataObserver() {

    }

    override fun initEventObserver() {
    }

    override fun initData() {
        loadRankList()
    }

    private fun bindList(listEntity: TalentHallListEntity?) {
        val list = listEntity?.data
        // A null entity, null data or empty list all clear the adapter and show the empty tip, and
        // the header and self block keep their previous contents.
        if (listEntity == null || list.isNullOrEmpty()) {
            adapter.setNewData(null)
            binding.swipeRefreshPagerLayout.showEmptyTip("还没有达人哦~")
            return
        }

        var selfRank = -1
        val userId = AppSettings.getUserId()

        // Find the current user's 1-based rank in the list
        for (i in list.indices) {
            // The entry id is turned into a string to compare it with the stored user id, so the
            // first match gives the 1-based rank and no match leaves -1.
            val id = list[i].userId.toString()
            if (userId == id) {
                selfRank = i + 1
                break
            }
        }

        // The top three live in the header, so the adapter gets items from index 3 onward: with 5
        // entries it gets 2, with 3 or fewer it gets null.
        if (list.size > 3) {
            val data = list.subList(3, list.size)
            adapter.setNewData(data)
        } else {
            adapter.setNewData(null)
        }

        binding.swipeRefreshPagerLayout.showSuccess()

        // The whole list is passed, and bindRankHeader binds only indexes 0 to 2.
        bindRankHeader(listEntity.myTotal, selfRank, list)
    }

    private fun bindRankHeader(totalNum: Int, rank: Int, userList: List<TalentHallUserEntity>) {
        val userEntity = AppApplication.getInstance().getUserEntity()

        binding.avatarImageView.loadAvatar(userEntity?.avatar)
        binding.nameView.text = userEntity?.nickName

        // totalNum is shown as sign-in days when actType is "Sign", otherwise as coins, with a
        // colour that matches.
        val hint = if (actType == "Sign") {
            java.lang.String.format("签到 %d 天", totalNum)
        } else {
            java.lang.String.format("%d金币", totalNum)
        }
        val color = if (actType == "Sign") {
            getColorCompat(R.color.color_on_surface)
        } else {
            getColorCompat(R.color.orange_ff9d1b)
        }
        binding.hintView.setTextColor(color)
        binding.hintView.text = hint
        // Rank 7 shows as "07" and rank 12 as "12", while -1 from bindList shows "-".
        binding.nounView.text = if (rank > 0) {
            java.lang.String.format("%02d", rank)
        } else {
            "-"
        }

        headBinding?.let { headBinding ->
            for (i in userList.indices) {
                val entity = userList[i]
                when (i) {
                    0 -> bindRankItem(
                        entity,
                        headBinding.rankOneLayout,
                        headBinding.rankOneAvatarView,
                        headBinding.rankOneNameView,
                        headBinding.rankOneHintView
                    )

                    1 -> bindRankItem(
                        entity,
                        headBinding.rankTwoLayout,
                        headBinding.rankTwoAvatarView,
                        headBinding.rankTwoNameView,
                        headBinding.rankTwoHintView
                    )

                    2 -> bindRankItem(
                        entity,
                        headBinding.rankThreeLayout,
                        headBinding.rankThreeAvatarView,
                        headBinding.rankThreeNameView,
                        headBinding.rankThreeHintView
                    )
                }
            }
        }
    }

    /**
     * Fills one podium slot, using maxDay for "Sign" and rewardTotal otherwise, as bindRankHeader
     * does for the self block.
     */
    private fun bindRankItem(
        userEntity: TalentHallUserEntity,
        userLayout: View,
        avatarView: ImageView,
        nameView: TextView,
        hintView: TextView
    ) {
        avatarView.loadAvatar(userEntity.avatar)
        nameView.text = userEntity.nickName
        val value = if (actType == "Sign") {
            java.lang.String.format("签到 %d 天", userEntity.maxDay)
        } else {
            java.lang.String.format("%d金币", userEntity.rewardTotal)
        }
        val color = if (actType == "Sign") {
            getColorCompat(R.color.color_on_surface)
        } else {
            getColorCompat(R.color.orange_ff9d1b)
        }
        hintView.setTextColor(color)
        hintView.text = value
        // Each bind sets a fresh listener that captures this entity, replacing the previous one on
        // the same layout.
        userLayout.setOnClickListener { view ->
            openUserInfo(userEntity, view)
        }
    }

    private fun openUserInfo(userEntity: TalentHallUserEntity, view: View) {
        UserInfoActivity.startActivity(view.context, userEntity.userId)
    }

    private fun onRankItemClick(
        recyclerView: RecyclerView,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        position: Int
    ) {
        // Any exception from the lookup, such as an out-of-range position, or a null element ends
        // the method without opening anything.
        val userEntity: BaseUserEntity = try {
            adapter.data[position]
        } catch (e: Exception) {
            null
        } ?: return
        UserInfoActivity.startActivity(recyclerView.context, userEntity.userId)
    }

    private fun onRefreshRequested() {
        loadRankList()
    }

    private fun loadRankList() {
        // A new request is built on each load, whether it comes from initData or from
        // pull-to-refresh.
        val service = HttpRequestFactory.createPostRequest(UrlConstants.getApiUrl(), context)
        // The full loading view is shown only when the load is not a pull-refresh, so the swipe
        // spinner is not replaced.
        if (!binding.swipeRefreshPagerLayout.isRefreshing) {
            binding.swipeRefreshPagerLayout.showLoading()
        }
        service.E("Act", actType).C("SessionId", sessionId)
            .d(object : BaseBodyCallback<TalentHallListEntity?>() {
                // A successful body goes straight to bindList, and a null body there gives the
                // empty state.
                override fun onSuccess(entity: BaseBodyEntity<TalentHallListEntity?>) {
                    bindList(entity.body)
                }

                override fun onResult(
                    status: Int,
                    message: String?,
                    entity: BaseBodyEntity<TalentHallListEntity?>?
                ) {
                    // Whatever status or message arrives here, the list is cleared and the empty
                    // tip is shown.
                    bindList(null)
                }

                override fun parseData(
                    data: JSON?,
                    dataObj: JSONObject
                ): TalentHallListEntity? {
                    // dataObj is serialised back to a JSON string and parsed into
                    // TalentHallListEntity, and a null string yields null.
                    return dataObj.toJSONString()?.let {
                        JsonUtils.fromJson(
                            it,
                            TalentHallListEntity::class.java
                        )
                    }
                }
            })
    }

    private fun dispatchScrollOffset() {
        // Without a listener nothing is measured or computed.
        val listener = scrollListener ?: return
        val headHeight = if (headBinding != null) {
            // measuredHeight is 0 until the header has been measured.
            headBinding!!.getRoot().measuredHeight
        } else {
            0
        }
        val scrollOffset = binding.recyclerView.computeVerticalScrollOffset()
        val firstVisibleItemPos =
            (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                ?: -1
        // Once the header has scrolled out, its height is added to the offset
        val scrolled = if (firstVisibleItemPos > 0) scrollOffset + headHeight else scrollOffset
        listener.onHeadOffsetChanged(headHeight, scrolled)
    }
}
