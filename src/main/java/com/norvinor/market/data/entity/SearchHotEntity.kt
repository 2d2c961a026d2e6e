package com.norvinor.market.data.entity

class SearchHotEntity : java.io.Serializable
