package ubb

/** Video pieces of a post: the embed code of a [com.chinalwb.are.model.VideoItem] as a page. */
object UbbVideoHelper {

    /** A page that shows the video's embed [code] (an iframe) filling the WebView. */
    @JvmStatic
    fun wrapHtml(code: String?): String =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">" +
            "<style>html,body{margin:0;padding:0;width:100%;height:100%;background:#000;overflow:hidden}" +
            "iframe,embed,video{width:100%;height:100%;border:0}</style></head><body>" +
            (code ?: "") + "</body></html>"
}
