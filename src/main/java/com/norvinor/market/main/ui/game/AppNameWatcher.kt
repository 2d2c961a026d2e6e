/*
 * Copies each edit of an app-name field into the current import file's app model, then re-posts
 * the same import file to its LiveData so observers react.
 */
package com.norvinor.market.main.ui.game

import android.text.Editable
import android.text.TextWatcher

class AppNameWatcher(private val viewModel: ImportEmulatorGameViewModel) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val importFile = viewModel.importFileLiveData.value ?: return
        val appModel = importFile.appModel ?: return
        val appName = s?.toString()

        // 如果都为空，不解析
        if (appName.isNullOrEmpty() && appModel.appName.isNullOrEmpty()) {
            return
        }

        if (appName == appModel.appName) return

        appModel.appName = appName
        viewModel.importFileLiveData.value = importFile
    }

}
