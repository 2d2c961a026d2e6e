/*
 * Finishes the JSFunction's activity, closing the H5 game screen.
 */
package com.norvinor.market.jsfunction

/**
 * 描述  退出H5游戏界面
 */
internal class H5GobackAction(private val function: JSFunction) : () -> Unit {

    override fun invoke() {
        function.activity.finish()
    }

}
