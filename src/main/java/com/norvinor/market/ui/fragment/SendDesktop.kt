/*
 * Suspending helper that asks the emulator utility to place the model's game on the desktop.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil

suspend fun sendDesktop(context: Context, model: AppModel) {
    EmulatorUtil.instance.sendEmuGameToDesktop(context, model)
}
