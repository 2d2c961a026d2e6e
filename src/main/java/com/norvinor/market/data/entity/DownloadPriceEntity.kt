package com.norvinor.market.data.entity

class DownloadPriceEntity : java.io.Serializable
