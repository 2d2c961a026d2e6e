/*
 * Starts in-app payments by two routes and reports the outcome as toasts. For Alipay, startPay
 * posts alphabetically sorted order fields. PayCallback then hands the server's payment parameter
 * to PayResultTask on a new thread, which calls the Alipay SDK. Each outcome becomes a Message
 * with what = 1, sent through the shared instance's ListenerHolder back to handleMessage, which
 * shows the text. For WeChat, buildWeixinPayIntent only builds a signed form string and returns an
 * Intent for WXH5Activity; the caller must start it. The two install checks let callers choose
 * which route to offer.
 */
package com.norvinor.market.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.text.TextUtils
import com.norvinor.core.AIWUJNIUtils
import com.norvinor.core.kotlin.isPackageInstalled
import com.norvinor.market.AppApplication
import com.norvinor.market.ui.activity.WXH5Activity
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.HistoryCallback
import com.norvinor.market.util.io.ListenerHolder
import com.norvinor.market.util.network.http.BaseEntity
import com.alipay.sdk.app.PayTask
import com.lzy.okgo.request.PostRequest
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.norvinor.market.bt.util.DeviceIdHelper
import app.callback2.ErrorToastCallback
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

/**
 * Acts as its own HistoryCallback, so messages sent through handler end up in handleMessage below.
 */
class PayManager : HistoryCallback {
    private var handler: ListenerHolder<HistoryCallback>? = ListenerHolder(this)

    /**
     * Used by PayResultTask to send result messages; being nullable, a null holder silently drops
     * them.
     */
    protected fun getHandler(): ListenerHolder<HistoryCallback>? {
        return handler
    }

    fun startPay(
        context: Activity,
        cpOrderId: String,
        productName: String,
        productId: String,
        ext1: String,
        ext2: String,
        userId: String,
        money: Int,
        roleId: String,
        serverId: String,
        token: String,
        orderType: Int
    ) {
        // A zero or negative amount returns with no request and no message.
        if (money <= 0) {
            return
        }
        val serial: String = DeviceIdHelper.getDeviceId()
        // Time is in whole seconds, not milliseconds.
        val time: Long = System.currentTimeMillis() / 1000
        val map: MutableMap<String, String> = HashMap()
        map.put("CpOrderId", cpOrderId)
        map.put("Ext1", ext1)
        map.put("Ext2", ext2)
        map.put("GameId", "25")
        map.put("Token", token)
        map.put("Money", money.toString())
        map.put("PayType", "alipay")
        map.put("ProductId", productId)
        map.put("ProductName", productName)
        map.put("OrderType", orderType.toString())
        map.put("RoleId", roleId)
        map.put("UserId", userId)
        map.put("Serial", serial)
        map.put("ServerId", serverId)
        map.put("Time", time.toString())
        // Keys are ordered by natural string order, for example CpOrderId, Ext1, Ext2, GameId,
        // Money, OrderType, PayType and so on, so the parameters always go out in the same order.
        val sortMap: MutableMap<String, String> = map.toSortedMap()
        val request = HttpRequestFactory.createPostRequest("https://payment.example/Pay/StartPay.aspx", context).params(sortMap)
        // The request runs asynchronously; PayCallback keeps the activity and this manager for the
        // SDK call and the messages.
        request.execute(PayCallback(context, this))
    }

    fun buildWeixinPayIntent(
        context: Context,
        cpOrderId: String,
        productName: String,
        productId: String,
        ext1: String,
        ext2: String,
        userId: String,
        money: Int,
        roleId: String,
        serverId: String,
        token: String,
        orderType: Int
    ): Intent {
        val serial: String = DeviceIdHelper.getDeviceId()
        // Fields are joined by hand in alphabetical key order with no URL encoding, so a value
        // containing & or = changes the form.
        var data: String = "CpOrderId=" + cpOrderId + "&Ext1=" + ext1 + "&Ext2=" + ext2 + "&GameId=0" + "&Money=" + money + "&OrderType=" + orderType + "&PayType=weixin" + "&ProductId=" + productId + "&ProductName=" + productName + "&RoleId=" + roleId + "&Serial=" + serial + "&ServerId=" + serverId + "&Time=" + System.currentTimeMillis() / 1000
        if (!StringUtil.isNullOrEmpty(token)) {
            // Token, when present, lands between Time and UserId, which keeps the string in
            // alphabetical order.
            data += "&Token=" + token
        }
        data += "&UserId=" + userId
        val time: Long = System.currentTimeMillis() / 1000
        // Sign is computed over everything appended so far, so it has to be the last field;
        // anything added after it would not be covered.
        data += "&Sign=" + AIWUJNIUtils.instance.wlbHt(data, time)
        val intent = Intent(context, WXH5Activity::class.java)
        val companion = WXH5Activity.Companion
        // WXH5Activity receives the form body and the target URL through the extra keys on its
        // companion.
        intent.putExtra(companion.postParamExtraKey, data)
        intent.putExtra(companion.weixinUrlExtraKey, "https://payment.example/Pay/StartPay.aspx")
        return intent
    }

    fun isAlipayInstalled(context: Context): Boolean {
        // True only if some installed activity can handle the alipays scheme; nothing is started.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    fun isWeixinInstalled(context: Context): Boolean {
        // Asks the WeChat SDK first, using the app id from the share platform config, then falls
        // back to a package-name lookup.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).appid)
        if (api.isWXAppInstalled()) {
            return true
        }
        // 再按包名判断一次微信是否安装
        if ("com.tencent.mm".isPackageInstalled()) {
            return true
        }
        return false
    }

    class PayCallback(private val activity: Activity, private val manager: PayManager) :
        ErrorToastCallback<BaseEntity>(activity) {
        override fun convertResponse(response: Response): BaseEntity {
            val entity = BaseEntity()
            // A response without a body throws here instead of producing an entity.
            val result = response.body()!!.string()
            entity.parseResult(result)
            return entity
        }

        override fun onError(response: HttpResponse<BaseEntity>?) {
            val entity =
                response?.body()
            // Shows the server's message from the error body, which may be null when there is no
            // parsed body.
            NormalUtil.showToast(activity, entity?.message)
        }

        override fun onSuccess(response: HttpResponse<BaseEntity>) {
            val entity = response.body()
            // payV2 blocks until the user leaves the payment UI, so the task gets its own thread
            // rather than running on the callback's thread.
            val task = PayResultTask(entity, activity, manager)
            val myThread = Thread(task)
            myThread.start()
        }

        class PayResultTask(private val entity: BaseEntity?, private val activity: Activity, private val manager: PayManager) :
            Runnable {
            override fun run() {
                // With no Alipay parameter in the response, nothing is paid and no message is
                // sent.
                if (!StringUtil.isNullOrEmpty(entity?.alipayParameter)) {
                    val aliPay = PayTask(activity)
                    //获取交易状态码
                    var resultStatus: String? = null
                    // The &amp; entities are turned back into & before the string reaches the SDK.
                    // The second argument asks the SDK to show its loading view.
                    val map = aliPay.payV2(
                        entity?.alipayParameter?.replace("&amp;", "&")?.replace("&amp;", "&"), true
                    )
                    var payResult: PayResult? = null
                    try {
                        // If the result map cannot be cast or wrapped, payResult stays null,
                        // resultStatus stays null, and the flow falls through to the generic error
                        // text.
                        payResult = PayResult(map as MutableMap<String, String>)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    payResult?.resultStatus?.let { resultStatus = it }
                    // "9000" is the only status treated as success, and it sends a single message.
                    if (TextUtils.equals(resultStatus, "9000")) { // success
                        val msg = Message()
                        msg.what = 1
                        msg.obj = "支付成功"
                        manager.getHandler()?.sendMessage(msg)
                    } else {
                        // The when also yields the text for the final message below; a null or
                        // unlisted status gives only the generic text.
                        val result: String = when (resultStatus) {
                            "8000" -> {
                                val msg1 = Message()
                                msg1.what = 1
                                msg1.obj = "正在处理中，请查询清单详情信息"
                                manager.getHandler()?.sendMessage(msg1)
                                "正在处理中，请查询清单详情信息"
                            }
                            "4000" -> {
                                val msg2 = Message()
                                msg2.what = 1
                                msg2.obj = "订单支付失败"
                                manager.getHandler()?.sendMessage(msg2)
                                "订单支付失败"
                            }
                            "6001" -> {
                                val msg6 = Message()
                                msg6.what = 1
                                msg6.obj = "用户中途取消"
                                manager.getHandler()?.sendMessage(msg6)
                                "用户中途取消"
                            }
                            "6002" -> {
                                val msg7 = Message()
                                msg7.what = 1
                                msg7.obj = "网络连接出错"
                                manager.getHandler()?.sendMessage(msg7)
                                "网络连接出错"
                            }
                            "5000" -> {
                                val msg3 = Message()
                                msg3.what = 1
                                msg3.obj = "重复请求"
                                manager.getHandler()?.sendMessage(msg3)
                                "重复请求"
                            }
                            "6004" -> {
                                val msg5 = Message()
                                msg5.what = 1
                                msg5.obj = "支付结果未知，请查询清单详情信息"
                                manager.getHandler()?.sendMessage(msg5)
                                "支付结果未知，请查询清单详情信息"
                            }
                            else -> "其他错误"
                        }
                        val msg = Message()
                        // what = 1 is the only code that handleMessage acts on.
                        msg.what = 1
                        msg.obj = result
                        manager.getHandler()?.sendMessage(msg)
                    }
                }
            }

        }
    }

    companion object {
        private var instance: PayManager? = null
        /**
         * Creates the shared instance on first use and returns the same one afterwards; the !!
         * cannot fail because getOrCreateInstance has just assigned it.
         */
        fun getInstance(): PayManager {
            return getOrCreateInstance()!!
        }

        private fun getOrCreateInstance(): PayManager? {
            if (null == instance) {
                instance = PayManager()
            }
            return instance
        }
    }

    override fun handleMessage(msg: Message?) {
        val what: Int = msg?.what ?: return
        if (what == 1) {
            // Uses the application context, so the toast can still show after the paying activity
            // has gone.
            NormalUtil.showToast(AppApplication.getmApplicationContext(), msg.obj.toString())
        }
    }
}
