package com.norvinor.market.data.entity

class VIPGoodsOrderEntity : java.io.Serializable
