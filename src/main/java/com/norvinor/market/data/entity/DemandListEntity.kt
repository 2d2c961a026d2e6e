package com.norvinor.market.data.entity

class DemandListEntity : java.io.Serializable
