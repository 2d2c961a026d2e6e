package com.norvinor.market.data.entity

class VIPPayRecordEntity : java.io.Serializable
