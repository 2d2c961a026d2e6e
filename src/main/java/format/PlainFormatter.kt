/*
 * Formats a message by returning it exactly as given.
 */
package format

/**
 * 一个空报文格式化程序
 */
internal object PlainFormatter : MessageFormatter() {
    override fun format(msg: String): String {
        return msg
    }
}
