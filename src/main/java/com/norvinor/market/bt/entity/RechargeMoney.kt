/*
 * A serializable recharge option that fastjson fills from the "Money" and "GiveMoney" keys; both
 * are integers that default to 0 when a key is absent.
 */
package com.norvinor.market.bt.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class RechargeMoney : Serializable{
    /**
     * 金额
     */
    @JSONField(name = "Money")
    var money:Int = 0

    /**
     * 送的钱
     */
    @JSONField(name = "GiveMoney")
    var giveMoney:Int = 0
}
