/*
 * Wraps a no-argument callback so invoking it runs the end action.
 */
package com.norvinor.market.main.ui.settings

private class ScanFileOnEndAction(private val onEnd: () -> Unit): () -> Unit {
    override fun invoke() {
        return onEnd.invoke()
    }

}
