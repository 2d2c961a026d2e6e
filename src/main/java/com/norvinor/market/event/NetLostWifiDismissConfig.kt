package com.norvinor.market.event

import popup.PopupConfig

/**
 * description: 禁止点击dialog外部消失
 */
val NetLostWifiDismissConfig: PopupConfig.PopupBuilder.() -> Unit = {
    setCancelable(false)
    setCanceledOnTouchOutside(false)
}
