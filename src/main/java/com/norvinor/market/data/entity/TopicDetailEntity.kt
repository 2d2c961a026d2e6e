package com.norvinor.market.data.entity

class TopicDetailEntity : java.io.Serializable
