package com.norvinor.market.data.entity

class ModeratorAuthorityType : java.io.Serializable
