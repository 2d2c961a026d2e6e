/*
 * Shows a titled list of pending topics for the session id given to startActivity. It hosts a
 * TopicListFragment in R.id.fragmentLayout and reloads page 1 on every resume.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvinor.gamebox.R
import com.norvinor.market.ui.fragment.TopicListFragment
import com.norvinor.market.util.ui.activity.BaseActivity
import ui.titlebar.TitleBarHelper

class HandleTopicListActivity : BaseActivity() {

    private var sessionId = 0

    /**
     * The fragment was added to the back stack, so default handling pops it first, and finish then
     * closes the activity in the same press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * A fragment restored by the manager after recreation is reused. Otherwise a new one is made,
     * so the first access must come after sessionId is read in onCreate, or it is built with 0.
     */
    private val topicListFragment: TopicListFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? TopicListFragment
            ?: TopicListFragment.newForSession(sessionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_of_mine)
        TitleBarHelper(mBaseActivity).updateTitle("待操作帖子", true)
        sessionId = intent.getIntExtra("SESSION_ID", 0)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentLayout, topicListFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
       // This runs on every return to the screen, not only the first, and always asks for page 1.
       topicListFragment.loadTopics(1)
    }

    companion object {

        fun startActivity(ctx: Context, id: Int) {
            val starter = Intent(ctx, HandleTopicListActivity::class.java)
            starter.putExtra("SESSION_ID", id)
            ctx.startActivity(starter)
        }
    }

}
