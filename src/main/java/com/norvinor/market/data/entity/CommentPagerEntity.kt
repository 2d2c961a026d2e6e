package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BasePagerWithDataEntity

/**
 * 游戏评论的一页
 */
class CommentPagerEntity : BasePagerWithDataEntity<CommentEntity>()
