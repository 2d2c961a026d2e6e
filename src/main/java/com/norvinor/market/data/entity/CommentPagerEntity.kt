package com.norvinor.market.data.entity

class CommentPagerEntity : java.io.Serializable
