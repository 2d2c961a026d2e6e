/*
 * Only delegates to launchImportFile, adding no logic of its own.
 */
package com.norvinor.market.main.ui.game

internal suspend fun ImportEmulatorGameViewModel.importProgress() {
    launchImportFile()
}
