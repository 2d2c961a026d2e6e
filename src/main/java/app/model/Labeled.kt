package app.model

/**
 * Something shown under a label (a titled group of items, say).
 */
interface Labeled {
    fun getLabel(): String?
}
