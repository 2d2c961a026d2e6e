/*
 * Adds advertList to a paged comment-wall result; it stays null when the response carries no
 * adverts.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BasePagerWithDataEntity

/**
 * 首页评论墙的一页，第一页另带广告
 */
class HomeCommentWallEntity : BasePagerWithDataEntity<CommentWallEntity>() {
    var advertList: List<AdvertEntity>? = null
}
