package base

/** Told when an image load has delivered its resource. */
fun interface ImageLoadListener {
    fun onLoadSuccess()
}
