package com.norvinor.market.data.entity

class EmuGameImportEntity : java.io.Serializable
