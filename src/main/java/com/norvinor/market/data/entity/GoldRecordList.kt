package com.norvinor.market.data.entity

class GoldRecordList : java.io.Serializable
