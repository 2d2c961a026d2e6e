package com.norvinor.core.kotlin.intent

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * 没有界面的Fragment：加入页面后启动intent，并把返回结果交给回调
 */
class GhostFragment : Fragment() {
    private var requestCode = -1
    private var intent: Intent? = null
    private var callback: ((Int, Intent?) -> Unit)? = null

    /**
     * 须在加入FragmentManager之前调用；回调收到 resultCode 和返回的数据
     */
    fun startForResult(requestCode: Int, intent: Intent, callback: (Int, Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Started once: the intent is dropped after launch so a re-attach does not launch it again.
        intent?.let {
            intent = null
            @Suppress("DEPRECATION")
            startActivityForResult(it, requestCode)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            val callback = this.callback
            this.callback = null
            callback?.invoke(resultCode, data)
        }
    }

    override fun onDetach() {
        super.onDetach()
        intent = null
        callback = null
    }
}
