package com.norvinor.market.main.entity

class ThematicDetailEntity : java.io.Serializable
