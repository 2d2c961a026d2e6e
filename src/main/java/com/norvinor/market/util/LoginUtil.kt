/*
 * Decides whether a user is logged in and opens the right login screen when they are not.
 * requireLogin, startNewLogin and checkLogin all build their login Intent from
 * getLoginActivityClass, which chooses a screen by handheld mode. On a FragmentActivity,
 * checkLogin gets the login result code back through ActivityMessenger. Other contexts hand the
 * callback to LoginActivity instead. Session reset and refresh delegate to the shared user view
 * model held by EventManager.
 */
package com.norvinor.market.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.norvinor.core.base.activity.GrayLevelModeActivity
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.ui.activity.LoginActivity
import app.activities.AppSettings

/**
 * 登录工具类
 */
object LoginUtil {

    @JvmStatic
    fun isNotLoggedIn(): Boolean {
        // A user counts as logged out when the stored user key is null or empty.
        return TextUtils.isEmpty(AppSettings.getUserKey())
    }

    @JvmStatic
    fun requireLogin(
        context: Context?,
        goLoginAct: Boolean,
    ): Boolean {
        val notLoggedIn = isNotLoggedIn()
        if (goLoginAct && notLoggedIn) {
            startLoginActivity(context)
        }
        // Returns true when logged out even if no screen was opened, for example when goLoginAct
        // is false or the context is null.
        return notLoggedIn
    }

    @JvmStatic
    fun startLoginActivity(context: Context?) {
        if (context == null){
            return
        }
        val it = Intent(context, getLoginActivityClass())
        // An Application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context is Application) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(it)
    }

    @JvmStatic
    fun startNewLogin(context: Context?) {
        // The session is cleared even when the context is null and no login screen opens.
        resetUserSession()
        if (context != null) {
            val it = Intent(context, getLoginActivityClass())
            it.putExtra("extra_newlogin", 1)
            if (context is Application) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(it)
        }
    }

    @JvmStatic
    fun resetUserSession() {
        val viewModel = EventManager.getInstance().userViewModel
        viewModel.clearUserInfo()
    }


    @JvmStatic
    fun refreshUserSession() {
        val viewModel = EventManager.getInstance().userViewModel
        viewModel.refreshUserInfo()
    }

    /**
     * By default, an already logged-in user triggers afterLoginBlock with RESULT_OK, so callers
     * can use a single callback for both paths.
     */
    fun checkLogin(
        context: Context,
        toast: String? = "请先登录",
        intentConfig: ((Intent) -> Unit)? = null,
        afterLoginBlock: ((resultCode: Int) -> Unit)? = null,
        handleLoginBlock: (() -> Unit)? = null,
        alreadyLoginBlock: (() -> Unit)? = { afterLoginBlock?.invoke(Activity.RESULT_OK) }
    ) {
        // This tests the user id, not the user key that isNotLoggedIn checks.
        if (AppSettings.isUserIdEmpty()) { //未登录
            if (context is FragmentActivity){
                if (handleLoginBlock != null) {
                    handleLoginBlock.invoke()
                } else {
                    // A null toast skips the message in this branch only.
                    toast?.let{ EventManager.getInstance().sendToastEvent(toast)}
                    val intent = Intent(context, getLoginActivityClass())
                    intentConfig?.invoke(intent)
                    // 通过 GhostFragment 启动登录页并回传结果码
                    ActivityMessenger.startActivityForResult(context, intent) { resultCode: Int, _: Intent? ->
                        afterLoginBlock?.invoke(resultCode)
                    }
                }
            } else {
                if (handleLoginBlock != null) {
                    handleLoginBlock.invoke()
                } else {
                    EventManager.getInstance().sendToastEvent(toast)
                    startLoginActivity(context)
                }
                // Without the FragmentActivity result route, the callback is handed to
                // LoginActivity statically, and this also runs when handleLoginBlock handled the
                // login.
                LoginActivity.setAfterLoginBlock(afterLoginBlock)
            }
        } else { //已登录
            alreadyLoginBlock?.invoke()
        }
    }

    fun getLoginActivityClass(): Class<out GrayLevelModeActivity> {
        // Handheld mode picks the handheld package's LoginActivity, and both choices extend
        // GrayLevelModeActivity.
        return if (ModelUtil.isHandheldMode()) {
            com.norvinor.market.handheld.ui.login.LoginActivity::class.java
        } else {
            LoginActivity::class.java
        }
    }

}
