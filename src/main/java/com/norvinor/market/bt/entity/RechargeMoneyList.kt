/*
 * Response wrapper whose data list holds the recharge options; the list starts empty.
 */
package com.norvinor.market.bt.entity

import com.norvinor.market.util.network.http.BaseEntity

class RechargeMoneyList : BaseEntity() {
    var data: MutableList<RechargeMoney> = mutableListOf()
}
