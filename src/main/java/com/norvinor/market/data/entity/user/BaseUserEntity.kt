package com.norvinor.market.data.entity.user

class BaseUserEntity : java.io.Serializable
