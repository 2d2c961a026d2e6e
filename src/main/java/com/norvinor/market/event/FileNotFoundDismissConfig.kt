package com.norvinor.market.event

import com.lxj.xpopup.XPopup

/**
 * description: 禁止点击dialog外部消失
 */
val FileNotFoundDismissConfig: XPopup.Builder.() -> Unit = {
    dismissOnBackPressed(false)
    dismissOnTouchOutside(false)
}
