/*
 * Serializable holder for a mutable, initially empty list of ChannelItem entries.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 福利页菜单的一页入口
 */
class ChannelListItem : Serializable {
    var list: MutableList<ChannelItem> = ArrayList()
}
