/*
 * Data holder pairing a follow flag with an app id.
 */
package com.norvinor.market.event

/**
 * Field names mark the flag as following and the number as an app id.
 */
data class FollowAppEventEntity(val isFollow: Boolean, val appId: Long)
