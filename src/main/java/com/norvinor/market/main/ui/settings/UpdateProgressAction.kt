/*
 * Captures a progress value so a later no-argument invoke passes it to onProgress.
 */
package com.norvinor.market.main.ui.settings

private class UpdateProgressAction(private val onProgress: (Int) -> Unit,
                           private val progress: Int): () -> Unit {
    override fun invoke() {
        return onProgress.invoke(progress)
    }

}
