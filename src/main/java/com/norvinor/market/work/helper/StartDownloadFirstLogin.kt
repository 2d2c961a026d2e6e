/*
 * Opens the login screen when the login prompt's button invokes this callback.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.util.LoginUtil

private fun startDownloadFirstLogin(
    context: Context,
){
    LoginUtil.startLoginActivity(context)
}

/**
 * 登录提醒的"登录"按钮
 */
internal class LoginPromptCallback(private val context: Context) : () -> Unit {
    override fun invoke() {
        startDownloadFirstLogin(context)
    }
}
