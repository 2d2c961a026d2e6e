/*
 * Builds common request parameters, signs parameter maps and sets up RxHttp globally. initRxHttp
 * installs an OkHttp client with the given interceptor, a FastJson converter and a disk cache.
 * After that, each body request gets buildBaseParams for its host appended. signParams stands
 * apart: it sorts the parameters, adds a timestamp in seconds and appends a native signature.
 */
package com.norvinor.core.http.rxhttp

import com.norvinor.core.AIWUJNIUtils
import com.norvinor.core.AppContext
import com.norvinor.core.http.okhttp.OkHttpManager
import com.norvinor.core.utils.AppLogger
import app.device.BuildInfo
import app.http.SignInterceptor
import java.io.File
import java.util.TreeMap
import app.log.logWarning
import okhttp3.Interceptor
import app.activities.AppSettings
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.FastJsonConverter
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.Param
import settings.SettingsKeys
import com.norvinor.market.bt.util.DeviceIdHelper

object RXHttpUtils {

    /**
     * Set as RxHttp's global converter in initRxHttp.
     */
    @JvmField
    var defaultClient: IConverter = FastJsonConverter.create()

    @JvmField
    var client: IConverter = GsonConverter.create()

    /**
     * Returns a new map on each call. An empty device id is only logged and is still stored.
     */
    fun buildBaseParams(
        domain: String
    ): MutableMap<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        val deviceCode = DeviceIdHelper.getDeviceId()
        if (deviceCode.isNullOrEmpty()) {
            logWarning("设备码取到空值了！！！")
        }
        val versionCode = "2040232"
        params["VersionCode"] = versionCode
        params["Serial"] = deviceCode
        params["Phone"] = BuildInfo.getInstance().brand
        params["Channel"] = SettingsKeys.cachedValue ?: ""
        params["VIPSign"] = AppSettings.getStringValue("VIPSign")
        params["AppPackageName"] = "com.norvinor.gamebox"
        // For this host the login identity comes from the user token, and for any other host from
        // the user id. A blank value gives isLogin 0 and no UserId key.
        if (domain == "api.example") {
            val token = AppSettings.getBtUserToken()
            AppLogger.info("buildBaseParams userToken=" + if (token.isNullOrBlank()) "" else "***")
            if (token.isNullOrBlank()) {
                params["isLogin"] = 0
            } else {
                params["isLogin"] = 1
                params["UserId"] = token
            }
        } else {
            val userId = AppSettings.getUserId()
            if (userId.isNullOrBlank()) {
                params["isLogin"] = 0
            } else {
                params["isLogin"] = 1
                params["UserId"] = userId
            }
        }
        return params
    }

    fun signParams(
        params: Map<String, Any?>
    ): String {
        // TreeMap orders String keys naturally, so uppercase keys sort before lowercase ones.
        val map = TreeMap<String, Any?>()
        val time = System.currentTimeMillis() / 1000
        for (key in params.keys) {
            map[key] = params[key]
        }
        // Set after copying, so any Time entry from the caller is replaced.
        map["Time"] = time

        // Each pair becomes key=value&, and a null value prints as null. For example, {b=2, a=1}
        // at time 100 gives Time=100&a=1&b=2&Sign=<signature>.
        val sb = StringBuilder()
        for (key in map.keys) {
            sb.append(key)
            sb.append("=")
            sb.append(map[key])
            sb.append("&")
        }
        // The signer gets the whole string, including the trailing ampersand. A null result gives
        // an empty Sign.
        val sign = AIWUJNIUtils.instance.wlbHt(sb.toString(), time) ?: ""
        return sb.toString() + "Sign=" + sign
    }

    fun initRxHttp(
        interceptor: Interceptor
    ) {
        // The third lambda is false only for SignInterceptor. Time and Sign are left out of cache
        // keys because they change on each call.
        RxHttpPlugins.init(
            OkHttpManager.getInstance().createClient(
                { it.addInterceptor(interceptor) },
                {},
                { it !is SignInterceptor }
            )
        )
            .setConverter(defaultClient)
            .setCache(
                File(AppContext.getAppContext().externalCacheDir, "RxHttpCache"),
                1024L * 1024 * 10,
                CacheMode.ONLY_NETWORK, 60000L
            )
            .setExcludeCacheKeys("Time", "Sign")
            .setOnParamAssembly { param: Param<*> ->
                // Body requests get the common base parameters appended
                if (param.getMethod().isBody()) {
                    val host = param.buildRequest().url().host()
                    buildBaseParams(host).forEach { entry: Map.Entry<String, Any?> ->
                        param.add(entry.key, entry.value)
                    }
                }
                param
            }
    }
}
