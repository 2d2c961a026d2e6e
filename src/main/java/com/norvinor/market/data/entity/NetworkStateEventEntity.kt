package com.norvinor.market.data.entity

class NetworkStateEventEntity : java.io.Serializable
