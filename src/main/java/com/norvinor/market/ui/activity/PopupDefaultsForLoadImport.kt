/*
 * Builder hook for popups built while loading import data: neither the back key nor a tap outside
 * dismisses them, so the user must answer.
 */
package com.norvinor.market.ui.activity

import com.lxj.xpopup.XPopup

/**
 * 加载导入数据时创建弹窗的统一配置（不可取消、外部不可点击消失）。
 */
internal class PopupDefaultsForLoadImport : (XPopup.Builder) -> Unit {
    override fun invoke(builder: XPopup.Builder) {
        applyDialogDefaults(builder)
    }

    fun applyDialogDefaults(builder: XPopup.Builder) {
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
    }
}
