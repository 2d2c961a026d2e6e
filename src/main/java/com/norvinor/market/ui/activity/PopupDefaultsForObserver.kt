package com.norvinor.market.ui.activity

import popup.PopupConfig

/**
 * 游戏导入结果观察者中创建弹窗时的统一配置（不可取消、外部不可点击消失）。
 */
internal class PopupDefaultsForObserver : (PopupConfig.PopupBuilder) -> Unit {
    /**
     * Back presses and outside taps are blocked, so the user must answer through the dialog's
     * buttons.
     */
    override fun invoke(builder: PopupConfig.PopupBuilder) {
        applyDialogDefaults(builder)
    }

    fun applyDialogDefaults(builder: PopupConfig.PopupBuilder) {
        builder.setCancelable(false)
        builder.setCancelableOnTouchOutside(false)
    }
}
