/*
 * Article list whose data field starts empty and is mutable.
 */
package com.norvinor.market.data.entity

import com.norvinor.market.util.network.http.BaseEntity

/**
 * 返利相关的文章列表
 */
class RebateArticleListEntity : BaseEntity() {
    var data: MutableList<ArticleEntity> = mutableListOf()
}
