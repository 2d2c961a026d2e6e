package com.norvinor.market.data.entity

class CommentListEntity : java.io.Serializable
