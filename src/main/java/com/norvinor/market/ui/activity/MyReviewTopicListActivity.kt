/*
 * Hosts a single MyReviewTopicListFragment under a title bar for the user's game reviews. The
 * title helper and the fragment are built lazily, on first use inside onCreate. The fragment then
 * replaces whatever fragmentLayout holds.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvinor.gamebox.R
import com.norvinor.market.ui.fragment.MyReviewTopicListFragment
import com.norvinor.market.util.ui.activity.BaseActivity
import ui.titlebar.TitleBarHelper

class MyReviewTopicListActivity : BaseActivity() {

    private val titleHelper by lazy { TitleBarHelper(activity) }
    private val topicListFragment by lazy { MyReviewTopicListFragment.create() }

    companion object {
        /**
         * Launches this screen with a plain intent that carries no extras.
         */
        fun startActivity(ctx: Context) {
            ctx.startActivity(Intent(ctx, MyReviewTopicListActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_of_mine)
        titleHelper.updateTitle("我的游戏评测", true)
        titleHelper.legacyNoOp()

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentLayout, topicListFragment )
            .commit()
    }


}
