/*
 * Shows one user's topic list in a fragment, and the launch extras decide which kind: a nonzero
 * toUserId selects the user-id variant, otherwise the nick-name variant with a search box in the
 * title bar. onCreate must read the extras before the lazy fragment is first touched, because that
 * first access fixes which variant is built. Keywords typed in the title-bar search are passed
 * straight to that same fragment instance.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.norvinor.gamebox.R
import com.norvinor.market.ui.fragment.TopicListByUserFragment
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import ui.titlebar.TitleBarHelper

class TopicListOfMineActivity : BaseActivity() {

    private var searchEditText: EditText? = null
    private var nickName = ""
    private var avatar = ""
    private var medalIcon = ""
    private var medalName: String? = null
    private var userId: Long = 0

    private val titleHelper: TitleBarHelper by lazy {
        TitleBarHelper(mBaseActivity)
    }

    /**
     * Evaluated once, on first access; onCreate assigns userId before committing the fragment, so
     * a zero here means no toUserId extra was supplied (the getLongExtra default).
     */
    private val topicListFragment: TopicListByUserFragment by lazy {
        if(userId == 0L) {
            TopicListByUserFragment.newInstanceForNickName(nickName, avatar, medalIcon, medalName)
        } else {
            TopicListByUserFragment.newInstanceForUserId(userId, nickName, avatar, medalIcon, medalName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_topic_of_mine)

        nickName = intent.getStringExtra("nick_name") ?: ""
        avatar = intent.getStringExtra("avatar") ?: ""
        medalIcon = intent.getStringExtra("medal_icon") ?: ""
        // A missing medal_name becomes an empty string, so the fragment never receives null here
        // even though the field's type allows it.
        medalName = intent.getStringExtra("medal_name") ?: ""
        userId = intent.getLongExtra("toUserId", 0L)
        val titleString = intent.getStringExtra("title")
        titleHelper.updateTitle(titleString, true)
        setupSearchBar()
        // Because the fragment is added to the back stack, a back press would first just pop it;
        // onBackPressed calls finish after super so one press closes the screen.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentLayout, topicListFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun setupSearchBar() {
        // Search is only set up for the nick-name listing; with a user id the title bar stays in
        // its normal mode.
        if (userId == 0L) {
            titleHelper.setSearchMode(true)
            titleHelper.getSearchEditView()?.let { editText ->
                searchEditText = editText
                editText.setText("")
                editText.setHint("搜索帖子")
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the keyword is sent.
                editText.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val keyword = editText.text?.toString().orEmpty()
                        topicListFragment.search(keyword)
                    }
                    false
                }
            }
            titleHelper.setClearListener { _ ->
                searchEditText?.setText("")
            }
            if (StringUtil.isNullOrEmpty("") && NormalUtil.isKeyboardVisible(this)) {
                NormalUtil.hideSoftInput(mBaseActivity)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        /**
         * Null medal values are stored as empty strings; pass userId 0 to open the nick-name
         * listing with search.
         */
        fun startActivity(
            ctx: Context,
            nickName: String,
            avatar: String,
            medalIconPath: String?,
            medalName: String?,
            title: String,
            userId: Long
        ) {
            val starter = Intent(ctx, TopicListOfMineActivity::class.java)
                .putExtra("nick_name", nickName)
                .putExtra("avatar", avatar)
                .putExtra("medal_icon", medalIconPath.orEmpty())
                .putExtra("medal_name", medalName.orEmpty())
                .putExtra("title", title)
                .putExtra("toUserId", userId)
            ctx.startActivity(starter)
        }

    }
}
