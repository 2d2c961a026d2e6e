package com.norvinor.market.data.entity

class RebateArticleListEntity : java.io.Serializable
