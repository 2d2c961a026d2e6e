package com.norvinor.market.http.okhttp

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okio.Timeout
import java.io.IOException

/**
 * 可取消的Call包装类
 *
 * 将请求委托给被包装的Call
 * 提供cancelAndMark()方法，支持标记回调为已取消状态
 *
 * @param call 被包装的Call
 * @param callback 用于标记回调为已取消状态
 */
class CancelableCall(
    private val call: Call,
    private val callback: DownloadCallback?
) : Call {

    /**
     * 取消Call并标记回调为已取消状态
     * 设置callback.cancelled=true，使回调不再处理失败
     */
    fun cancelAndMark() {
        // The flag is set before cancelling, so the failure caused by this cancel is already
        // marked as cancelled when the callback sees it.
        callback?.cancelled = true
        call.cancel()
    }

    /**
     * 取消Call（标准接口）
     */
    override fun cancel() {
        // This cancel leaves the callback unmarked, so the resulting failure is still handled as a
        // download error.
        call.cancel()
    }

    /**
     * 异步执行请求
     */
    override fun enqueue(responseCallback: Callback) {
        call.enqueue(responseCallback)
    }

    /**
     * 同步执行请求（阻塞）
     *
     * @return 响应
     * @throws IOException 网络IO异常
     */
    override fun execute(): Response {
        return call.execute()
    }

    /**
     * 是否已被取消
     *
     * @return 如果任何时候撤回了此调用，则为真
     */
    override fun isCanceled(): Boolean {
        return call.isCanceled()
    }

    /**
     * 是否已执行
     *
     * @return 如果此调用已入队或执行，则为true
     */
    override fun isExecuted(): Boolean {
        return call.isExecuted()
    }

    /**
     * 请求
     *
     * @return 原始请求
     */
    override fun request(): Request {
        return call.request()
    }

    /**
     * 超时
     *
     * @return 此调用的超时时间
     */
    override fun timeout(): Timeout {
        return call.timeout()
    }

    /**
     * 克隆
     *
     * @return 被包装Call的克隆
     */
    override fun clone(): Call {
        // This returns the inner call's clone, unwrapped, so it has no cancelAndMark and no link
        // to the callback.
        return call.clone()
    }
}
