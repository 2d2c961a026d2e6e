/*
 * Resolves the list of API base URLs and hands it to HostManager. A request first reuses a stored
 * address saved less than 24 hours ago. Otherwise it queries DNS TXT records for two domains,
 * three tries each, and stores any hit with its timestamp. If nothing is found, or the parsed
 * entity's code is not 0, it uses built-in decrypted data. Hosts from data and standBy become base
 * URLs and go to HostManager. The singleton registers as HostManager's callback on creation, so
 * running out of hosts starts a new non-forced request.
 */
package com.norvinor.market.http

import app.activities.AppSettings
import app.config.HostManager
import app.log.logVerbose
import crypto.CipherUtils
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.core.getScope
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.entity.ServerAddressEntity
import com.norvinor.market.util.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.minidns.hla.ResolverApi
import org.minidns.record.TXT
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 服务器地址请求工具类
 * @description 负责从DNS或缓存获取服务器地址列表，支持备用地址切换
 * @usage 使用 instance.requestServerAddress() 请求服务器地址
 */
class ServerAddressRequestUtils private constructor() : HostManager.HostCallback {

    companion object {
        /**
         * 单例实例
         */
        val instance: ServerAddressRequestUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ServerAddressRequestUtils()
        }
    }

    // 默认服务器数据（懒加载，首次使用时解码）
    private val defaultData by lazy {
        // Decrypted once on first access, then reused both when no address is found and when the
        // parsed result is invalid.
        val jsonStr = CipherUtils.decrypt(
            "4a9INqFpv+695W4Wy5zccdTnGItiHyj07W4fsCXL6+0/VDOJCfPnfO0LnWh7pubO0nuRkT1pMylZiJWgUkzrX1MfBFXwvVEEXVoke4wAHmniLMMFL3GLkU217sf2zkfZV+SlNPM/+CUk2inRCoqSsQ==",
            "SERVICES"
        ) ?: ""
        unwrapJsonBraces(jsonStr)
    }

    // 是否正在请求中
    private val requesting = AtomicBoolean(false)

    init {
        // Runs when instance is first read, so HostManager callbacks reach this object only after
        // that.
        HostManager.getInstance().setListener(this)
    }

    /**
     * DNS TXT记录查询（同步调用）
     */
    private fun queryTxtRecord(url: String): String? {
        return try {
            val result = ResolverApi.INSTANCE.resolve(url, TXT::class.java)
            if (!result.wasSuccessful()) return null
            // Only the first answer whose text contains "Code" is used, after unwrapping; other
            // answers are ignored.
            for (txt in result.answers as Set<TXT>) {
                val str = txt.toString()
                if (str.contains("Code")) return unwrapJsonBraces(str)
            }
            null
        } catch (_: IOException) {
            null
        }
    }

    /**
     * 解包JSON中的多余引号
     * 移除JSON字符串中的额外引号
     */
    private fun unwrapJsonBraces(jsonStr: String): String {
        // Turns a JSON object stored as a quoted string into a nested object, e.g. {"a":"{"b":1}"}
        // becomes {"a":{"b":1}}.
        return jsonStr.replace("\"{", "{").replace("}\"", "}")
    }

    /**
     * 加载服务器地址的缓存值（本地缓存 → DNS查询 → 缓存结果）
     */
    private suspend fun loadServerAddressCached(): String? {
        // 1. 检查本地存储（24小时内）
        val stored = AppSettings.getServerAddress()
        // The limit is 86,400,000 ms: a value stored 23 hours ago is returned, one stored 25 hours
        // ago triggers a DNS query.
        if (!stored.isNullOrEmpty()
            && System.currentTimeMillis() - AppSettings.getServerAddressRequestTime() < 24 * 60 * 60 * 1000L
        ) {
            return stored
        }

        // 2. 通过DNS查询
        val dnsResult = queryDnsAddress()
        
        // 3. 缓存结果到本地存储
        if (!dnsResult.isNullOrEmpty()) {
            // Only non-empty results are stored, so a failed lookup leaves the stale value and its
            // old timestamp, and the next call queries DNS again.
            AppSettings.setServerAddress(dnsResult)
            AppSettings.setServerAddressRequestTime(System.currentTimeMillis())
            return dnsResult
        }
        
        return null
    }

    /**
     * 从DNS TXT记录查询服务器地址
     * @return DNS查询成功返回服务器地址数据，失败返回null
     */
    private fun queryDnsAddress(): String? {
        return runCatching {
            // 按顺序尝试不同域名，每个域名重试3次
            val domains = arrayOf(
                "host.primary.example",
                "host.backup.example"
            )

            for (domain in domains) {
                // At most six queries in total; the first non-empty result returns straight out of
                // runCatching.
                repeat(3) {
                    val txt = queryTxtRecord(domain)
                    if (!txt.isNullOrEmpty()) {
                        return@runCatching txt
                    }
                }
            }
            null
        }.getOrElse { e ->
            e.printStackTrace()
            logVerbose("从dns获取地址失败")
            null
        }
    }

    /**
     * 更新地址列表
     */
    private fun updateAddressLists(addressList: List<String>, standByList: List<String>, updateUrl: Boolean) {
        HostManager.getInstance().setHosts(addressList, standByList, updateUrl)
    }

    /**
     * 请求服务器地址
     * @param isForce 是否强制请求，忽略正在请求中的状态
     * @param onFinished 请求完成后的回调
     * @param coroutineScope 用于启动协程的 CoroutineScope，默认使用 com.norvinor.core.getScope()。如果调用方有自己的 scope，可以传入该 scope，在 scope 释放时协程会自动取消
     */
    fun requestServerAddress(isForce: Boolean, onFinished: (() -> Unit)? = null, coroutineScope: CoroutineScope = getScope()) {
        // A non-forced call returns while a request is running; a forced call goes ahead anyway.
        if (!requesting.compareAndSet(false, true) && !isForce) return
        requesting.set(true)

        coroutineScope.launchSimple(
            block = {
                // 1. 尝试从缓存或DNS获取地址
                val jsonStr = loadServerAddressCached() ?: defaultData
                val serverAddressEntity = JsonUtils.fromJson(jsonStr, ServerAddressEntity::class.java)

                // 2. 验证结果，无效时回退到默认数据
                val validEntity = if (serverAddressEntity != null && serverAddressEntity.code == 0) {
                    serverAddressEntity
                } else {
                    // If the built-in data also fails to parse, validEntity is null and
                    // HostManager's lists stay unchanged.
                    JsonUtils.fromJson(defaultData, ServerAddressEntity::class.java)
                }

                // 3. 转换并更新地址列表
                validEntity?.let { entity ->
                    val addressList = entity.data?.map {
                        val prefix = if (!it.contains("http")) "https://" else ""
                        prefix + it + "/v2/"
                    } ?: arrayListOf()

                    val backupList = entity.standBy?.map {
                        val prefix = if (!it.contains("http")) "https://" else ""
                        prefix + it + "/v2/"
                    } ?: arrayListOf()

                    // A missing data or standBy field is passed on as an empty list.
                    updateAddressLists(addressList, backupList, true)
                }
            },
            onFinally = {
                onFinished?.invoke()
                requesting.set(false)
            },
            blockContext = Dispatchers.IO
        )
    }

    /**
     * 当没有可用主机时自动重新请求地址
     */
    override fun onNoHostLeft() {
        // Non-forced, so it has no effect while a request is already running.
        instance.requestServerAddress(false)
    }

    /**
     * 当主机被阻止时记录错误日志
     */
    override fun onHostBlocked(url: String?, code: Int, message: String?) {
        // Writes the url, error code, current local time and message as one log entry.
        AppLogger.saveLogToFile(
            "网络错误", "url=$url\n" +
                    "errorCode=$code\n" +
                    "time=${
                        DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    }\n" +
                    "msg=$message", null
        )
    }
}
