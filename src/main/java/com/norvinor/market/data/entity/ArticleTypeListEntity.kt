/*
 * Holds a list response of article categories. Each nested ArticleType pairs the numeric TypeId
 * with the display TypeName, and both default to zero or an empty string.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * 文章类型列表实体类
 */
class ArticleTypeListEntity : Serializable {
    @JSONField(name = "Code")
    var code = 0

    @JSONField(name = "Message")
    var message = ""

    @JSONField(name = "Data")
    var data: ArrayList<ArticleType> = arrayListOf()

    class ArticleType : Serializable {

        @JSONField(name = "TypeId")
        var id = 0

        @JSONField(name = "TypeName")
        var name = ""

    }

}
