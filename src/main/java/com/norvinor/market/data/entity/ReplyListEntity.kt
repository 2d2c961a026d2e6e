package com.norvinor.market.data.entity

class ReplyListEntity : java.io.Serializable
