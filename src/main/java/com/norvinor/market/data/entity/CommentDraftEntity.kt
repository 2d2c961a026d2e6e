package com.norvinor.market.data.entity

class CommentDraftEntity : java.io.Serializable
