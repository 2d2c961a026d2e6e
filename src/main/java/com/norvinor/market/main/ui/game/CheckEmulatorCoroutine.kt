/*
 * Looks up the emulator for a class type. On the main dispatcher, it then either shows an error
 * toast or opens the emulator setup dialog with an app model built from that emulator.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CheckEmulatorCoroutine(
    classType: Int,
    fragment: EmuGameImportSingleFragment,
    nextDoing: suspend (CoroutineScope) -> Unit,
) {
    val appModel: AppModel
    val emulatorEntity = EmulatorUtil.getInstance().findEmulatorByType(classType)
    // With no matching emulator, the error is reported and the function stops, so nextDoing is
    // never passed on.
    if (emulatorEntity == null) {
        withContext(Dispatchers.Main) {
            EmulatorFetchErrorCoroutine(fragment)
        }
        return
    }
    appModel = AppModel().apply {
        parseFromEmuSimulator(emulatorEntity)
    }
    withContext(Dispatchers.Main) {
        EmulatorSetupCoroutine(fragment, emulatorEntity, appModel, nextDoing)
    }
}
