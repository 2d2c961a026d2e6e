package com.norvinor.market.main.entity

class SharingDetailEntity : java.io.Serializable
