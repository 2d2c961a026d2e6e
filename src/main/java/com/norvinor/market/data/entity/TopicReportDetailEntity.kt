/*
 * Serializable holder for a topic report entry's id, author, content and post date.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

class TopicReportDetailEntity : Serializable {

    var id = 0
    var userId = 0
    var nickName = ""
    var avatar = ""
    var vContent = ""
    var postDate = ""
}
