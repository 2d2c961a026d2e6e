package com.norvinor.market.data.entity

class CompanyEntity : java.io.Serializable
