/*
 * Gets its data only from the intent that startActivity builds, so the AppModel and mode keys must
 * match on both sides. onCreate shows an empty tip and stops when there is no model. Mode 1 gives
 * the history version list to OldVersionListAdapter. Any other mode splits the open-server string
 * and feeds the pieces to a two-column OpenServerAdapter. Each branch ends by showing either its
 * empty tip or the list.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ActivityOpenServerBinding
import com.norvinor.market.ui.adapter.OldVersionListAdapter
import com.norvinor.market.ui.adapter.OpenServerAdapter
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

/**
 * Full lists behind the game detail page's "more" links, read from the AppModel it is given:
 * mode 0 the open-server schedule ("#"-separated "date|code|name" entries), mode 1 the history
 * versions.
 */
class OpenServerActivity : BaseBindingActivity<ActivityOpenServerBinding>() {

    companion object {
        /**
         * appModel may be null; onCreate turns that into an empty page rather than failing.
         */
        fun startActivity(context: Context, appModel: AppModel?, mode: Int) {
            val intent = Intent(context, OpenServerActivity::class.java)
            intent.putExtra("APP_MODEL", appModel)
            intent.putExtra("MODE", mode)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appModel = intent.getSerializableExtra("APP_MODEL") as AppModel?
        val mode = intent.getIntExtra("MODE", 0)
        TitleBarHelper(this).updateTitle(if (mode == 1) "历史版本" else "开服信息", false)
        // The data comes only from the intent, so there is nothing to reload; the swipe gesture is
        // turned off before either branch decides what to show.
        mBinding.swipeRefreshPagerLayout.isEnabled = false
        if (appModel == null) {
            mBinding.swipeRefreshPagerLayout.showEmptyTip("暂无数据~")
            return
        }
        if (mode == 1) {
            val versions = appModel.historyVersionList
            mBinding.recyclerView.setVerticalLayout()
            val adapter = OldVersionListAdapter(appModel)
            adapter.bindToRecyclerView(mBinding.recyclerView)
            adapter.setNewData(versions)
            // The adapter receives the list even when it is null or empty; only the tip shown
            // differs.
            if (versions.isNullOrEmpty()) {
                mBinding.swipeRefreshPagerLayout.showEmptyTip("暂无历史版本~")
            } else {
                mBinding.swipeRefreshPagerLayout.showSuccess()
            }
            return
        }
        // Same splitting as the detail page: one leading "#" dropped, blank pieces skipped.
        val servers = appModel.olGameOpenServerInfo.removePrefix("#")
            .split("#").filter { it.isNotBlank() }
        // Two columns here match the span given to OpenServerAdapter(2) below.
        mBinding.recyclerView.setVerticalLayout(2)
        val adapter = OpenServerAdapter(2)
        adapter.bindToRecyclerView(mBinding.recyclerView)
        adapter.setNewData(servers)
        // For example, a string of just "#" becomes "", which splits into [""]. The filter removes
        // that, so the empty tip shows.
        if (servers.isEmpty()) {
            mBinding.swipeRefreshPagerLayout.showEmptyTip("暂无开服信息~")
        } else {
            mBinding.swipeRefreshPagerLayout.showSuccess()
        }
    }
}
