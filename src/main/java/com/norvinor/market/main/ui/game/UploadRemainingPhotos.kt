/*
 * Logs a debug note under the postGame tag, then calls uploadPhoto once.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.utils.AppLogger

internal fun uploadRemainingPhotos(uploadPhoto: () -> Unit) {
    AppLogger.debug("postGame", "uploadedSize < shotLocalList.size")
    uploadPhoto()
}
