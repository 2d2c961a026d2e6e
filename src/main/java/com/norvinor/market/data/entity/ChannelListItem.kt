package com.norvinor.market.data.entity

class ChannelListItem : java.io.Serializable
