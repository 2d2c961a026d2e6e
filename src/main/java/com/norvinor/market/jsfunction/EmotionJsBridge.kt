/*
 * Passes an image URL chosen in a web page to the optional emoji listener; with no listener, the
 * call does nothing.
 */
package com.norvinor.market.jsfunction

import android.webkit.JavascriptInterface
import com.norvinor.market.emotion.EmotionFragment

/**
 * 类说明：网页中选择网络图片的JS接口
 */
class EmotionJsBridge(private val onSelectNetworkPicListener: EmotionFragment.OnEmojiSelectListener?) {

    @JavascriptInterface
    fun select(url: String) {
        onSelectNetworkPicListener?.onSelect(url)
    }

}
