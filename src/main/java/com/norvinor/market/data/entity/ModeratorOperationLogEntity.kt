/*
 * Bean for one moderator log line; postDate stays as the server's text and is not parsed here.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 版主操作记录的一条
 */
class ModeratorOperationLogEntity : Serializable {
    var content: String? = "" //处理的操作
    var adminNickname: String? = "" //操作人
    var postDate: String? = ""
}
