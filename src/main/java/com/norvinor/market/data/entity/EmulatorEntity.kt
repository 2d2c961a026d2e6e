package com.norvinor.market.data.entity

class EmulatorEntity : java.io.Serializable
