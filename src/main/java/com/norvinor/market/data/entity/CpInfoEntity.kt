package com.norvinor.market.data.entity

class CpInfoEntity : java.io.Serializable
