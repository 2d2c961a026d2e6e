package com.norvinor.market.data.entity

class GoodsEntity : java.io.Serializable
