/*
 * Maps the shared response envelope: code, message, serial number and paging counters, all held as
 * strings in the JSON. Typed Int properties wrap each string field and parse it on every get. On
 * set, they write back the decimal text, so a value set through one form can be read through the
 * other. If the text is missing or not a number, each property returns its own default.
 */
package com.norvinor.core.http.entity

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

open class BaseJsonEntity : Serializable {
    @JSONField(name = "Code")
    var codeString:String? = ""
    @JSONField(name = "Message")
    var message:String? =""
    @JSONField(name = "Serial")
    var serial:String? =""

    @JSONField(name = "PageIndex")
    var pageIndexString:String? = ""
    @JSONField(name = "PageSize")
    var pageSizeString:String? = ""
    @JSONField(name = "RowCount")
    var rowCountString:String? = ""

    /**读取请求pageSize*/
    var readPageSize: Int = 0

    fun init(code: Int, message: String?) {
        this.code = code
        this.message = message
    }

    /**
     * The default text "" gives -1 here, which is the same fallback BaseCodeEntity uses.
     */
    var code: Int
        get() = try {
            codeString?.toIntOrNull()?: -1
        }catch (e:Exception){
            e.printStackTrace()
            -1
        }
        set(code) {
            codeString = "$code"
        }

    /**
     * Pages are counted from 1, so a missing or blank index reads as 1 instead of 0.
     */
    var pageIndex: Int
        get() = try {
            pageIndexString?.toIntOrNull()?: 1
        }catch (e:Exception){
            e.printStackTrace()
            1
        }
        set(pageIndex) {
            pageIndexString = "$pageIndex"
        }

    /**
     * A result of 0 here means no page size was sent. The value is not clamped, so a negative
     * number in the JSON comes through unchanged.
     */
    var pageSize: Int
        get() = try {
            pageSizeString?.toIntOrNull()?: 0
        }catch (e:Exception){
            e.printStackTrace()
            0
        }
        set(pageSize) {
            pageSizeString = "$pageSize"
        }

    /**
     * The row count falls back to 0, and it is parsed independently of the data list's actual
     * size.
     */
    var rowCount: Int
        get() = try {
            rowCountString?.toIntOrNull()?: 0
        }catch (e:Exception){
            e.printStackTrace()
            0
        }
        set(rowCount) {
            rowCountString = "$rowCount"
        }

    override fun toString(): String {
        return "BaseJsonEntity(codeString=$codeString, message=$message, pageIndexString=$pageIndexString, pageSizeString=$pageSizeString, rowCountString=$rowCountString, readPageSize=$readPageSize)"
    }
}
