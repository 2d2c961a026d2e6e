/*
 * Payment response holding one parameter string on top of the fields inherited from
 * BaseCodeEntity; toString appends the base class's text.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseCodeEntity
import com.alibaba.fastjson.annotation.JSONField

/**
 * 阿里支付宝需要的参数
 */
class AliPayParamsEntity : BaseCodeEntity() {

    @JSONField(name = "AlipayParameter")
    var params: String? = null

    override fun toString(): String {
        return "AliPayParamsEntity(params=$params) ${super.toString()}"
    }

}
