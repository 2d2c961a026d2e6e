package app.store

import com.norvinor.core.utils.KeyValueManagers

/**
 * The signed-in user's key (the user token), session credential and identity, kept in the app's
 * default key-value file beside AppSettings' other values. The key is the user id that login hands
 * to setUserTokenAndSync, so it is stored under "user_id", where AppSettings.getUserId reads it.
 */
class UserStore private constructor() {

    private val store get() = KeyValueManagers.getDefaultManager()

    fun getUserKey(): String = store.getString("user_id", "")

    fun setUserKey(value: String?) = store.putString("user_id", value)

    fun setUserToken(value: String?) = setUserKey(value)

    fun getUserCredential(): String = store.getString("user_session_id", "")

    fun setUserSessionId(value: String?) = store.putString("user_session_id", value)

    fun setUserIdentity(value: String?) = store.putString("user_identity", value)

    fun putBoolean(key: String, value: Boolean) = store.putBoolean(key, value)

    companion object {
        @JvmField
        val instance = UserStore()
    }
}
