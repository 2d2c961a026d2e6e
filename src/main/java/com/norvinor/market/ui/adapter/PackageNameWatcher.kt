/*
 * Writes a field's edited text into an AppModel's packageName; the import adapter attaches one to
 * each row's ROM name field.
 */
package com.norvinor.market.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import com.norvinor.market.data.model.AppModel

// Keeps the model's package name in sync with the edited ROM name
class PackageNameWatcher(private val appModel: AppModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val newPackageName = s?.toString()
        // Null and empty count as equal, so clearing a field whose model has a null name keeps it
        // null.
        if ((newPackageName.isNullOrEmpty() && appModel.packageName.isNullOrEmpty())
                || newPackageName == appModel.packageName) {
            return
        }
        appModel.packageName = newPackageName
    }
}
