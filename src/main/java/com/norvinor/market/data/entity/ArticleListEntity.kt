/*
 * Wraps one page of articles from a list response, along with the status code, message and paging
 * values. Data defaults to an empty list, so it can be iterated without a null check.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * 文章列表实体类
 */
class ArticleListEntity : Serializable {
    @JSONField(name = "Code")
    var code = 0
    @JSONField(name = "PageIndex")
    var pageIndex = 0
    @JSONField(name = "PageSize")
    var pageSize = 0
    @JSONField(name = "Message")
    var message = ""
    @JSONField(name = "Data")
    var data: ArrayList<ArticleEntity> = arrayListOf()

}
