package com.norvinor.market.main.ui.game

/**
 * postValue lets this be called from any thread, not only main.
 */
internal fun ImportEmulatorGameViewModel.postImportingStatus() {
    importStatusLiveData.postValue(ImportEmulatorGameViewModel.ImportStatus(true, -1.0f))
}
