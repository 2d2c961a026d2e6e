/*
 * Opens the video tutorial. If some app can handle the VIEW intent, it goes through a chooser;
 * otherwise the in-app WebActivity opens with the same address and a title.
 */
package com.norvinor.market.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norvinor.market.ui.activity.WebActivity

internal class OpenVideoTutorialAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://www.bilibili.com/video/BV1vg41137Ms/")
        }
        // resolveActivity returns null when no installed activity matches the intent, and that is
        // what sends control to the WebActivity fallback.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            context.startActivity(
                Intent(
                    context, WebActivity::class.java
                ).apply {
                    putExtra("extra_title","视频教程")
                    putExtra("extra_url","https://www.bilibili.com/video/BV1vg41137Ms/")
                })
        }
    }
}
