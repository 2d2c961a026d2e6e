package app.storage

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.norvinor.core.AppContext
import com.norvinor.core.utils.KeyValueManagers
import java.util.UUID

/**
 * The device id the app reports: a UUID named after the system's ANDROID_ID (a random one where
 * that is missing), made once and kept in the default key-value store.
 */
class DeviceHelper private constructor(private val context: Context) {

    fun getDeviceId(): String {
        val store = KeyValueManagers.getDefaultManager()
        val saved = store.getString(KEY_DEVICE_UUID, "")
        if (saved.isNotEmpty()) {
            return saved
        }
        @SuppressLint("HardwareIds")
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val uuid = if (androidId.isNullOrEmpty()) UUID.randomUUID() else UUID.nameUUIDFromBytes(androidId.toByteArray())
        return uuid.toString().also { store.putString(KEY_DEVICE_UUID, it) }
    }

    companion object {
        private const val KEY_DEVICE_UUID = "DEVICE_UUID"

        @Volatile
        private var instance: DeviceHelper? = null

        /** Makes the instance; getInstance calls it when it has not run yet. */
        @JvmStatic
        fun init() {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = DeviceHelper(AppContext.getAppContext())
                    }
                }
            }
        }

        @JvmStatic
        fun getInstance(): DeviceHelper {
            init()
            return instance!!
        }
    }
}
