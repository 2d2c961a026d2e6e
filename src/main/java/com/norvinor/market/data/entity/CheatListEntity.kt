package com.norvinor.market.data.entity

class CheatListEntity : java.io.Serializable
