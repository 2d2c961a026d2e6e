/*
 * Pushes a new value into one EditText. For the content or explain field, it also refreshes a
 * counter that shows current length over max length.
 */
package com.norvinor.market.main.ui.game

import android.widget.EditText
import com.norvinor.core.kotlin.getMaxLength

/**
 * 字数更新
 */
class EditTextCountUpdater(
    private val editView: EditText,
    private val fragment: EmulatorGameUploadEditorFragment
) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        val curValue = editView.text?.toString()
        // The counter uses the text present before setText below. For example, 12 chars with a max
        // of 200 shows "12/200". Other fields get no counter.
        if (editView == fragment.binding.contentEditView) {
            val max = editView.getMaxLength()
            fragment.binding.contentCountView.setText(
                "${curValue?.length ?: 0}/${max}"
            )
        } else if (editView == fragment.binding.explainEditView) {
            val max = editView.getMaxLength()
            fragment.binding.explainCountView.setText(
                "${curValue?.length ?: 0}/${max}"
            )
        }
        // Null and blank count as equal, and an unchanged value is skipped, so setText and any
        // text watchers it fires run only on a real change.
        if ((it.isNullOrBlank() && curValue.isNullOrBlank())
            || curValue == it
        ) {
            return
        }
        editView.setText(it)
    }

}
