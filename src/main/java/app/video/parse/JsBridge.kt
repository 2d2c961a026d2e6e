package app.video.parse

import android.webkit.JavascriptInterface

/**
 * JavaScript 与 Android 之间的桥梁类
 * 用于接收 WebView 中 JavaScript 发送的消息
 */
class JsBridge(private val mParserCallback: ParserCallback) {

    // 定义一个回调接口，用于处理接收到的结果
    interface ParserCallback {
        fun onTextReceived(text: String?)
    }

    /**
     * 从 JavaScript 发送消息到 Android 的方法
     * 该方法会被 JavaScript 调用，并通过回调接口将接收到的文本传递给调用者
     *
     * @param text 从 JavaScript 发送的文本
     */
    @JavascriptInterface
    fun sendToNative(text: String?) {
        // Android calls this on a WebView background thread, not the main thread, so the callback
        // must not touch views directly.
        mParserCallback.onTextReceived(text)
    }
}
