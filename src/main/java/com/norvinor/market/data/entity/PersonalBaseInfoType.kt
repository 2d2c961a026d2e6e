package com.norvinor.market.data.entity

class PersonalBaseInfoType : java.io.Serializable
