/*
 * Same settings as PopupDefaultsForLoadImport, for popups built from the import result observer:
 * back key and outside taps do not dismiss them.
 */
package com.norvinor.market.ui.activity

import com.lxj.xpopup.XPopup

/**
 * 游戏导入结果观察者中创建弹窗时的统一配置（不可取消、外部不可点击消失）。
 */
internal class PopupDefaultsForObserver : (XPopup.Builder) -> Unit {
    override fun invoke(builder: XPopup.Builder) {
        applyDialogDefaults(builder)
    }

    fun applyDialogDefaults(builder: XPopup.Builder) {
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
    }
}
