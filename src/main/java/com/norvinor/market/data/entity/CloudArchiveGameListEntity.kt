package com.norvinor.market.data.entity

class CloudArchiveGameListEntity : java.io.Serializable
