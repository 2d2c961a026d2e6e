package com.norvinor.market.data.entity

/**
 * 网络变化事件：变化前和变化后的网络类型（NetworkType.code）
 */
class NetworkStateEventEntity(var lastNetworkState: Int, var newNetworkState: Int)
