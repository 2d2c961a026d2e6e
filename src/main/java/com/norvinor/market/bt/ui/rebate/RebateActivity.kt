/*
 * Self-service rebate screen. A link opens it when the link contains "25scheme" and its userId
 * differs from the stored user credential. In that case it opens the online customer service web
 * page, passing the current user, device model and app version as query parameters, and closes
 * itself. Otherwise, every resume shows loading and asks RebateViewModel for rebates and articles.
 */
package com.norvinor.market.bt.ui.rebate

import android.content.Intent
import android.os.Bundle

import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.databinding.ActivityRebateBinding
import com.norvinor.market.ui.activity.WebActivity

import api.market.MarketApi

import app.activities.AppSettings
import app.device.BuildInfo
import app.storage.AppFileUtils

import ui.titlebar.TitleBarHelper

class RebateActivity : BTBaseActivity<ActivityRebateBinding, RebateViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_rebate

    override fun initData() {
        TitleBarHelper(this).apply {
            updateTitle("自助返利", false)
            legacyNoOp()
        }

        // intent.data is null for an ordinary in-app start, so the link check is skipped.
        var uri = intent?.data
        if (uri != null) {
            val uriStr = uri.toString()
            if (uriStr.contains("25scheme")) {
                // A link containing "25scheme" should carry userId; one without it is treated as another user's.
                val userId = uri.getQueryParameter("userId")
                if (userId != AppSettings.getUserCredential()) {
                    val bundle = Bundle()
                    bundle.putString("extra_title", "在线客服")
                    bundle.putString(
                        "extra_url", MarketApi.customerServiceUrl +
                                    "?UserId=" + AppSettings.getUserCredential() +
                                    "&GameName=" + "客户端首页" +
                                    "&Phone=" + BuildInfo.getInstance().model +
                                    "&AppVersion=" + AppFileUtils.getVersionName(mBaseActivity)
                    )

                    // This local intent shadows the activity's intent property for the rest of the
                    // block.
                    val intent = Intent()
                    intent.setClass(this, WebActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    // finish runs right after startActivity, so going back from the web page does
                    // not return to this screen.
                    finish()
                }
            }
        }
    }

    override fun initVariableId(): Int = 17

    override fun layoutOfDifferentStates(): Boolean = true

    override fun onResume() {
        // Runs on every resume, including returning from another screen, so both lists reload each
        // time; nothing loads while viewModel is null.
        viewModel?.let {
            showLoading()
            it.loadRebates()
            it.loadArticles()
        }
        super.onResume()
    }

}
