package com.norvinor.market.data.entity

class RankAppModel : java.io.Serializable
