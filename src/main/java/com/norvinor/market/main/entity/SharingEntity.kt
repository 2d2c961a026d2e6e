package com.norvinor.market.main.entity

class SharingEntity : java.io.Serializable
