/*
 * Turns a download button into a no-argument callback for dialog buttons.
 */
package com.norvinor.market.util

import com.norvinor.core.widget.ProgressBar

internal class ClickDownloadButtonAction(private val downloadButton: ProgressBar) : () -> Unit {
    override fun invoke() {
        downloadButton.performClick()
    }
}
