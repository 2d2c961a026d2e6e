package com.norvinor.market.data.entity

class ImageSizeEntity : java.io.Serializable
