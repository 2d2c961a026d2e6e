package com.norvinor.market.data.entity

class NoticeListEntity : java.io.Serializable
