package com.norvinor.market.data.model

class VideoModel : java.io.Serializable
