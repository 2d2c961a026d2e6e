package com.norvinor.market.main.entity

class SessionEntity : java.io.Serializable
