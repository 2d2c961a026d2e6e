/*
 * Starts a single-game import once an emulator for the class type is confirmed. On success it
 * posts ImportStatus(true, -1.0f) to the view model.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.work.util.getVersionKey

internal suspend fun EmuGameImportSingleFragment.importSingle(
    viewModel: ImportEmulatorGameViewModel,
    classType: Int
) {
    // This requires importFileLiveData to already hold a model with a non-null appModel, or the
    // call throws.
    val appModel = viewModel.importFileLiveData.value?.appModel!!
    if (EmulatorSelector.hasEmulatorFlag(classType)) {
        // With a resolved package the check runs at once. Otherwise the user first picks an
        // emulator in a dialog.
        if (EmulatorSelector.hasResolvedPackage(classType)) {
            checkEmulatorForDefaultEmulator(
                requireContext(),
                classType,
                appModel.getVersionKey()) {
                viewModel.importStatusLiveData.postValue(
                    ImportEmulatorGameViewModel.ImportStatus(true, -1.0f)
                )
            }
        } else {
            showSelectEmulatorDialog(requireContext(), appModel) {
                checkEmulatorForDefaultEmulator(
                    requireContext(),
                    classType,
                    appModel.getVersionKey()) {
                    viewModel.importStatusLiveData.postValue(
                        ImportEmulatorGameViewModel.ImportStatus(true, -1.0f)
                    )
                }
            }
        }
    } else {
        // Class types without the emulator flag use the plain check, which has no version key.
        checkEmulator(classType) {
            viewModel.importStatusLiveData.postValue(
                ImportEmulatorGameViewModel.ImportStatus(true, -1.0f)
            )
        }
    }
}
