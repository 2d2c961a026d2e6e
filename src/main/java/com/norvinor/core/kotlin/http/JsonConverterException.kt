package com.norvinor.core.kotlin.http

/**
 *
 *
 * 这个别用错了
 *
 */
class JsonConverterException(errorCode: Int, message: String) : Throwable(message)
