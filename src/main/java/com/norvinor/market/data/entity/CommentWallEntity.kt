package com.norvinor.market.data.entity

class CommentWallEntity : java.io.Serializable
