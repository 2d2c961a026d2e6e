package toolitems

/** Hears a click on a toolbar tool whose work the screen does (opening a picker, a dialog ...). */
interface OnToolItemClickListener {
    fun onClick()
}
