package com.dalderia.versatile.log.database.entity

class LogEntity : java.io.Serializable
