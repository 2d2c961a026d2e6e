package com.norvinor.market.main.ui.game

import android.text.Editable
import android.text.TextWatcher

class AppNameWatcher(private val viewModel: ImportEmulatorGameViewModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val fileLiveData = viewModel.importFileLiveData
        val emuFile = fileLiveData.value
        val appModel = emuFile?.appModel ?: return
        val text = s?.toString()
        // Null and empty text count as the same, so clearing an already empty field sends no
        // update.
        if (text.isNullOrEmpty() && appModel.appName.isNullOrEmpty()) {
            return
        }
        if (text == appModel.appName) {
            return
        }
        appModel.appName = text
        // appModel is changed in place; setting the same object again is what notifies observers.
        fileLiveData.value = emuFile
    }
}
