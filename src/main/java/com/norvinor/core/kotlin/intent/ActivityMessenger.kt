package com.norvinor.core.kotlin.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 启动页面，及用GhostFragment接收页面返回的结果
 */
object ActivityMessenger {
    /**
     * 每次请求前加一，使每个请求有自己的请求码
     */
    var requestCode = 0

    fun startActivity(context: Context?, clazz: Class<out Activity>, vararg extras: Pair<String, Any?>) {
        context ?: return
        val intent = Intent(context, clazz).addExtra(*extras)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun startActivityForResult(activity: FragmentActivity, intent: Intent, callback: (Int, Intent?) -> Unit) {
        startForResult(activity.supportFragmentManager, intent, callback)
    }

    fun startActivityForResult(fragment: Fragment, intent: Intent, callback: (Int, Intent?) -> Unit) {
        startForResult(fragment.childFragmentManager, intent, callback)
    }

    private fun startForResult(fragmentManager: FragmentManager, intent: Intent, callback: (Int, Intent?) -> Unit) {
        val fragment = GhostFragment()
        fragment.startForResult(++requestCode, intent) { resultCode, data ->
            // The helper fragment is removed once the result has been handed on.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            callback(resultCode, data)
        }
        fragmentManager.beginTransaction().add(fragment, GhostFragment::class.java.simpleName).commitAllowingStateLoss()
    }
}
