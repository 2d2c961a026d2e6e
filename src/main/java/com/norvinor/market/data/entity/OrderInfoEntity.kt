package com.norvinor.market.data.entity

class OrderInfoEntity : java.io.Serializable
