/*
 * Wraps the list of all rankings and adds endTime, which stays an empty string until the server
 * sends a date.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseCodeWithDataEntity

/**
 * 全部排行榜，endTime 为这批数据的日期（"yyyy-MM-dd"），当天内不再刷新
 */
class NewRankParentDataListEntity : BaseCodeWithDataEntity<List<NewRankClassifyDataListEntity>>() {
    var endTime: String = ""
}
