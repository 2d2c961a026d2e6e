/*
 * Serializable bean for one followed company: id, name, logo and two counts.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 关注的厂商
 */
class CpInfoEntity : Serializable {
    var cpId: Long = 0
    var cpName: String? = ""
    var cpLogo: String? = ""
    var appCount: Int = 0
    var totalFollow: Int = 0
}
