package com.norvinor.market.data.entity

class WeeklyGameRecommendListEntity : java.io.Serializable
