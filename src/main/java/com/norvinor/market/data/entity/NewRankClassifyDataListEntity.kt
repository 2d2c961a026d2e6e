package com.norvinor.market.data.entity

class NewRankClassifyDataListEntity : java.io.Serializable
