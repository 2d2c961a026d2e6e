package com.norvinor.market.data.entity

class VotingOptionEntity : java.io.Serializable
