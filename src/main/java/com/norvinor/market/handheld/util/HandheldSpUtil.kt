/*
 * Persists the handheld-mode flag and a search history in the key-value store opened as
 * "handheld_mode". History is stored as a JSON list of strings, newest first, and each write
 * rereads the stored list before replacing it.
 */
package com.norvinor.market.handheld.util

import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.KeyValueManagers

object HandheldSpUtil{

    private val manager by lazy { KeyValueManagers.openManager("handheld_mode") }

    fun isHandheldMode(): Boolean {
        return manager.getBoolean("last_model", false)
    }

    fun setHandheldMode(isHandheldMode: Boolean) {
        manager.putBoolean("last_model", isHandheldMode)
    }

    fun getSearchHistory(): List<String> {
        val data = manager.getString("search_history")
        // A missing or blank entry yields an empty list, so JSON parsing is skipped.
        if(data.isBlank()) return ArrayList()
        return JsonUtils.fromJsonList(data, String::class.java)
    }



    /**
     * Moves or inserts keywords at the front and keeps at most ten entries; e.g. adding "b" to
     * ["a","b"] stores ["b","a"]. Returns false without writing when keywords is already first.
     */
    fun addSearchHistory(keywords: String): Boolean {
        val historys = getSearchHistory().toMutableList()
        if(historys.contains(keywords)){
            val index = historys.indexOf(keywords)
            if(index == 0) return false
            historys.remove(keywords)
            historys.add(0, keywords)
        }else{
            historys.add(0, keywords)
        }
        val data = JsonUtils.toJson(historys.take(10))
        manager.putString("search_history", data)
        return true
    }

    fun clearSearchHistory() {
        manager.remove("search_history")
    }
}
