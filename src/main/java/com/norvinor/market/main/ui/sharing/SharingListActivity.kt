/*
 * Shows a searchable resource list whose content is set by JSON parameters carried in the intent.
 * Both launch paths put the JSON under "intent.params" with single-top and clear-top flags.
 * Because of those flags, a relaunch can reach an existing instance through onNewIntent. Both
 * onCreate and onNewIntent run parseParams, which rebuilds the title bar and adds a
 * SharingListFragment. Search and clear actions pass their text to that fragment.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.kotlin.addFragmentByClassName
import com.norvinor.core.kotlin.getJsonObjectExtra
import com.norvinor.core.kotlin.putJsonObjectExtra
import com.norvinor.market.databinding.ActivitySharingListBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

class SharingListActivity : BaseBindingActivity<ActivitySharingListBinding>() {

    companion object {
        fun startActivity(
            context: Context,
            classType: Int = 1,
            tagName: String? = ""
        ) {
            val paramsObject = JSONObject()
            // No "Title" key is set here, so parseParams shows its default title for launches made
            // through this overload.
            paramsObject["ClassType"] = classType
            paramsObject["TagName"] = tagName
            startActivity(context, paramsObject)
        }

        fun startActivity(context: Context, params: JSONObject?) {
            val intent = Intent(context, SharingListActivity::class.java)
            intent.putJsonObjectExtra("intent.params", params)
            // With clear-top plus single-top, an existing instance is kept and receives
            // onNewIntent instead of a new one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    private var params: JSONObject? = null

    /**
     * Set by the callback given to addFragmentByClassName. Until then, search and clear reach no
     * fragment because of the safe calls.
     */
    private var listFragment: SharingListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseParams(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseParams(intent)
    }

    private fun parseParams(intent: Intent?) {
        params = intent?.getJsonObjectExtra("intent.params")
        val title = params?.getString("Title") ?: "资源列表"
        val titleBar = TitleBarHelper(this)
        titleBar.updateTitle(title, true)
        titleBar.setSearchMode(true)
        titleBar.setSearchHint("搜索资源关键词")
        titleBar.setSearchActionListener {
            onSearchClick(titleBar, it)
        }
        titleBar.setClearListener {
            onClearClick(titleBar, it)
        }
        addFragmentByClassName(mBinding.frameLayout.id, {
            listFragment = it
        }) {
            // ClassType is read as a string and parsed, so a missing or non-numeric value becomes
            // 1. For example, 3 is not 1 and selects list type 2.
            val classType = params?.getString("ClassType")?.toIntOrNull() ?: 1
            val isMine = classType == 1
            val tagName = params?.getString("TagName")
            // A null or empty TagName builds the list by type alone; otherwise the same type is
            // filtered by that tag.
            if (tagName.isNullOrEmpty()) {
                SharingListFragment.FACTORY.createByType(if (isMine) 1 else 2)
            } else {
                SharingListFragment.FACTORY.createByTags(if (isMine) 1 else 2, tagName)
            }
        }
    }

    private fun onSearchClick(titleBar: TitleBarHelper, view: View) {
        val searchEditView = titleBar.getSearchEditView() ?: return
        // Sends the field's current text as the key, including an empty string.
        listFragment?.setSearchKey(searchEditView.text.toString())
    }

    private fun onClearClick(titleBar: TitleBarHelper, view: View) {
        val searchEditView = titleBar.getSearchEditView() ?: return
        // Empties both the visible field and the fragment's key so the two stay in step.
        searchEditView.setText("")
        listFragment?.setSearchKey("")
    }

}
