/*
 * Switch listener that always keeps the toggle the user made and passes the new on or off state to
 * a callback.
 */
package com.norvinor.market.ui.activity

import com.norvinor.market.ui.widget.customView.SwitchView

class SwitchListener(private val onSwitchChanged: (Boolean) -> Unit) : SwitchView.OnStateChangedListener {
    /**
     * 当开关打开时触发
     */
    override fun toggleToOn(view: SwitchView?) {
        view?.isOpened = true
        onSwitchChanged(true)
    }

    /**
     * 当开关关闭时触发
     */
    override fun toggleToOff(view: SwitchView?) {
        view?.isOpened = false
        onSwitchChanged(false)
    }

}
