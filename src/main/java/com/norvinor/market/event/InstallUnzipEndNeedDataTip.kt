/*
 * Opens the customer service web page in WebActivity when invoked, so an instance can serve as a
 * no-argument callback.
 */
package com.norvinor.market.event

import app.activities.AppSettings
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.ui.activity.WebActivity
import app.device.BuildInfo

internal class InstallUnzipEndNeedDataTip(private val activity: AppCompatActivity) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("extra_title", "在线客服")
        // The URL query carries the user key, the device model and a fixed app version string,
        // joined without encoding.
        intent.putExtra("extra_url", "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserKey() + "&Phone=" + BuildInfo.getInstance().model + "&AppVersion=2.4.2.3")
        activity.startActivity(intent)
    }
}
