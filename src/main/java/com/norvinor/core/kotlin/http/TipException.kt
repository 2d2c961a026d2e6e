package com.norvinor.core.kotlin.http

/**
 * errorMessage() returns this message as is, without the unknown-error prefix.
 */
class TipException(message: String) : Throwable(message)
