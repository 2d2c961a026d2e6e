/*
 * XPopup builder setting that blocks back-press and outside-touch dismissal.
 */
package com.norvinor.market.event

import com.lxj.xpopup.XPopup

private val nonDismissibleDialogConfig: XPopup.Builder.() -> Unit = {
    dismissOnBackPressed(false)
    dismissOnTouchOutside(false)
}
