package com.norvinor.market.data.entity

class MyReplyEntity : java.io.Serializable
