package com.norvinor.market.data.entity

class TopicDraftEntity : java.io.Serializable
