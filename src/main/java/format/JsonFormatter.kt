package format

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Json 的报文格式化程序
 */
internal object JsonFormatter : MessageFormatter() {

    /**
     * 判断 content 是否是以 [ 开头，以 ] 结尾
     * 如果是则判断有没有 ][
     * 有则返回 false
     * 没有再判断有没有 { 和 }，有则返回 true，该字符串是 json 字符串，否则返回 false
     */
    private fun isJsonArray(content: String?): Boolean {
        if (content?.startsWith("[") == true && content.endsWith("]")) {
            // Newlines and spaces are stripped only for this check, so "]\n[" still counts as two
            // arrays.
            val replace = content.replace("\n", "").replace(" ", "")
            if (replace.contains("][")) {
                return false
            } else if (content.contains("{") && content.contains("}")) {
                return true
            }
        }
        return false
    }

    /**
     * 判断 content 是否是以 { 开头，以 } 结尾
     * 如果是则判断有没有性 }{
     * 有则返回 false
     * 没有返回 true，该字符串是 json 字符串，否则返回 false
     */
    private fun isJsonObject(content: String?): Boolean {
        if (content?.startsWith("{") == true && content.endsWith("}")) {
            val replace = content.replace("\n", "").replace(" ", "")
            // Rejects back-to-back objects such as {"a":1}{"b":2}.
            return !replace.contains("}{")
        }
        return false
    }



    override fun format(msg: String): String {
        // Trimmed so outer whitespace does not defeat the start and end checks; the trimmed text
        // is returned even when parsing fails.
        var content = msg.trim()
        try {
            // Indents with four spaces.
            content = if (isJsonObject(content)) JSONObject(content).toString(4)
            else if (isJsonArray(content)) JSONArray(content).toString(4) else content
        } catch (e: JSONException) {
        }
        return content
    }

    /**
     * 判断输入字符串是否是 json 格式字符串
     */
    fun isJson(content: String?): Boolean {
        return isJsonObject(content) || isJsonArray(content)
    }
}
