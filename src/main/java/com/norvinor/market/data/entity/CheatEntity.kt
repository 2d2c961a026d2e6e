package com.norvinor.market.data.entity

class CheatEntity : java.io.Serializable
