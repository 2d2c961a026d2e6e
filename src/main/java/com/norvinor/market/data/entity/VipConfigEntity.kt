/*
 * Holds a single nullable vipSign string, null until set.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 用户的会员配置；vipSign 不为空表示开通了会员
 */
class VipConfigEntity : Serializable {
    var vipSign: String? = null
}
