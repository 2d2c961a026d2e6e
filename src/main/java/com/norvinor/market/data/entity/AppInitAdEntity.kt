/*
 * Serializable ad switch that fastjson reads from isOpen and AdData: an open flag plus the
 * per-advertiser entries.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class AppInitAdEntity: Serializable {

    /**
     * 是否开启
     */
    @JSONField(name = "isOpen")
    var isOpen = false

    /**
     * 广告数据列表
     */
    @JSONField(name = "AdData")
    var adList: List<AppInitAdBusinessDataEntity>? = null

}
