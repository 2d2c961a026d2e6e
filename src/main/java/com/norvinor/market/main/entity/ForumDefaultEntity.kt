/*
 * Forum landing data parsed by fastjson: the page size, the section's title, the activity adverts,
 * pinned topics, hot topics and the list of sections. Each list stays null when its key is absent,
 * so readers must handle null as well as an empty list.
 */
package com.norvinor.market.main.entity

import com.norvinor.market.data.entity.AdvertEntity
import com.norvinor.market.data.entity.TopicListEntity
import com.alibaba.fastjson.annotation.JSONField

/**
 * 社区默认聚合数据（顶置帖，热贴，以及版块信息）
 */
class ForumDefaultEntity {

    /**
     * Read from "PageSize". It stays 0 when the key is missing.
     */
    @JSONField(name = "PageSize")
    var pageSize: Int = 0

    /**
     * 版块中文名
     */
    @JSONField(name = "Title")
    var title: String? = ""

    /**
     * 活动列表
     */
    @JSONField(name = "Activity")
    var advertList: List<AdvertEntity>? = null

    /**
     * 置顶帖
     */
    @JSONField(name = "Toplist")
    var topList: List<TopicListEntity.TopicEntity>? = null

    /**
     * 热贴
     */
    @JSONField(name = "Hotlist")
    var hotList: List<TopicListEntity.TopicEntity>? = null

    /**
     * 版块列表
     */
    @JSONField(name = "SessionList")
    var sessionList: List<SessionEntity>? = null

    /**
     * The lists print through their elements' own toString, and a missing list prints as null.
     */
    override fun toString(): String {
        return "ForumDefaultEntity(pageSize=$pageSize, title=$title, advertList=$advertList, topList=$topList, hotList=$hotList, sessionList=$sessionList)"
    }

}
