/*
 * Keeps a map of the physical game pads attached right now and reports to a single listener.
 * register rebuilds the map from the current devices and subscribes to system device callbacks on
 * the main thread. The added and removed callbacks then keep the map current, and each change is
 * reported as a per-device event followed by the overall connected state.
 */
package gamepad

import android.content.Context
import android.hardware.input.InputManager
import android.os.Handler
import android.os.Looper
import android.view.InputDevice
import com.norvinor.core.AppContext

/**
 * Watches the system's input devices for game pads and tells the one registered listener when
 * one connects or goes away.
 */
class GamePadManager private constructor() : InputManager.InputDeviceListener {

    /**
     * This is null while unregistered, and unregister uses that to skip the system call.
     */
    private var listener: GamePadListener? = null
    /**
     * Keyed by device id. Removals of ids not held here are ignored.
     */
    private val gamePads = HashMap<Int, InputDevice>()

    /**
     * Looked up from the app context on each access rather than kept.
     */
    private val inputManager: InputManager
        get() = AppContext.getAppContext().getSystemService(Context.INPUT_SERVICE) as InputManager

    /** Replaces any earlier listener; it hears at once whether a game pad is connected. */
    fun register(listener: GamePadListener) {
        // Removes the previous system registration before a new one is made.
        unregister()
        this.listener = listener
        // Rebuilt from the devices present now, because changes made while unregistered were not
        // heard.
        gamePads.clear()
        for (deviceId in InputDevice.getDeviceIds()) {
            val device = InputDevice.getDevice(deviceId) ?: continue
            if (isGamePad(device)) {
                gamePads[deviceId] = device
            }
        }
        inputManager.registerInputDeviceListener(this, Handler(Looper.getMainLooper()))
        // Sent after the scan with isInitChange true. It says false when no pad is present.
        listener.onGamePadConnectChanged(true, gamePads.isNotEmpty())
    }

    fun unregister() {
        if (listener == null) {
            return
        }
        inputManager.unregisterInputDeviceListener(this)
        listener = null
    }

    override fun onInputDeviceAdded(deviceId: Int) {
        // An id that yields no device, or one that is not a game pad, is dropped silently.
        val device = InputDevice.getDevice(deviceId) ?: return
        if (!isGamePad(device)) {
            return
        }
        gamePads[deviceId] = device
        listener?.onGamePadConnected(device)
        listener?.onGamePadConnectChanged(false, true)
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        // The stored InputDevice is what the listener gets.
        val device = gamePads.remove(deviceId) ?: return
        listener?.onGamePadDisConnected(device)
        // Example: with two pads attached and one removed, the listener hears a disconnect and
        // then false, true.
        listener?.onGamePadConnectChanged(false, gamePads.isNotEmpty())
    }

    override fun onInputDeviceChanged(deviceId: Int) {
    }

    companion object {
        /**
         * Created once, on first use. lazy's default mode synchronizes that creation.
         */
        private val sInstance by lazy { GamePadManager() }

        @JvmStatic
        fun getInstance(): GamePadManager = sInstance

        /** A physical device that reports game pad or joystick input. */
        private fun isGamePad(device: InputDevice): Boolean {
            val sources = device.sources
            // Each mask is compared in full, so a device that shares only some of its bits with a
            // mask is not counted.
            return !device.isVirtual &&
                    (sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD ||
                            sources and InputDevice.SOURCE_JOYSTICK == InputDevice.SOURCE_JOYSTICK)
        }
    }
}
