package com.norvinor.market.data.entity.user

class RegisterUserEntity : java.io.Serializable
