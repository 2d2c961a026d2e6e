/*
 * Response wrapper that fastjson fills with recycled accounts from the "Data" key; the list starts
 * empty.
 */
package com.norvinor.market.bt.entity

import com.norvinor.market.util.network.http.BaseEntity

import com.alibaba.fastjson.annotation.JSONField

class RecycleAccountListEntity : BaseEntity() {

    /**
     * 数据
     */
    @JSONField(name = "Data")
    var data: MutableList<RecycleAccountEntity> = mutableListOf()

}
