/*
 * Writes a field's full text into the app model's name after each edit; the import adapter
 * attaches one to each row being renamed.
 */
package com.norvinor.market.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import com.norvinor.market.data.model.AppModel

class AppNameWatcher(private val appModel: AppModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        appModel.setAppName(s.toString())
    }
}
