/*
 * Copies an EditText's text into a MutableLiveData after every edit. The before-change and
 * on-change hooks do nothing.
 */
package com.norvinor.market.main.ui.game

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData

/**
 * text变化监听
 */
class LiveDataTextWatcher(
    private val liveData: MutableLiveData<String?>
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        try {
            // Setting value must happen on the main thread. Any exception is printed, not
            // rethrown.
            liveData.value = s?.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
