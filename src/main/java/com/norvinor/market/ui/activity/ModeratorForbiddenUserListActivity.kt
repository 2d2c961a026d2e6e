/*
 * Screen listing a moderator's banned users in two tabs, one for posting bans and one for
 * commenting bans. The static starter puts the session id into the intent. onCreate builds a pager
 * whose pages are list fragments made from that id and the tab index, then links the tab bar to
 * the pager.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvinor.core.base.deprecated.BaseFragmentPagerAdapter
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityModeratorForbiddenUserListBinding
import com.norvinor.market.ui.fragment.ModeratorForbiddenUserListFragment
import com.norvinor.market.util.ui.activity.BaseBindingActivity

// 版主-已封禁用户列表。
class ModeratorForbiddenUserListActivity: BaseBindingActivity<ActivityModeratorForbiddenUserListBinding>() {

    companion object {
        private const val PARAM_SESSION_ID = "session_id"

        fun startActivity(context: Context, sessionId: String) {
            val intent = Intent(context, ModeratorForbiddenUserListActivity::class.java)
            intent.putExtra(PARAM_SESSION_ID, sessionId)
            context.startActivity(intent)
        }
    }

    /**
     * Read once on first use; a missing extra becomes an empty string, which every page fragment
     * then receives.
     */
    private val sessionId: String by lazy {
        intent.getStringExtra(PARAM_SESSION_ID) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_moderator_forbidden_user_list)
        showTipDialog("已封禁列表", false, true)

        val list = listOf("禁止发帖","禁止评论")

        // The page count comes from list.size, so titles and pages stay in step when a tab is
        // added to list.
        mBinding.viewPager.adapter = BaseFragmentPagerAdapter(supportFragmentManager, list.size,
            object : BaseFragmentPagerAdapter.ItemProvider {
                override fun createFragment(position: Int): Fragment {
                    // The index (0 or 1) follows the order of list.
                    return ModeratorForbiddenUserListFragment.newInstance(sessionId, position)
                }

                override fun getPageTitle(position: Int): String {
                    return list[position]
                }
            }
        )
        mBinding.viewPager.currentItem = 0
        // Runs after the adapter is set, so the tabs take their titles from getPageTitle.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
    }

}
