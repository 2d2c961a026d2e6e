package com.norvinor.market.main.entity

class OutsideInformationEntity : java.io.Serializable
