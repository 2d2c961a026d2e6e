package com.norvinor.market.data.entity

class MessageNoticeNumEntity : java.io.Serializable
