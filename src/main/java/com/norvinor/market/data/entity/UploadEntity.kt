/*
 * Serializable upload response read by fastjson: a Code, a fileLink that holds the link or an
 * error text, and a Message.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class UploadEntity: Serializable {
    @JSONField(name= "Code")
    var code: Int = 0

    ///如果Code为0，则返回文件链接地址，其余返回的是错误提示
    @JSONField(name= "filelink")
    var fileLink: String = ""

    @JSONField(name= "Message")
    var message:String = ""
}
