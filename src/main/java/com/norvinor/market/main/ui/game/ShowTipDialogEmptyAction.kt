/*
 * Supplies one shared callback whose invocation does nothing.
 */
package com.norvinor.market.main.ui.game

class ShowTipDialogEmptyAction private constructor(): (() -> Unit) {

    override fun invoke() {
        // 空实现 - 什么都不做
    }

    companion object {
        /**
         * The private constructor makes this the only instance.
         */
        val instance = ShowTipDialogEmptyAction()
    }
}
