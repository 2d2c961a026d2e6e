/*
 * Folds paired gamepad key codes into one code each, so callers compare a single value, and holds
 * label texts for the A and back keys.
 */
package com.norvinor.market.handheld.util

import android.view.KeyEvent

object KeyCodeMapper {

    // Menu/select, L1/L2 and R1/R2 are each treated as one key
    fun normalizeKeyCode(keyCode: Int): Int {
        return when (keyCode) {
            KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_BUTTON_SELECT -> KeyEvent.KEYCODE_BUTTON_SELECT
            KeyEvent.KEYCODE_BUTTON_L1, KeyEvent.KEYCODE_BUTTON_L2 -> KeyEvent.KEYCODE_BUTTON_L1
            KeyEvent.KEYCODE_BUTTON_R1, KeyEvent.KEYCODE_BUTTON_R2 -> KeyEvent.KEYCODE_BUTTON_R1
            else -> keyCode
        }
    }

    /**
     * Each pair holds a key code and the label text shown for it.
     */
    val keyLabels = arrayOf(Pair(KeyEvent.KEYCODE_BUTTON_A, "选择"), Pair(KeyEvent.KEYCODE_BACK, "返回"))
}
