package com.norvinor.market.data.entity

class VipConfigEntity : java.io.Serializable
