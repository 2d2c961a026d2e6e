package com.norvinor.market.main.ui.game

import com.norvinor.market.util.android.NormalUtil

/**
 * Shows a fixed toast message using the fragment's context.
 */
internal fun ImportEmulatorGameBySingleFragment.showImportRecordError() {
    NormalUtil.showToast(requireContext(), "获取导入记录失败")
}
