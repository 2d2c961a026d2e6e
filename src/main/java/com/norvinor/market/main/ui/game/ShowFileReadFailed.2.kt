package com.norvinor.market.main.ui.game

import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.util.android.NormalUtil

internal fun showFileReadFailed(fragment: ImportEmulatorGameBySingleFragment) {
    NormalUtil.showToast(fragment.context, "读取文件失败")
    // Closes the loading dialog so it does not stay up after the failure.
    LoadingDialog.dismissLoading(fragment.context)
}
