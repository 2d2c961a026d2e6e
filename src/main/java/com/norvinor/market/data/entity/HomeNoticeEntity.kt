package com.norvinor.market.data.entity

class HomeNoticeEntity : java.io.Serializable
