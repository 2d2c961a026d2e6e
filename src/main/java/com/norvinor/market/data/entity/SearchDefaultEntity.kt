package com.norvinor.market.data.entity

class SearchDefaultEntity : java.io.Serializable
