package com.norvinor.market.data.entity

class SessionDetailEntity : java.io.Serializable
