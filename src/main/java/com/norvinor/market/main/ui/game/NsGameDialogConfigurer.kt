package com.norvinor.market.main.ui.game

import popup.PopupConfig

/**
 * NS游戏导入弹窗配置（点外部/返回键不关闭）
 */
private object NsGameDialogConfigurer : (PopupConfig.PopupBuilder) -> Unit {

    /**
     * Neither an outside touch nor Back dismisses the NS import dialog.
     */
    fun configureDialog(builder: PopupConfig.PopupBuilder) {
        builder.cancelOnTouchOutside(false)
        builder.cancelOnBackPressed(false)
    }

    override fun invoke(builder: PopupConfig.PopupBuilder) {
        configureDialog(builder)
    }
}
