package imageconfig

/** Image addresses that GlideUtils.resolveImageUrl hands to Glide as they are. */
object ImageUrlConfig {
    /** Schemes Glide loads itself; joining them to a server base URL would break them. */
    @JvmField
    val directPrefixes = listOf("content://", "android.resource://", "data:image")
}
