/*
 * Handles a tap on the emulator download ad's main button as a plain no-arg callback. It branches
 * on the entity's adType: 0 opens the app detail screen for its appId, 1 opens the in-app web
 * screen with the button text as title and the ad url, and 2 either falls back to that web screen
 * or hands the user to an external package. Values other than 0, 1 and 2 do nothing.
 */
package com.norvinor.market.work.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.market.data.entity.EmuDownloadAdEntity
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.android.DeviceUtil

/**
 * 点击模拟器下载广告：按广告类型打开详情页、网页或淘宝
 */
internal class EmuDownloadAdClickAction(
    private val entity: EmuDownloadAdEntity,
    private val activity: AppCompatActivity,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        when (entity.adType) {
            0 -> {
                AppDetailActivity.startActivity(
                    activity,
                    entity.appId
                )
            }

            1 -> {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("extra_title", entity.btnTxt)
                intent.putExtra("extra_url", entity.url)
                activity.startActivity(intent)
            }

            2 -> {
                val code = "com.taobao.taobao".getPackageVersion().first
                val btnTxt = entity.btnTxt
                val copyStr = entity.copyStr
                val url = entity.url
                val shopUrl = entity.shopUrl
                // A negative version code for the checked package selects the in-app web page;
                // otherwise the external package is used.
                if (code < 0) {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("extra_title", btnTxt)
                    intent.putExtra("extra_url", url)
                    context.startActivity(intent)
                } else {
                    // With no shop link, the copy text goes to the clipboard before the package's
                    // launch intent is started.
                    if (shopUrl.isNullOrBlank()) {
                        DeviceUtil.copyToClipboard(context, copyStr)
                        val intent = context.packageManager
                            .getLaunchIntentForPackage("com.taobao.taobao")
                        context.startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val contentUrl = Uri.parse(shopUrl)
                        intent.data = contentUrl
                        // NEW_TASK lets this VIEW intent start from a context that may not be an
                        // activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

}
