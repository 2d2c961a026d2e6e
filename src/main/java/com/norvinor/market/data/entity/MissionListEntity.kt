package com.norvinor.market.data.entity

class MissionListEntity : java.io.Serializable
