package com.norvinor.market.data.model

class AppAdvertModel : java.io.Serializable
