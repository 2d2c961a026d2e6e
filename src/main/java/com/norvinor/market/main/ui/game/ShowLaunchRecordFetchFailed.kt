/*
 * Shows a toast saying the import record could not be fetched; requireContext throws if the
 * fragment is detached.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.android.NormalUtil

/**
 * 导入单个游戏 -- 导入记录获取失败的提示
 */
internal class ShowLaunchRecordFetchFailed(
    private val fragment: EmuGameImportSingleFragment
) {
    fun show() {
        NormalUtil.showToast(
            this.fragment.requireContext(),
            "获取导入记录失败"
        )
    }
}
