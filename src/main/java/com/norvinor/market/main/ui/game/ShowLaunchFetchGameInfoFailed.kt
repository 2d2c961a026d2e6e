/*
 * Shows a toast saying game info could not be fetched; requireContext throws if the fragment is
 * detached.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.android.NormalUtil

/**
 * 获取游戏信息失败的提示
 */
internal class ShowLaunchFetchGameInfoFailed(
    private val fragment: EmuGameImportSingleFragment
) {

    fun show() {
        NormalUtil.showToast(
            this.fragment.requireContext(),
            "获取游戏信息失败"
        )
    }
}
