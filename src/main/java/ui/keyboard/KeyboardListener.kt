/*
 * Callback receiving an estimated keyboard height and the current screen orientation.
 */
package ui.keyboard

interface KeyboardListener {
    fun onKeyboardChanged(keyboardHeight: Int, orientation: Int)
}
