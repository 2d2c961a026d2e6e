package store

import com.norvinor.core.utils.KeyValueManagers

/**
 * Click records of download buttons, kept in the default key-value file under the app's
 * "appId;platform;versionCode" key (the same key AppSettings.removeKey clears).
 */
object KeyValueStore {

    /** Stores the time of the last open/launch click for [key]. */
    @JvmStatic
    fun recordClick(key: String) {
        KeyValueManagers.getDefaultManager().putLong(key, System.currentTimeMillis())
    }
}
