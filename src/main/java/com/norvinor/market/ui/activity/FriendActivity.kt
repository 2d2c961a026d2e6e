/*
 * Shows a friend list on a single pager page. onCreate sets the title and a left-button handler
 * that finishes the screen. It then builds one ChatFriendListFragment from the intent extras
 * act_name (default 0) and give_user (null when absent) and hands it to BaseFragmentAdapter.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import com.norvinor.market.databinding.ActivityFriendBinding
import com.norvinor.market.ui.adapter.BaseFragmentAdapter
import com.norvinor.market.ui.fragment.ChatFriendListFragment
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.util.ui.activity.BaseFragment
import ui.titlebar.TitleBarHelper

class FriendActivity :  BaseBindingActivity<ActivityFriendBinding>() {

    companion object {}

    /**
     * The activity owns this list and gives it to the adapter, which builds its pages from it.
     */
    private val fragments: MutableList<BaseFragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.updateTitle("好友列表", false)
        titleBarHelper.setLeftClickListener {
            finish()
        }
        // Clearing first keeps exactly one fragment in the list.
        fragments.clear()
        fragments.add(ChatFriendListFragment.newInstance(intent.getIntExtra("act_name", 0), intent.getStringExtra("give_user")))

        val friendAdapter = BaseFragmentAdapter(supportFragmentManager, fragments)
        mBinding.viewPager.adapter = friendAdapter
    }

}
