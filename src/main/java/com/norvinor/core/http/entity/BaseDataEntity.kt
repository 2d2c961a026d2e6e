/*
 * Keeps the "Data" and "UI" sections as separate untyped fastjson JSON trees, so callers can
 * convert each one later.
 */
package com.norvinor.core.http.entity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField

open class BaseDataEntity : BaseJsonEntity(){
    @JSONField(name = "Data")
    var data: JSON? =null
    @JSONField(name = "UI")
    var styleData: JSON? =null

    override fun toString(): String =
            "BaseDataEntity(data=$data, styleData=$styleData) ${super.toString()}"
}
