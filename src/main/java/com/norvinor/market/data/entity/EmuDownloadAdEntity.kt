package com.norvinor.market.data.entity

class EmuDownloadAdEntity : java.io.Serializable
