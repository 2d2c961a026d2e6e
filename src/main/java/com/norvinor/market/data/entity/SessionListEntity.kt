package com.norvinor.market.data.entity

class SessionListEntity : java.io.Serializable
