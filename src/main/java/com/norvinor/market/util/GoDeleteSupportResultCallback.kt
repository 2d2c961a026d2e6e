/*
 * Wraps an optional result callback as a two-argument function. Each call forwards the request
 * code and Intent, then removes the given GhostFragment from the activity.
 */
package com.norvinor.market.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.norvinor.core.kotlin.intent.GhostFragment

class GoDeleteSupportResultCallback(
    private val activity: Activity,
    private val fragment: GhostFragment,
    private val callback: ((Int, Intent?) -> Unit)?
) : Function2<Int, Intent?, Unit> {
    /**
     * Called as a function, it does the same work as onActivityResult.
     */
    override fun invoke(p1: Int, p2: Intent?) {
        onActivityResult(p1, p2)
    }

    /**
     * 删除支持文件回调
     */
    fun onActivityResult(requestCode: Int, data: Intent?) {
        // A null callback is skipped, but the fragment is still removed.
        callback?.invoke(requestCode, data)
        (activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }

}
