/*
 * An immutable key and value pair, flagged as not encoded by default.
 */
package app.model

data class KeyValuePair @JvmOverloads constructor(val key: String, val value: Any?, val isEncoded: Boolean = false)
