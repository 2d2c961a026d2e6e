package com.norvinor.market.data.entity.user

class TalentHallUserEntity : java.io.Serializable
