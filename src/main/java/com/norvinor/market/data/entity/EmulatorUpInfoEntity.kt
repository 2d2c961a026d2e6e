package com.norvinor.market.data.entity

class EmulatorUpInfoEntity : java.io.Serializable
