package com.norvinor.market.data.entity.user

class VisitUserEntity : java.io.Serializable
