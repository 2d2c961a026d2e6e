package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 一张图片（截图）的地址和宽高，用来按比例排版缩略图
 */
class ImageSizeEntity(var thumbnail: String, var width: Int, var height: Int) : Serializable
