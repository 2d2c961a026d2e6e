package app.http.parse

import java.io.IOException
import okhttp3.Response

/**
 * 解析 Response 中 Body，转换成具体的java/kotlin 数据对象
 */
interface BodyParser<T> {

    /**
     * 解析响应
     *@param response 响应
     *@return 解析结果
     */
    @Throws(IOException::class)
    fun parse(response: Response): T

}
