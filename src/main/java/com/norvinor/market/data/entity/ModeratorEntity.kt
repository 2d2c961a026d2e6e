package com.norvinor.market.data.entity

class ModeratorEntity : java.io.Serializable
