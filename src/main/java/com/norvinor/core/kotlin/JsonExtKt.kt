/*
 * Reads a Serializable extra from an Intent or Bundle and turns it into a fastjson JSONObject or a
 * String-keyed Map. Both readers rely on private converters that pass a matching type through,
 * copy a HashMap entry by entry, and return null for a missing value or any other type.
 * putJsonObjectExtra stores a JSONObject as a Serializable extra, the form getJsonObjectExtra
 * accepts directly.
 */
package com.norvinor.core.kotlin

import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSONObject
import java.io.Serializable

/**
 * 从Intent的Extras中获取JSONObject或将实现Serializable接口的HashMap中的数据转为JSONObject
 */
fun Intent.getJsonObjectExtra(key: String): JSONObject? {
    return toJsonObject(this.getSerializableExtra(key))
}

/**
 * 从Bundle中获取JSONObject或将实现Serializable接口的HashMap中的数据转为JSONObject
 */
fun Bundle.getJsonObject(key: String): JSONObject? {
    return toJsonObject(this.getSerializable(key))
}

private fun toJsonObject(serializable: Serializable?): JSONObject? {
    return if (serializable != null) {
        // Only JSONObject and HashMap, including subclasses such as LinkedHashMap, are recognized;
        // a TreeMap or any other Serializable gives null.
        when (serializable) {
            is JSONObject -> {
                serializable
            }
            is HashMap<*, *> -> {
                val jsonObject = JSONObject()
                // Keys become strings through toString, so distinct keys with the same text, such
                // as 1 and "1", merge into one entry, and the one met later in iteration wins.
                for ((key1, value) in serializable) {
                    // 空键以空字符串保存
                    jsonObject[key1?.toString() ?: ""] = value
                }
                jsonObject
            }
            else -> {
                null
            }
        }
    } else {
        null
    }
}

/**
 * 从Intent的Extras中获取Map或将实现Serializable接口的HashMap中的数据转为Map
 */
fun Intent.getMapExtra(key: String): Map<String, Any?>? {
    return toMap(this.getSerializableExtra(key))
}

private fun toMap(serializable: Serializable?): Map<String, Any?>? {
    return if (serializable != null) {
        when (serializable) {
            is JSONObject -> {
                // The result is a LinkedHashMap that keeps the JSONObject's key iteration order.
                val keys = serializable.keys
                val jsonObjectMap: MutableMap<String, Any?> =
                    LinkedHashMap()
                for (key in keys) {
                    jsonObjectMap[key] = serializable[key]
                }
                jsonObjectMap
            }
            is HashMap<*, *> -> {
                val hashMap: MutableMap<String, Any?> =
                    LinkedHashMap()
                for ((key, value) in serializable) {
                    // Unlike toJsonObject, non-String keys, including null, are dropped rather
                    // than converted; for example, {1=a, "b"=c} becomes {b=c}.
                    if (key is String) {
                        hashMap[key] = value
                    }
                }
                hashMap
            }
            else -> {
                null
            }
        }
    } else {
        null
    }
}

/**
 * putExtra扩展函数
 */
fun Intent.putJsonObjectExtra(key: String, params: JSONObject?) {
    // A null params stores a null extra under the key, which the getters then read back as null.
    this.putExtra(key, params)
}
