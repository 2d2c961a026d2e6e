/*
 * Opens a fixed download web page through a view intent started from the JSFunction's activity; if
 * no app can handle it, startActivity throws.
 */
package com.norvinor.market.jsfunction

import android.content.Intent
import android.net.Uri

/**
 * 描述  安卓下载微信
 */
internal class WeChatDownloadAction(private val function: JSFunction) : () -> Unit {

    override fun invoke() {
        val uri = Uri.parse("http://weixin.qq.com/cgi-bin/readtemplate?t=w_down")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        function.activity.startActivity(intent)
    }

}
