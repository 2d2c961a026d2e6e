/*
 * Shows a two-tab chat screen, with a message list and a friend list, and feeds chat messages into
 * the message list. onCreate builds one fragment per title, hands the fragments and titles to
 * BaseFragmentAdapter, and links the tab strip so that only the selected tab is bold. As an
 * AppReceiver listener, onReceived passes each message to the first page when that page is a
 * ChatListFragment. On every resume after the first, messages queued on the application object are
 * merged into that page's adapter and the queue is then cleared. The code relies on fragments[0]
 * being a ChatListFragment.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.databinding.ActivityChatBinding
import com.norvinor.market.receiver.AppReceiver
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.norvinor.market.ui.fragment.ChatFriendListFragment
import com.norvinor.market.ui.fragment.ChatListFragment
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.util.ui.activity.BaseFragment
import com.google.android.material.tabs.TabLayout
import ui.titlebar.TitleBarHelper

class ChatActivity : BaseBindingActivity<ActivityChatBinding>(), AppReceiver.OnMessageReceivedListener {

    /**
     * Indexes line up with fragments and tab positions; updateTabStyle reads a title by tab
     * position.
     */
    private val tabTitles = mutableListOf("消息", "好友")
    private val fragments = mutableListOf<BaseFragment>()
    /**
     * This skips the merge on the resume that directly follows onCreate, so only returns to the
     * screen pull in queued messages.
     */
    private var firstResume = true

    private fun updateTabStyle(tab: TabLayout.Tab?) {
        tab?.let {
            // A position with no title yields an empty label instead of throwing.
            val title = try {
                tabTitles[it.position]
            } catch (e: Exception) {
                ""
            }
            // A selected tab gets bold text; otherwise a plain String is set, which drops any
            // earlier span.
            val ssb = if (it.isSelected) {
                val temp = SpannableStringBuilder(title)
                temp.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    temp.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                temp
            } else {
                title
            }
            it.text = ssb
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.sayHiView).setOnClickListener {
            startActivity(Intent(activity, ChatSayHiActivity::class.java))
        }

        TitleBarHelper(this)
        mBinding.backView.setOnClickListener {
            onBackPressed()
        }

        // Tabs, views and fragments are cleared first so that running this again does not stack
        // duplicates.
        mBinding.tabLayout.removeAllTabs()
        mBinding.viewPager.removeAllViews()
        fragments.clear()

        // Only indexes 0 and 1 create a fragment, so any added title needs its own branch here to
        // keep titles and fragments the same length.
        tabTitles.forEachIndexed { index, title ->
            when (index) {
                0 -> fragments += ChatListFragment.newInstance()
                1 -> fragments += ChatFriendListFragment.newInstance()
                else -> {}
            }
        }

        val fragmentAdapter = BaseFragmentAdapter(supportFragmentManager, fragments)
        fragmentAdapter.setTitles(tabTitles)
        mBinding.viewPager.adapter = fragmentAdapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        // setupWithViewPager rebuilds the tabs from the adapter's titles, and this pass restyles
        // each one so its text matches its selection state.
        if (mBinding.tabLayout.tabCount > 0) {
            for (i in 0 until mBinding.tabLayout.tabCount) {
                updateTabStyle(mBinding.tabLayout.getTabAt(i))
            }
        }

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab)
            }
        })

        mBinding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * A null message is ignored, and any exception, such as an empty fragment list, is printed and
     * logged rather than thrown.
     */
    override fun onReceived(chatMsgEntity: ChatMsgEntity?) {
        if (chatMsgEntity == null) return
        try {
            val fragment = fragments[0]
            if (fragment is ChatListFragment) {
                fragment.onMessageReceived(chatMsgEntity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.info(ChatActivity::class.java.toString() + "透传信息错误信息" + e)
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        } else {
            // Move messages that arrived meanwhile to the top, replacing the sender's old entry
            val list = AppApplication.getInstance().chatMsgList
            if (list != null && !list.isEmpty()) {
                // This is a hard cast, so it throws if the first page is ever not a
                // ChatListFragment.
                val fragment = fragments[0] as ChatListFragment
                val adapter = fragment.mChatListAdapter
                // For example, with queue [A from user 5, B from user 7] and list [X user 7, Y
                // user 5], A replaces Y, giving [A, X], and then B replaces X, giving [B, A], so
                // later queued entries end up on top.
                for (msgEntity in list) {
                    val count = adapter.itemCount
                    var index = -1
                    for (i in 0 until count) {
                        val chatMsgEntity = adapter.getItem(i)
                        // A null entry on either side never matches, so that message is inserted
                        // at the top without removing anything.
                        if (chatMsgEntity != null && msgEntity != null &&
                            chatMsgEntity.userId == msgEntity.userId
                        ) {
                            index = i
                            break
                        }
                    }
                    if (index != -1) {
                        // The old row is removed and notified before the insert so that adapter
                        // positions stay consistent.
                        adapter.data.removeAt(index)
                        adapter.notifyItemRemoved(index)
                        adapter.addData(0, msgEntity)
                    } else {
                        adapter.addData(0, msgEntity)
                    }
                }
                // The queue is cleared so the same messages are not merged again on the next
                // resume.
                AppApplication.getInstance().clearChatMsgList()
            }
        }
    }

}
