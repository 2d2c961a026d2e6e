/*
 * Loads the signed-in user's friends from the server, groups them by the first letter of their
 * nickname's pinyin, and adds a side bar that jumps to each group. Loading starts from onLazyLoad
 * or pull-to-refresh and goes through loadFriends to showFriends. showFriends computes each
 * friend's pinyin and letter once, then hands the sorted list, both maps and the group start
 * positions to the adapter. Tapping a row's download button sends a give-VIP request. On success
 * the friend's id is appended to givenVipUserIds and the adapter is redrawn.
 */
package com.norvinor.market.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiUrls
import app.activities.AppSettings
import app.callback2.JsonCallback
import cn.hutool.extra.pinyin.PinyinUtil
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.FriendsDataEntity
import com.norvinor.market.data.entity.user.BaseUserEntity
import com.norvinor.market.databinding.FragmentChatFriendBinding
import com.norvinor.market.ui.activity.ChatDetailActivity
import com.norvinor.market.ui.adapter.ChatFriendListAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseLazyFragment
import model.HttpResponse
import net2.HttpRequestFactory
import java.util.Locale

/**
 * 好友列表: friends grouped by the first letter of their name's pinyin, with a letter side bar.
 * Mode 0 opens a chat with the tapped friend; mode 1 gives VIP to a friend.
 */
class ChatFriendListFragment : BaseLazyFragment() {

    private lateinit var binding: FragmentChatFriendBinding
    private val friendAdapter = ChatFriendListAdapter()
    /**
     * Read from the arguments in initView; 0 lets a row tap open a chat, and any other value does
     * not.
     */
    private var mode = 0
    /**
     * Ids that have already been given VIP, held as one string that the adapter reads. It starts
     * from the argument and grows in giveVip.
     */
    private var givenVipUserIds = ""
    /**
     * Maps each letter to the data index where its group starts. Each load replaces the whole map,
     * so the side bar only jumps within the list currently shown.
     */
    private var letterPositionMap: Map<String, Int> = emptyMap()

    override fun getLayoutId(): Int = R.layout.fragment_chat_friend

    override fun initView(view: View?) {
        val rootView = view ?: return
        binding = FragmentChatFriendBinding.bind(rootView)
        mode = arguments?.getInt(ARG_MODE, 0) ?: 0
        givenVipUserIds = arguments?.getString(ARG_GIVE_USER) ?: ""
        friendAdapter.setMode(mode)
        friendAdapter.setGivenVipUserIds(givenVipUserIds)
        binding.recyclerView.layoutManager = LinearLayoutManager(rootView.context)
        friendAdapter.bindToRecyclerView(binding.recyclerView)
        // The download button sends give-VIP in every mode, while any other child click opens a
        // chat only in mode 0.
        friendAdapter.setOnItemChildClickListener { adapter, v, position ->
            val user = adapter.getItem(position) as BaseUserEntity? ?: return@setOnItemChildClickListener
            if (v.id == R.id.downloadButton) {
                giveVip(user)
            } else if (mode == 0) {
                ChatDetailActivity.startActivity(v.context, user)
            }
        }
        binding.sideBar.setTextView(binding.tvDialog)
        // A letter with no friends is not in the map, so tapping it does nothing. A letter that is
        // found scrolls its group's first row to the top with no offset.
        binding.sideBar.setOnLetterChangedListener { letter ->
            letterPositionMap[letter]?.let {
                (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(it, 0)
            }
        }
        // Pull-to-refresh reloads directly, without the loading state that onLazyLoad shows first.
        binding.swipeRefreshPagerLayout.setOnRefreshListener { loadFriends() }
    }

    override fun onLazyLoad() {
        binding.swipeRefreshPagerLayout.showLoading()
        loadFriends()
    }

    private fun loadFriends() {
        HttpRequestFactory.createPostRequest(ApiUrls.URL, hostActivity)
            .params("Act", "atFriend")
            .params("UserId", AppSettings.getUserKey())
            .execute(object : JsonCallback<FriendsDataEntity>(hostActivity, FriendsDataEntity::class.java) {
                override fun onError(response: HttpResponse<FriendsDataEntity>?) {
                    super.onError(response)
                    binding.swipeRefreshPagerLayout.isRefreshing = false
                    binding.swipeRefreshPagerLayout.showNetError()
                }

                override fun onSuccess(response: HttpResponse<FriendsDataEntity>) {
                    binding.swipeRefreshPagerLayout.isRefreshing = false
                    val entity = response.body()
                    // A missing body or a non-zero code shows the server's message, or a fallback,
                    // together with the error state.
                    if (entity == null || entity.code != 0) {
                        NormalUtil.showToast(hostActivity, entity?.message ?: "获取朋友列表失败")
                        binding.swipeRefreshPagerLayout.showNetError()
                        return
                    }
                    // friendsData is turned back into JSON text and parsed as a user list; a null
                    // result counts as no friends.
                    val friends = JsonUtils.fromJsonList(entity.friendsData?.toJSONString(), BaseUserEntity::class.java)
                    showFriends(friends ?: emptyList())
                }
            })
    }

    /**
     * Sorts by letter ("#" for names not starting with A-Z, placed last), then by pinyin, and
     * records where each letter's group starts.
     */
    private fun showFriends(friends: List<BaseUserEntity>) {
        if (friends.isEmpty()) {
            // The adapter is still cleared here, so rows from an earlier load do not stay on
            // screen under the empty tip.
            friendAdapter.setDataWithLetters(mutableListOf(), emptyMap(), emptyMap(), emptyMap())
            binding.swipeRefreshPagerLayout.showEmptyTip("暂无好友")
            return
        }
        val pinyinMap = HashMap<BaseUserEntity, String>()
        val letterMap = HashMap<BaseUserEntity, String>()
        for (user in friends) {
            // A null nickname gives empty pinyin. Upper-casing makes the first character
            // comparable with the range 'A'..'Z'.
            val pinyin = (PinyinUtil.getPinyin(user.nickName ?: "", "") ?: "").uppercase(Locale.CHINESE)
            pinyinMap[user] = pinyin
            val first = pinyin.firstOrNull()
            // A pinyin that starts with anything other than A-Z, or an empty pinyin, goes to the
            // '#' group.
            letterMap[user] = if (first != null && first in 'A'..'Z') first.toString() else "#"
        }
        // The sort keys are applied in order: '#' goes last (false sorts before true), then the
        // letter, then the full pinyin. For example, pinyin ZHANG, 1A and AN sort to AN, ZHANG,
        // 1A.
        val sorted = friends.sortedWith(compareBy<BaseUserEntity>({ letterMap[it] == "#" }, { letterMap[it] }, { pinyinMap[it] }))
        val positions = LinkedHashMap<String, Int>()
        // getOrPut keeps only the first index seen for each letter, which is the group's start
        // because the list is already sorted. For letters A, A, B the map becomes A→0, B→2.
        sorted.forEachIndexed { index, user -> positions.getOrPut(letterMap[user]!!) { index } }
        letterPositionMap = positions
        friendAdapter.setDataWithLetters(sorted.toMutableList(), pinyinMap, letterMap, positions)
        binding.swipeRefreshPagerLayout.showSuccess()
    }

    private fun giveVip(user: BaseUserEntity) {
        HttpRequestFactory.createPostRequest(ApiUrls.URL, hostActivity)
            .params("Act", "GiveVip")
            .params("UserId", AppSettings.getUserKey())
            .params("ToUserId", user.userId)
            .execute(object : JsonCallback<BaseJsonEntity>(hostActivity, BaseJsonEntity::class.java) {
                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    val entity = response.body()
                    NormalUtil.showToast(hostActivity, entity?.message)
                    // Only code 0 marks the friend as given; the toast shows the server's message
                    // in every case.
                    if (entity?.code == 0) {
                        // Given ids are kept as "|id|" so one id never matches inside another.
                        givenVipUserIds += "|${user.userId}|"
                        friendAdapter.setGivenVipUserIds(givenVipUserIds)
                        friendAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    companion object {
        private const val ARG_MODE = "act_name"
        private const val ARG_GIVE_USER = "give_user"

        @JvmStatic
        @JvmOverloads
        fun newInstance(mode: Int = 0, giveUser: String? = null): ChatFriendListFragment {
            return ChatFriendListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MODE, mode)
                    putString(ARG_GIVE_USER, giveUser)
                }
            }
        }
    }
}
