/*
 * Shows the review topics of one app, whose id comes from the "APP_ID" extra, by placing
 * ReviewTopicListFragment into fragmentLayout, and its title bar's right button opens
 * EditReviewTopicActivity for the same id; startActivity writes the extra that onCreate reads
 * back.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvinor.gamebox.R
import com.norvinor.market.ui.fragment.ReviewTopicListFragment
import com.norvinor.market.util.ui.activity.BaseActivity
import ui.titlebar.TitleBarHelper

class ReviewTopicListActivity : BaseActivity() {
    /**
     * Stays 0 until onCreate reads the extra, and it is also 0 when the extra is missing.
     */
    private var appId = 0L
    private val titleHelper by lazy { TitleBarHelper(mBaseActivity) }
    /**
     * The fragment is built on first access and takes appId at that moment, so it must not be
     * touched before appId is assigned.
     */
    private val topicListFragment  by lazy { ReviewTopicListFragment.newInstance(appId) }

    private fun onEditClick(view: View) {
        EditReviewTopicActivity.startActivity(mBaseActivity, appId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_of_mine)
        // Must run before topicListFragment is first read below, or the fragment would get 0.
        appId = intent.getLongExtra("APP_ID", 0)
        titleHelper.updateTitle("游戏评测", true)
        titleHelper.setRightView1Text("去评测")
        titleHelper.setRightView1ClickListener(View.OnClickListener { view -> onEditClick(view) })
        titleHelper.legacyNoOp()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentLayout, topicListFragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        fun startActivity(ctx: Context, appId: Long) {
            val intent = Intent(ctx, ReviewTopicListActivity::class.java)
            intent.putExtra("APP_ID", appId)
            ctx.startActivity(intent)
        }
    }
}
