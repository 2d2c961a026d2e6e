package com.norvinor.market.data.entity.user

class FollowedUserEntity : java.io.Serializable
