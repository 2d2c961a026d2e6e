/*
 * Wraps a named MMKV store, opened in multi-process mode, with typed getters and setters, removal,
 * clearing and a full dump. Each typed put also records the value's type in a separate shared
 * store, and getAll reads those records to choose the getter for each key. Every call reopens the
 * store through getMmkv, and returns a default or does nothing when that yields null.
 */
package com.norvinor.core.utils

import android.annotation.SuppressLint
import androidx.core.util.Pair
import com.tencent.mmkv.MMKV

class KeyValueManager(fileName: String?) {

    /**
     * A null or empty name falls back to one fixed name, so KeyValueManager(null) and
     * KeyValueManager("") share a store.
     */
    private val fileName: String = if (fileName.isNullOrEmpty()) {
        "aiwu.pre"
    } else {
        fileName
    }


    fun getMmkv(): MMKV? {
        return MMKV.mmkvWithID(fileName, MMKV.MULTI_PROCESS_MODE)
    }

    /**
     * Only this store's values are cleared; the type records kept by saveType remain.
     */
    fun clear() {
        getMmkv()?.edit()?.clear()?.commit()
    }

    operator fun contains(key: String?): Boolean {
        return if (key.isNullOrEmpty()) {
            false
        } else getMmkv()?.contains(key) ?: false
    }

    /**
     * Returns null when the store cannot be opened and an empty set when it has no keys. Keys with
     * no type record, or whose getter returns null, are skipped; LinkedHashSet keeps the order of
     * allKeys.
     */
    fun getAll(): Set<Pair<String, Any>>? {
        val mmkv = getMmkv() ?: return null
        val set = LinkedHashSet<Pair<String, Any>>()
        val allKeys = mmkv.allKeys() ?: return set
        for (key in allKeys) {
            val type = getType(fileName, key)
            if (type == null) {
                continue
            }
            val value: Any? = when (type) {
                MMKV_SAVE_TYPE.BOOLEAN -> getBoolean(key)
                MMKV_SAVE_TYPE.INT -> getInt(key)
                MMKV_SAVE_TYPE.FLOAT -> getFloat(key)
                MMKV_SAVE_TYPE.LONG -> getLong(key)
                MMKV_SAVE_TYPE.STRING -> getString(key)
                // Only the string-set getter can yield null here; the others substitute 0, false
                // or "" for a missing key.
                MMKV_SAVE_TYPE.STRING_SET -> getStringSet(key)
            }

            if (value == null) {
                continue
            }

            set.add(Pair(key, value))
        }
        return set
    }

    fun getBoolean(key: String, defValue: Boolean? = false): Boolean {
        return getMmkv()?.getBoolean(key, defValue ?: false) ?: (defValue ?: false)
    }

    fun getFloat(key: String, defValue: Float? = 0f): Float {
        return getMmkv()?.getFloat(key, defValue ?: 0f) ?: (defValue ?: 0f)
    }

    fun getInt(key: String, defValue: Int? = 0): Int {
        return getMmkv()?.getInt(key, defValue ?: 0) ?: (defValue ?: 0)
    }

    fun getLong(key: String, defValue: Long? = 0): Long {
        return getMmkv()?.getLong(key, defValue ?: 0) ?: (defValue ?: 0)
    }

    fun getString(key: String, defValue: String? = ""): String {
        return getMmkv()?.getString(key, defValue ?: "") ?: (defValue ?: "")
    }

    /**
     * Unlike the other getters, a missing key or store returns defValue itself, which may be null.
     */
    fun getStringSet(key: String, defValue: Set<String>? = null): Set<String>? {
        val mmkv = getMmkv() ?: return defValue
        return mmkv.getStringSet(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean?) {
        // A null value deletes the key instead of storing it; the key's type record stays in
        // place.
        val edit = getMmkv()?.edit() ?: return
        if (value == null) {
            remove(key)
        } else {
            edit.putBoolean(key, value)
            saveType(fileName, key, MMKV_SAVE_TYPE.BOOLEAN)
            edit.apply()
        }
    }

    fun putFloat(key: String, value: Float?) {
        val edit = getMmkv()?.edit() ?: return
        if (value == null) {
            remove(key)
        } else {
            edit.putFloat(key, value)
            saveType(fileName, key, MMKV_SAVE_TYPE.FLOAT)
            edit.apply()
        }
    }

    /**
     * Unlike most setters, this one takes a non-null value and writes with commit rather than
     * apply.
     */
    fun putInt(key: String, value: Int) {
        val edit = getMmkv()?.edit() ?: return
        edit.putInt(key, value)
        saveType(fileName, key, MMKV_SAVE_TYPE.INT)
        edit.commit()
    }

    fun putInteger(key: String, value: Int?) {
        val edit = getMmkv()?.edit() ?: return
        if (value == null) {
            remove(key)
        } else {
            // The value is stored as a Long tagged LONG, so it is read back with getLong and
            // getAll reports a Long; e.g. putInteger("k", 5) gives getLong("k") == 5L.
            putLong(key, value.toLong())
        }
    }

    fun putLong(key: String, value: Long?) {
        val edit = getMmkv()?.edit() ?: return
        if (value == null) {
            remove(key)
        } else {
            edit.putLong(key, value)
            saveType(fileName, key, MMKV_SAVE_TYPE.LONG)
            edit.apply()
        }
    }

    /**
     * 保存String值
     */
    fun putString(key: String, value: String?) {
        val edit = getMmkv()?.edit() ?: return
        // A null value goes straight to MMKV rather than to remove, and the key is still tagged
        // STRING.
        edit.putString(key, value)
        saveType(fileName, key, MMKV_SAVE_TYPE.STRING)
        edit.commit()
    }

    fun putStringSet(key: String, value: Set<String>?) {
        val edit = getMmkv()?.edit() ?: return
        edit.putStringSet(key, value)
        saveType(fileName, key, MMKV_SAVE_TYPE.STRING_SET)
        edit.commit()
    }

    fun remove(key: String?) {
        val edit = getMmkv()?.edit() ?: return
        edit.remove(key)
        edit.commit()
    }

    companion object {
        enum class MMKV_SAVE_TYPE {
            BOOLEAN,
            FLOAT,
            INT,
            LONG,
            STRING,
            STRING_SET
        }

        @SuppressLint("UseKtx")
        private fun saveType(fileName: String, key: String, type: MMKV_SAVE_TYPE) {
            // Type records for all stores share one store, keyed "fileName&key" with the enum name
            // as the value; e.g. key "token" in store "a" gives "a&token" -> "STRING".
            MMKV.mmkvWithID("mmkv.value.type", MMKV.MULTI_PROCESS_MODE)?.putString("$fileName&$key", type.name)
        }

        private fun getType(fileName: String, key: String): MMKV_SAVE_TYPE? {
            val name = MMKV.mmkvWithID("mmkv.value.type", MMKV.MULTI_PROCESS_MODE)?.getString("$fileName&$key", null)
            if (name.isNullOrEmpty()) {
                return null
            }
            // Each name maps to its enum constant; any other text gives null, which getAll treats
            // as an untyped key.
            when (name) {
                "BOOLEAN" -> return MMKV_SAVE_TYPE.BOOLEAN
                "FLOAT" -> return MMKV_SAVE_TYPE.FLOAT
                "INT" -> return MMKV_SAVE_TYPE.INT
                "LONG" -> return MMKV_SAVE_TYPE.LONG
                "STRING" -> return MMKV_SAVE_TYPE.STRING
                "STRING_SET" -> return MMKV_SAVE_TYPE.STRING_SET
                else -> return null
            }
        }
    }
}
