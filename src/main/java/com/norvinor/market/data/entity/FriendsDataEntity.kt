/*
 * Holds the Friends value of a response as an untyped fastjson JSON tree, next to the fields that
 * BaseDataEntity carries.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseDataEntity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField

class FriendsDataEntity : BaseDataEntity() {

    @JSONField(name = "Friends")
    var friendsData: JSON? = null

    override fun toString(): String {
        return "FriendsResponseEntity(friendsData=${super.toString()}$friendsData)"
    }

}
