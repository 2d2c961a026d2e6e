package com.norvinor.market.main.ui.game

import android.text.Editable
import android.text.TextWatcher

class PackageNameWatcher(private val viewModel: ImportEmulatorGameViewModel) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val fileLiveData = viewModel.importFileLiveData
        val emuFile = fileLiveData.value
        val appModel = emuFile?.appModel ?: return
        val text = s?.toString()
        if (text.isNullOrEmpty() && appModel.packageName.isNullOrEmpty()) {
            return
        }
        // Skip when unchanged, so observers are not notified again for text that already matches
        // the model.
        if (text == appModel.packageName) {
            return
        }
        // An empty but non-null string is stored as is when the model held a name before.
        appModel.packageName = text
        fileLiveData.value = emuFile
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
