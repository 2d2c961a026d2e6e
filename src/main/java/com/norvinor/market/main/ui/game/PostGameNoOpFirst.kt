/*
 * A shared callback object that does nothing when invoked.
 */
package com.norvinor.market.main.ui.game

internal object PostGameNoOpFirst : () -> Unit {
    override fun invoke() {
    }
}
