/*
 * Reloads the fragment's game list with the current search text after every edit.
 */
package com.norvinor.market.ui.fragment

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(
    private val fragment: MyEmuGameListFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty key, so reloadData always receives a non-null string.
        val key = s?.toString() ?: ""
        fragment.reloadData(true, key)
    }
}
