/*
 * Opens a fixed Alipay web page through a view intent started from the JSFunction's activity.
 */
package com.norvinor.market.jsfunction

import android.content.Intent
import android.net.Uri

/**
 * 描述  支付宝
 */
internal class AlipayHomeAction(private val function: JSFunction) : () -> Unit {

    override fun invoke() {
        val uri = Uri.parse("https://mobile.alipay.com/index.htm")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        function.activity.startActivity(intent)
    }

}
