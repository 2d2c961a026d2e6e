/*
 * A do-nothing callback that is visible only inside this file.
 */
package com.norvinor.market.main.ui.game

private object PostGameNoOpSecond : () -> Unit {
    override fun invoke() {
    }
}
