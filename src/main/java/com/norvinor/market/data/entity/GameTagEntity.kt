package com.norvinor.market.data.entity

class GameTagEntity : java.io.Serializable
