/*
 * One age rating entry (an age number with a name and a description), filled by fastjson from the
 * Age, Name and Description keys.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class GameFitAgeEntity : Serializable {

    @JSONField(name = "Age")
    var age: Int = 0

    @JSONField(name = "Name")
    var name: String? = ""

    @JSONField(name = "Description")
    var description: String? = ""

}
