/*
 * Stateless singleton button callback that only forwards to
 * AppSettings.hideBatchImportGameDeleteHint.
 */
package com.norvinor.market.ui.activity

import app.activities.AppSettings

/**
 * 调用 [AppSettings.hideBatchImportGameDeleteHint] 的按钮回调实现。
 */
internal object HideBatchImportDeleteHintAction : () -> Unit {

    override fun invoke() {
        AppSettings.hideBatchImportGameDeleteHint()
    }
}
