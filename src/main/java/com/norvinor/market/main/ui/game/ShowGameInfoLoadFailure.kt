/*
 * Toasts a game-info load failure; requireContext throws if the fragment is detached.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.android.NormalUtil

internal fun showGameInfoLoadFailure(fragment: EmuGameImportSingleFragment) {
    NormalUtil.showToast(fragment.requireContext(), "获取游戏信息失败")
}
