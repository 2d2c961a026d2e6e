package com.norvinor.market.data.entity

class CpListEntity : java.io.Serializable
