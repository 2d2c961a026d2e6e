package com.norvinor.market.data.entity

class MyMedalDetailListEntity : java.io.Serializable
