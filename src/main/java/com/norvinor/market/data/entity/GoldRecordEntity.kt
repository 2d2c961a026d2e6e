package com.norvinor.market.data.entity

class GoldRecordEntity : java.io.Serializable
