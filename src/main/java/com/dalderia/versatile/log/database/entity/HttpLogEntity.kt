package com.dalderia.versatile.log.database.entity

class HttpLogEntity : java.io.Serializable
