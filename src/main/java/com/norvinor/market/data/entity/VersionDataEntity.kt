package com.norvinor.market.data.entity

class VersionDataEntity : java.io.Serializable
