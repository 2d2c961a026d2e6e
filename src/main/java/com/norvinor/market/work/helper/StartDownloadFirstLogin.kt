package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.util.LoginUtil

private fun startDownloadFirstLogin(
    context: Context,
){
    // Only opens the login screen; no download is started from here.
    LoginUtil.startLoginActivity(context)
}
