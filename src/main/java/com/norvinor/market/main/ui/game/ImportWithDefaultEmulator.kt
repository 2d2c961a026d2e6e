/*
 * Checks the default emulator against the model's version key and posts the importing status from
 * the check's callback; importSelectedFile calls it after the selection dialog.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.model.AppModel
import com.norvinor.market.work.util.getVersionKey

internal suspend fun importWithDefaultEmulator(
    fragment: ImportEmulatorGameBySingleFragment,
    classType: Int,
    appModel: AppModel,
    viewModel: ImportEmulatorGameViewModel
) {
    fragment.checkEmulatorForDefaultEmulator(fragment.requireContext(), classType, appModel.getVersionKey()) {
        postImportingStatusForDefault(viewModel)
    }
}
