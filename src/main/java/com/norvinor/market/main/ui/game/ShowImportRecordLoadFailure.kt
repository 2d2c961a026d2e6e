/*
 * Toasts an import-record load failure; requireContext throws when the fragment is not attached.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.android.NormalUtil

internal fun showImportRecordLoadFailure(fragment: EmuGameImportSingleFragment) {
    NormalUtil.showToast(fragment.requireContext(), "获取导入记录失败")
}
