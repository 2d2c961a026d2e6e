package com.norvinor.market.data.entity

class MiniGameEntity : java.io.Serializable
