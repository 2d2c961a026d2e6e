/*
 * Shows a fixed toast message using the fragment's context.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.android.NormalUtil

internal fun ImportEmulatorGameBySingleFragment.showGameInfoError() {
    NormalUtil.showToast(requireContext(), "获取游戏信息失败")
}
