package com.norvinor.market.data.entity

class HomeCommentWallEntity : java.io.Serializable
