/*
 * Holds the shared search keyword. updateSearchKey skips a key equal to the current value and
 * stores a blank or null key as null.
 */
package com.norvinor.market.main.ui.thematic

import androidx.lifecycle.MutableLiveData
import com.norvinor.core.base.BaseViewModel

class ThematicTabViewModel : BaseViewModel() {

    /**
     * 搜索关键字
     */
    val keyword: MutableLiveData<String?> = MutableLiveData(null)

    fun updateSearchKey(key: String?) {
        if (key == keyword.value) {
            return
        }
        // Example: with the value already null, the key " " passes the equality check, so null is
        // set again and observers still get notified.
        if (key == null || key.isBlank()) {
            keyword.value = null
            return
        }
        keyword.value = key
    }

}
