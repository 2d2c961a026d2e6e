/*
 * Forwards to the view model's launchImportFile from a suspending context.
 */
package com.norvinor.market.main.ui.game

private suspend fun importProgress(viewModel: ImportEmulatorGameViewModel) {
    viewModel.launchImportFile()
}
