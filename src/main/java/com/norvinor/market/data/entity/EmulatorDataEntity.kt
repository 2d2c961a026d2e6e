package com.norvinor.market.data.entity

class EmulatorDataEntity : java.io.Serializable
