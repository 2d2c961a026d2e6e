/*
 * Lets this object be passed wherever an XPopup.Builder function is expected, because invoke
 * forwards the builder to configureDialog.
 */
package com.norvinor.market.main.ui.game

import com.lxj.xpopup.XPopup

/**
 * NS游戏导入弹窗配置（点外部/返回键不关闭）
 */
internal object NsGameDialogConfigurer : (XPopup.Builder) -> Unit {

    fun configureDialog(builder: XPopup.Builder) {
        builder.dismissOnTouchOutside(false)
        builder.dismissOnBackPressed(false)
    }

    override fun invoke(builder: XPopup.Builder) {
        configureDialog(builder)
    }
}
