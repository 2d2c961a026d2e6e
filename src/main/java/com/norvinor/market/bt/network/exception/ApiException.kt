/*
 * Exception carrying a numeric code plus a separate message meant for display.
 */
package com.norvinor.market.bt.network.exception

class ApiException(val code: Int, message: String, private val displayMessage: String) :
    Exception(message) {
    constructor(code: Int, displayMessage: String) : this(code, "", displayMessage)
}
