/*
 * Plain callback form of the send-to-desktop call, which launches it in the lifecycle owner's
 * coroutine scope.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil
import kotlinx.coroutines.launch

class SendDesktopLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val model: AppModel,
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and the launched work is cancelled with the owner's lifecycle.
        lifecycleOwner.lifecycleScope.launch {
            EmulatorUtil.instance.sendEmuGameToDesktop(context, model)
        }
    }
}
