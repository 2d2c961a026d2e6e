/*
 * Adds to the inherited article fields the response code, the message and the related apps that a
 * detail response returns with the article.
 */
package com.norvinor.market.data.entity

import com.norvinor.market.data.model.AppModel
import com.alibaba.fastjson.annotation.JSONField

class ArticleDetailEntity : ArticleEntity() {
    @JSONField(name = "Code")
    var code = 0
    @JSONField(name = "Message")
    var message = ""

    @JSONField(name = "Apps")
    var apps: ArrayList<AppModel> = arrayListOf()

}
