package com.norvinor.market.data.entity

class NoticeEntity : java.io.Serializable
