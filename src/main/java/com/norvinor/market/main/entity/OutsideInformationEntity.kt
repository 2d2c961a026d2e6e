package com.norvinor.market.main.entity

import java.io.Serializable

/**
 * 站外资讯的一条：标题、封面、来源和网页链接
 */
class OutsideInformationEntity : Serializable {
    var title: String? = ""
    var cover: String? = ""
    var source: String? = ""
    var postDate: String? = ""
    var link: String? = ""
}
