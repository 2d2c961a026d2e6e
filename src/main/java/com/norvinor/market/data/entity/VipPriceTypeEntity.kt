package com.norvinor.market.data.entity

class VipPriceTypeEntity : java.io.Serializable
