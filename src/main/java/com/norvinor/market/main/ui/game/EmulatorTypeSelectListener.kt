package com.norvinor.market.main.ui.game

import com.norvinor.market.util.EmulatorUtil

// Switches the platform and clears the chosen file when another emulator type is picked.
internal class EmulatorTypeSelectListener(
    private val viewModel: ImportEmulatorGameViewModel) : (String) -> Unit {
    override fun invoke(selectedClassTypeName: String) {
        val type = EmulatorUtil.EmuType.findByAlias(selectedClassTypeName)
        // An unknown name maps to platform 0, the same default as an unset value.
        val platformId = type?.emuType ?: 0
        // Re-picking the current platform keeps the chosen file.
        if (platformId != viewModel.platformIdLiveData.value ?: 0) {
            viewModel.platformIdLiveData.value = platformId
            viewModel.importFileLiveData.value = null
        }
    }
}
