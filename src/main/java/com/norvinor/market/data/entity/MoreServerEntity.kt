package com.norvinor.market.data.entity

class MoreServerEntity : java.io.Serializable
