package gamepad

import android.view.InputDevice

/** Game pad events for the screen registered with GamePadManager. */
interface GamePadListener {
    /**
     * @param isInitChange true for the state found at registration, false for a later change
     * @param isConnect whether a game pad is connected now
     */
    fun onGamePadConnectChanged(isInitChange: Boolean, isConnect: Boolean)

    fun onGamePadConnected(inputDevice: InputDevice)

    fun onGamePadDisConnected(inputDevice: InputDevice)
}
