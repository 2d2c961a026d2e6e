/*
 * Stores strings under numeric keys in the "intent_data_sp" key-value store. take reads a value
 * and then deletes it, so each stored value can be taken only once.
 */
package app.store

import com.norvinor.core.utils.KeyValueManagers

class IntentDataStore {

    companion object {

        fun take(key: Long): String? {
            val value = KeyValueManagers.openManager("intent_data_sp").getString(key.toString())
            remove(key)
            return value
        }

        fun put(key: Long, value: String?) {
            KeyValueManagers.openManager("intent_data_sp").putString(key.toString(), value)
        }

        private fun remove(key: Long) {
            KeyValueManagers.openManager("intent_data_sp").remove(key.toString())
        }
    }
}
