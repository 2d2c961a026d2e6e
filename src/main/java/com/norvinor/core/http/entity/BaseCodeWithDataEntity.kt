/*
 * Adds a typed payload read from the "Data" key, or from "UI" when only that name is present.
 */
package com.norvinor.core.http.entity

import com.alibaba.fastjson.annotation.JSONField

open class BaseCodeWithDataEntity<T> : BaseCodeEntity() {
    @JSONField(name = "Data", alternateNames = arrayOf("UI"))
    var data: T?=null

    override fun toString(): String {
        return "BaseCodeWithDataEntity(data=$data) ${super.toString()}"
    }
}
