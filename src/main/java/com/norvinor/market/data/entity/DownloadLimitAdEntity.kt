package com.norvinor.market.data.entity

class DownloadLimitAdEntity : java.io.Serializable
