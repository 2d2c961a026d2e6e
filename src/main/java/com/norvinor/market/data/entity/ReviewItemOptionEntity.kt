package com.norvinor.market.data.entity

class ReviewItemOptionEntity : java.io.Serializable
