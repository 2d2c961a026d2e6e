package com.norvinor.market.event

import popup.PopupConfig

/**
 * Back presses and touches outside the popup cannot dismiss it.
 */
private val event5Action: PopupConfig.PopupBuilder.() -> Unit = {
    setCancelable(false)
    setCanceledOnTouchOutside(false)
}
