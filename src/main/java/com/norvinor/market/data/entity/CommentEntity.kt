package com.norvinor.market.data.entity

class CommentEntity : java.io.Serializable
