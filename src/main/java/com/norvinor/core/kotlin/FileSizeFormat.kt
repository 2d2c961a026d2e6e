package com.norvinor.core.kotlin

import com.norvinor.core.utils.FileSizeFormatter

/**
 * 文件大小（字节）格式化为带单位的文本，如 1.5 MB
 */
fun Long.formatFileSize(): String = FileSizeFormatter.formatSizeWithUnits(this)

/**
 * 兆字节数换算为字节数
 */
fun megabytesToBytes(megabytes: Long): Long = megabytes * 1024 * 1024
