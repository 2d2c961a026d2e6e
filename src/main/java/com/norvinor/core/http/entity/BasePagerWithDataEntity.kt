/*
 * Combines the code envelope with one page of a typed list and the paging fields that describe it.
 * The getters parse the string fields with defaults: index 1, size 0, count 0. isFirstPage and
 * hasNextPage are worked out only from those parsed values and the list held in data.
 */
package com.norvinor.core.http.entity

import com.alibaba.fastjson.annotation.JSONField

open class BasePagerWithDataEntity<T> : BaseCodeEntity() {
    @JSONField(name = "PageIndex")
    var pageIndexString:String?=""
    @JSONField(name = "PageSize")
    var pageSizeString:String?=""
    @JSONField(name = "RowCount")
    var rowCountString:String?=""
    /**
     * The list is read from "Data", or from "UI" when only that key is present. It is open, so
     * subclasses can override it.
     */
    @JSONField(name = "Data", alternateNames = arrayOf("UI"))
    open var data: List<T>? = null


    override fun toString(): String {
        return "BasePagerWithDataEntity(pageIndexString=$pageIndexString, pageSizeString=$pageSizeString, rowCountString=$rowCountString, data=$data) ${super.toString()}"
    }

    fun getPageIndex():Int{
        return try {
            pageIndexString?.toIntOrNull()?: 1
        }catch (e:Exception){
            e.printStackTrace()
            1
        }
    }

    fun setPageIndex(pageIndex: Int) {
        pageIndexString = "$pageIndex"
    }

    fun getPageSize():Int{
        return try {
            pageSizeString?.toIntOrNull()?: 0
        }catch (e:Exception){
            e.printStackTrace()
            0
        }
    }

    fun setPageSize(pageSize: Int) {
        pageSizeString = "$pageSize"
    }

    fun getRowCount():Int{
        return try {
            rowCountString?.toIntOrNull()?: 0
        }catch (e:Exception){
            e.printStackTrace()
            0
        }
    }

    fun setRowCount(rowCount: Int) {
        rowCountString = "$rowCount"
    }

    /**
     * An index of 0, a negative index or a missing one all count as the first page, because a
     * missing one parses to 1.
     */
    val isFirstPage: Boolean
        get() {
            val pageIndex = getPageIndex()
            return pageIndex <= 1
        }

    /**
     * With a page size of 20, a full list of 20 items means more pages may follow, while 15 items
     * means no more. With a page size of 0 or less, any non-empty list means more. A null or empty
     * list always means no more.
     */
    fun hasNextPage():Boolean{
        val data = this.data
        return data != null && data.isNotEmpty()
                &&(getPageSize() <= 0 || data.size >= getPageSize())
    }
}
