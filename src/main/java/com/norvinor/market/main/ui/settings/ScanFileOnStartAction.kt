/*
 * Wraps a no-argument callback so invoking it runs the start action.
 */
package com.norvinor.market.main.ui.settings

private class ScanFileOnStartAction(private val onStart: () -> Unit): () -> Unit {
    override fun invoke() {
        return onStart.invoke()
    }

}
