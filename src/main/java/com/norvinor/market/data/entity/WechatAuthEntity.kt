package com.norvinor.market.data.entity

class WechatAuthEntity : java.io.Serializable
