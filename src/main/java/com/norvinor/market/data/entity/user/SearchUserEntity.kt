package com.norvinor.market.data.entity.user

class SearchUserEntity : java.io.Serializable
