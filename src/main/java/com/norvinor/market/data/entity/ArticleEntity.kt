/*
 * Models one article as fastjson reads it, with counters, author details and raw content. Derived
 * getters format the counters for display and turn the content markup into plain text through
 * UbbParsedContent.
 */
package com.norvinor.market.data.entity

import android.content.Context
import com.alibaba.fastjson.annotation.JSONField
import app.ubb.UbbParsedContent
import java.io.Serializable
import java.text.DecimalFormat

/**
 * 文章实体类
 */
open class ArticleEntity : Serializable {

    @JSONField(name = "ArticleId")
    var articleId = 0

    @JSONField(name = "Hits")
    var clicks = 0

    @JSONField(name = "Recount")
    var comments = 0

    @JSONField(name = "Status")
    var status = 0

    @JSONField(name = "Type")
    var type = 0

    @JSONField(name = "AppIds")
    var appIds = ""

    @JSONField(name = "Title")
    var title = ""

    @JSONField(name = "Cover")
    var cover = ""

    @JSONField(name = "Content")
    var content = ""

    @JSONField(name = "Icon")
    var icon = ""

    @JSONField(name = "PostDate")
    var postDate = ""

    @JSONField(name = "NickName")
    var nickname = ""

    @JSONField(name = "Avatar")
    var avatar = ""

    @JSONField(name = "UserId")
    var userId = ""

    @JSONField(name = "Medal")
    var medalIconPath = ""

    @JSONField(name = "MedalName")
    var medalName = ""


    /**
     * Counts of 10000 or more are shown in units of 万 with at most one decimal, so 12345 becomes
     * 1.2万 and 20000 becomes 2万. Smaller counts print unchanged.
     */
    val clicksStr: String
        get() = if (clicks >= 10000) {
            DecimalFormat("#.#").format(clicks / 10000.0f) + "万"
        } else {
            clicks.toString()
        }

    /**
     * Applies the same 万 rule as clicksStr to the comment count.
     */
    val commentsStr: String
        get() = if (comments >= 10000) {
            DecimalFormat("#.#").format(comments / 10000.0f) + "万"
        } else {
            comments.toString()
        }

    /**
     * Parses the markup again on every call, because the result is not cached.
     */
    fun getContentString(context: Context): String {
        return UbbParsedContent(context, content).text
    }

}
