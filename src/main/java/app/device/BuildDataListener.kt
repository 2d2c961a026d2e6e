package app.device

/**
 * Receives BuildInfo's values one by one as key and value (e.g. "BuildModel" and the model).
 */
fun interface BuildDataListener {
    fun accept(key: String, value: String)
}
