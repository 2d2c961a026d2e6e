package com.norvinor.market.data.entity

class WeeklyGameRecommendEntity : java.io.Serializable
