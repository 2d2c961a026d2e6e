package com.norvinor.market.data.entity

class GoodsListEntity : java.io.Serializable
