package com.norvinor.market.data.entity

class EmuGameListEntity : java.io.Serializable
