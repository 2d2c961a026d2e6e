/*
 * Passes each message through unchanged.
 */
package format

/**
 * 一个空报文格式化程序，保持原样
 */
internal object IdentityFormatter : MessageFormatter() {
    override fun format(msg: String): String {
        return msg
    }
}
