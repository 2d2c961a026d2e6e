package app.log

/**
 * 为 StringBuilder 追加一行，如果长度 >0 则追加换行符，适合追加列表
 * @param msg 所要追加的字符串
 */
fun StringBuilder?.appendLine(msg: String?) : StringBuilder? {
    // A null msg or null receiver returns the receiver unchanged. "a" then "b" gives "a\nb".
    msg ?: return this
    if (this == null) return this
    if (length > 0) {
        append("\n")
    }
    append(msg)
    return this
}
