package constant

/**
 * Names of values the app keeps in its key-value store.
 */
object AppKeyConfig {

    /** The key the WeChat app id from the init reply is kept under (AppSettings.setWxAppId). */
    @JvmStatic
    fun getWechatAppId(): String = "wx_appid"
}
