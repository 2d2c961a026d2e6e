/*
 * Plain mutable record of one history entry; every field is nullable and toString prints all four.
 */
package com.norvinor.core.manager

class HistoryEntity {
    //关键字
    var id : String? = null
    //记录时间戳
    var addDate : Long? = 0
    //查询次数
    var seeCount : Long? = 0
    //内容
    var content : String? = ""

    override fun toString(): String {
        return "HistoryEntity(id=$id, addDate=$addDate, seeCount=$seeCount, content=$content)"
    }

}
