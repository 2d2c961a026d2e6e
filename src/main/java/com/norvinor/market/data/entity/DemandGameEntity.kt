package com.norvinor.market.data.entity

class DemandGameEntity : java.io.Serializable
