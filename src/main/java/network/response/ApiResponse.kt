/*
 * Wraps a response as a numeric code, an optional payload of type T and a privately held message.
 */
package network.response

class ApiResponse<T> {
    /**
     * 错误码
     */
    var code = 0

    /**
     * 消息内容
     */
    private var message: String? = null

    /**
     * 具体的内容
     */
    var data: T? = null

    fun getMessage(): String? {
        return message
    }

    fun setMessage(msg: String) {
        message = msg
    }
}
