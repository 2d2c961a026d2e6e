package com.norvinor.market.data.entity

class ReplyEntity : java.io.Serializable
