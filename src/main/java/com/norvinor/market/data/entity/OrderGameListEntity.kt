package com.norvinor.market.data.entity

class OrderGameListEntity : java.io.Serializable
