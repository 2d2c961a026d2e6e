package com.norvinor.market.data.entity

class ModeratorOperationLogEntity : java.io.Serializable
