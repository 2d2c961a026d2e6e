package listener

/**
 * Called with the position and the text of the item chosen in a list dialog.
 */
fun interface OnItemSelectListener {
    fun onSelect(position: Int, item: String?)
}
