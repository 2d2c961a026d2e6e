/*
 * Suspend action that shows a toast asking the user to start the emulator the game needs. It
 * matches ShowEmulatorNeededHintOne and ShowEmulatorNeededHintTwo.
 */
package com.norvinor.market.util

import android.content.Context
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope

internal class ShowEmulatorNeededHintThree(private val context: Context) {
    suspend operator fun invoke(scope: CoroutineScope) {
        NormalUtil.showToast(context, "请先启动游戏下载所需的模拟器")
    }
}
