/*
 * Carries one page of module entries with a result code, a message, the page position and a column
 * count; toString prints every field.
 */
package com.norvinor.market.main.model

import java.io.Serializable

/**
 * 模块数据集合
 */
class ModuleListModel : Serializable  {

    var code = 0
    var msg: String? = null

    var pageIndex = 0
    var pageColumn = 0

    /**
     * 数据集合
     */
    var data: List<ModuleItemModel>? = null

    override fun toString(): String {
        return "ModuleListModel(code=$code, msg=$msg, pageIndex=$pageIndex, pageColumn=$pageColumn, data=$data)"
    }

}
