package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseCodeEntity
import com.alibaba.fastjson.annotation.JSONField

/**
 * Adds fileLink to the fields that BaseCodeEntity already provides.
 */
class UploadImageEntity: BaseCodeEntity() {
    ///如果Code为0，则返回文件链接地址，其余返回的是错误提示
    @JSONField(name= "filelink")
    var fileLink: String = ""

    /**
     * Prints fileLink and then appends the base class's own toString output.
     */
    override fun toString(): String {
        return "UploadImageEntity(fileLink='$fileLink') ${super.toString()}"
    }
}
