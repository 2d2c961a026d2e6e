/*
 * Parses one game menu record (id, title, platform, app id list, app count, icon and post date)
 * from JSON text by hand with org.json rather than fastjson. Each field keeps its default unless
 * its key is present and non-null.
 */
package com.norvinor.market.data.entity

import com.norvinor.market.util.network.http.BaseEntity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class GameMenuEntity : BaseEntity() {
    var gameMenuId: Int = 0
    var title: String = ""
    var platform: Int = 0
    var appIds: String = ""
    var appCount: Int = 0
    var defaultIcon: String = ""
    /**
     * This default stays in place when PostDate is missing or null.
     */
    var postDate: Date = SimpleDateFormat("yyyy-MM-dd").parse("1900-01-01")
    var localFollowStatus: Int = 0

    @Throws(JSONException::class)
    override fun parseEntity(string: String?) {
        val jsonObj = JSONObject(string)
        if (!jsonObj.isNull("Id")) {
            this.gameMenuId = jsonObj.getInt("Id")
        }
        if (!jsonObj.isNull("Title")) {
            this.title = jsonObj.getString("Title")
        }
        if (!jsonObj.isNull("Platform")) {
            this.platform = jsonObj.getInt("Platform")
        }
        if (!jsonObj.isNull("AppIds")) {
            this.appIds = jsonObj.getString("AppIds")
        }
        if (!jsonObj.isNull("AppCount")) {
            this.appCount = jsonObj.getInt("AppCount")
        }
        if (!jsonObj.isNull("DefaultIcon")) {
            this.defaultIcon = jsonObj.getString("DefaultIcon")
        }
        if (!jsonObj.isNull("PostDate")) {
            var postDate = jsonObj.getString("PostDate")
            // Slashes are turned into dashes so that either separator matches the yyyy-MM-dd HH:mm
            // pattern. Text without the HH:mm part makes parse throw ParseException.
            postDate = postDate.replace("/", "-")
            this.postDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
                    .parse(postDate)
        }
    }
}
