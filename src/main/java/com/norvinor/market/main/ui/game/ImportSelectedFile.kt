/*
 * Picks the import path from the class type's emulator flags; each path posts an importing status
 * once its emulator check callback runs.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.work.util.getVersionKey

internal suspend fun importSelectedFile(
    fragment: ImportEmulatorGameBySingleFragment,
    viewModel: ImportEmulatorGameViewModel,
    classType: Int
) {
    // Throws if no import file or model has been loaded yet.
    val appModel = viewModel.importFileLiveData.value?.appModel!!
    if (EmulatorSelector.hasEmulatorFlag(classType)) {
        if (EmulatorSelector.hasResolvedPackage(classType)) {
            fragment.checkEmulatorForDefaultEmulator(fragment.requireContext(), classType, appModel.getVersionKey()) {
                postImportingStatusForDefault(viewModel)
            }
        } else {
            // Without a resolved package, the user chooses an emulator before the default check
            // runs.
            fragment.showSelectEmulatorDialog(fragment.requireContext(), appModel) {
                importWithDefaultEmulator(fragment, classType, appModel, viewModel)
            }
        }
    } else {
        fragment.checkEmulator(classType) {
            postImportingStatusForFallback(viewModel)
        }
    }
}
