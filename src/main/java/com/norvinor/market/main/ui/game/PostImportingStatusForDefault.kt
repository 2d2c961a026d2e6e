package com.norvinor.market.main.ui.game

/**
 * Posts importing true with progress -1.0f; postValue also works from background threads.
 */
internal fun postImportingStatusForDefault(viewModel: ImportEmulatorGameViewModel) {
    viewModel.importStatusLiveData.postValue(
        ImportEmulatorGameViewModel.ImportStatus(true, -1.0f)
    )
}
