package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * No JSONField names, so fastjson maps keys by these property names.
 */
class TopicReportDetailEntity : Serializable {

    var Id = 0
    var UserId = 0
    var NickName = ""
    var Avatar = ""
    var vContent = ""
    var PostDate = ""
}
