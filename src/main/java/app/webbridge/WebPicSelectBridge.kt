/*
 * Exposes select to page JavaScript, which calls it on the WebView's JavaScript thread, and passes
 * the chosen picture URL to the listener as a picked emoji.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import com.chinalwb.are.emotion.EmotionFragment

class WebPicSelectBridge(private val listener: EmotionFragment.OnEmojiSelectedListener?) {

    @JavascriptInterface
    fun select(url: String) {
        listener?.onEmojiPicked(url)
    }
}
