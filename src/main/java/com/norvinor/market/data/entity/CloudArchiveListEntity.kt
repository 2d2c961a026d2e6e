package com.norvinor.market.data.entity

class CloudArchiveListEntity : java.io.Serializable
