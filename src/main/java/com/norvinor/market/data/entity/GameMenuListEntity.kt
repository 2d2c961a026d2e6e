/*
 * Turns a JSON array into GameMenuEntity items by passing each element's text to
 * GameMenuEntity.parseEntity and appending each result to apps.
 */
package com.norvinor.market.data.entity

import com.norvinor.market.util.network.http.BaseEntity

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

class GameMenuListEntity : BaseEntity() {
    var apps: MutableList<GameMenuEntity> = ArrayList()

    // Recomputed on every read: all loaded once fewer items than a page came back
    var isHasGetAll: Boolean = false
        get() {
            // For example, a pageSize of 20 with 12 items loaded gives true.
            field = apps.size < pageSize
            return field
        }

    @Throws(JSONException::class)
    override fun parseEntity(string: String?) {
        val returnObj = JSONArray(string)
        val length = returnObj.length()
        // apps is never cleared, so a second parseEntity call appends to the first batch.
        for (index in 0 until length) {
            val app = GameMenuEntity()
            app.parseEntity(returnObj.getString(index))
            apps.add(app)
        }
    }
}
