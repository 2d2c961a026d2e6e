/*
 * An IOException that carries only a message and adds nothing else.
 */
package com.norvinor.core.http.rxhttp

import java.io.IOException

class EmptyException(message: String?) : IOException(message) {
}
