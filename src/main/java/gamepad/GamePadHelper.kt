package gamepad

import android.content.Context
import android.view.InputDevice
import android.widget.Toast

/** What the user is told when a game pad connects or goes away. */
object GamePadHelper {

    fun onConnected(context: Context, inputDevice: InputDevice) {
        Toast.makeText(context, "手柄已连接：${inputDevice.name}", Toast.LENGTH_SHORT).show()
    }

    fun onDisconnected(context: Context, inputDevice: InputDevice) {
        Toast.makeText(context, "手柄已断开：${inputDevice.name}", Toast.LENGTH_SHORT).show()
    }
}
