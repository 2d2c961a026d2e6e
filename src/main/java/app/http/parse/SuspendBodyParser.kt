/*
 * Base for parsers that read a Response from a coroutine. Subclasses implement onSuspendParse, and
 * the blocking parse always throws UnsupportedOperationException, so callers must use
 * onSuspendParse.
 */
package app.http.parse

import java.io.IOException
import okhttp3.Response

/**
 * 以挂起函数方式解析 Response 中 Body，转换成具体的java/kotlin 数据对象
 */
abstract class SuspendBodyParser<T> : BodyParser<T> {

    /**
     * 不支持直接调用，应使用 onSuspendParse
     */
    override fun parse(response: Response): T {
        //此方法理论不会被调用
        throw UnsupportedOperationException("Should be call onSuspendParse fun")
    }

    @Throws(IOException::class)
    abstract suspend fun onSuspendParse(response: Response): T
}
