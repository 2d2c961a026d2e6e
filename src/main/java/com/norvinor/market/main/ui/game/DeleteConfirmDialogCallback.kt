/*
 * A stateless callback with no arguments; calling it has no effect.
 */
package com.norvinor.market.main.ui.game

object DeleteConfirmDialogCallback : Function0<Unit> {
    override fun invoke() {
        //Nothing

    }

}
