/*
 * Opens a screen that shows a HomeModuleFragment for a URL passed in the intent, under a title bar
 * with a search button. The two companion starters store the url, title and param extras, and
 * initData reads them back. It aborts with a toast when the URL is missing or empty, and otherwise
 * configures the title bar and adds the fragment.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvinor.core.kotlin.addFragment
import com.norvinor.core.kotlin.getJsonObjectExtra
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityCustomBinding
import com.norvinor.market.main.ui.home.HomeModuleFragment
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSONObject
import ui.titlebar.TitleBarHelper

class CustomActivity : BaseBindingActivity<ActivityCustomBinding>() {

    private var url: String? = null
    private var title: String? = null
    private var param: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initDarkStatusBar()
    }

    private fun initData() {
        // If intent is null this block is skipped, which leaves url and title null so the
        // fallbacks below apply.
        intent?.let {
            val url = it.getStringExtra("url")
            if (url.isNullOrEmpty()) {
                NormalUtil.showToast(this.activity, "参数有误！")
                finish()
                // Returns from initData only, so the title bar and fragment setup are skipped
                // while onCreate still goes on to initDarkStatusBar.
                return
            }
            title = it.getStringExtra("title")
            this.url = url
            param = it.getJsonObjectExtra("param")
        }
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setTitle(title ?: "")
        // The first right-hand view shows a glyph string resource at a fixed size and opens the
        // search screen when tapped.
        titleBarHelper.setRightView1Text(resources.getString(R.string.icon_search_e63c))
        titleBarHelper.setRightView1TextSize(resources.getDimension(R.dimen.sp_20))
        titleBarHelper.setRightView1ClickListener {
            openSearch(this)
        }
        // Added under the fixed FRAGMENT_TAG, and url falls back to an empty string when the
        // intent block did not run.
        addFragment(mBinding.frameLayout.id, FRAGMENT_TAG) {
            HomeModuleFragment.newInstanceWithUrl(
                url ?: "",
                param
            )
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "FRAGMENT_TAG"

        @JvmStatic
        fun startActivity(
            context: Context,
            url: String?,
            title: String?,
            param: JSONObject?
        ) {
            val intent = Intent(context, CustomActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                putExtra("param", param)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            url: String?,
            title: String?,
            param: HashMap<*, *>?
        ) {
            val intent = Intent(context, CustomActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                // Uses the same "param" key as the JSONObject overload, and initData reads both
                // back with getJsonObjectExtra.
                putExtra("param", param)
            }
            context.startActivity(intent)
        }

        private fun openSearch(activity: CustomActivity) {
            NewSearchActivity.startActivity(activity)
        }
    }
}
