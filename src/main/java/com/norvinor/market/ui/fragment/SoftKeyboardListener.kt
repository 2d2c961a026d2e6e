/*
 * Mirrors soft keyboard visibility into the fragment's keyboardHidden and keyboardVisible flags,
 * which are kept opposite, and logs each change.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.core.utils.AppLogger
import com.norvinor.market.util.SoftKeyboardDetector

class SoftKeyboardListener(
    private val fragment: MyEmuGameListFragment,
) : SoftKeyboardDetector.KeyboardListener {
    override fun onKeyboardHidden(softKeyboardHeight: Int) {
        AppLogger.info("onSoftKeyboardHide")
        fragment.keyboardHidden = true
        // On hide, the fragment's focused view, if any, loses focus.
        fragment.focusedView?.clearFocus()
        fragment.keyboardVisible = false
    }

    override fun onKeyboardShown(softKeyboardHeight: Int) {
        AppLogger.info("onSoftKeyboardShow")
        fragment.keyboardHidden = false
        fragment.keyboardVisible = true
    }
}
