package com.norvinor.market.data.entity

class NewRankParentDataListEntity : java.io.Serializable
