package com.norvinor.core.kotlin.http

/**
 * msg() returns this message as is, without the unknown-error prefix.
 */
class TipException(message: String) : Throwable(message)
