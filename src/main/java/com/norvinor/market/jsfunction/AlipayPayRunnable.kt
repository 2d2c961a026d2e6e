/*
 * Runs an Alipay SDK payment with the order string the server returned, and turns the SDK's result
 * status into a text message for the JSFunction's handler. Every message has what = 1 and the text
 * as obj, and nothing is sent while the handler is null. When the order string is null or empty,
 * nothing happens at all. payV2 waits for the payment to end, so run() blocks its calling thread
 * until then.
 */
package com.norvinor.market.jsfunction

import android.os.Message
import android.text.TextUtils
import com.norvinor.market.util.PayResult
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.alipay.sdk.app.PayTask
import model.HttpResponse

/**
 * 描述  支付宝支付
 */
class AlipayPayRunnable(private val response: HttpResponse<BaseEntity>, private val function: JSFunction) : Runnable {

    override fun run() {
        val entity = response.data
        if(!StringUtil.isNullOrEmpty(entity?.alipayParameter)) {
            val alipay = PayTask(function.activity)
            var info = entity?.alipayParameter
            // HTML-escaped ampersands in the order string are turned back into plain & before it
            // reaches the SDK.
            info = info?.replace("&amp;", "&")
            info = info?.replace("&amp;", "&")

            // The true flag asks the SDK to show its loading indicator while paying, and the
            // result comes back as a map.
            val result = alipay.payV2(info, true)

            // PayResult reads resultStatus out of that map, and the unchecked cast expects string
            // keys and values.
            val payResult = PayResult(result as MutableMap<String, String>)
            val resultStatus = payResult.resultStatus

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                val msg = Message()
                msg.what = 1
                msg.obj = "支付成功"
                if(null != function.messageHandler){
                    function.messageHandler!!.sendMessage(msg)
                }
            } else {
                // 已识别的状态码单独发送提示，其他状态在此统一发送一次
                val obj = when (resultStatus) {
                    "8000" -> {
                        val msg = Message()
                        msg.what = 1
                        msg.obj = "正在处理中，请查询清单详情信息"
                        if (null != function.messageHandler) {
                            function.messageHandler!!.sendMessage(msg)
                        }
                        "正在处理中，请查询清单详情信息"

                    }
                    "4000" -> {
                        val msg = Message()
                        msg.what = 1
                        msg.obj = "订单支付失败"
                        if (null != function.messageHandler) {
                            function.messageHandler!!.sendMessage(msg)
                        }
                       "订单支付失败"
                    }
                    "5000" -> {
                        val msg = Message()
                        msg.what = 1
                        msg.obj = "重复请求"
                        if (null != function.messageHandler) {
                            function.messageHandler!!.sendMessage(msg)
                        }
                        "重复请求"
                    }
                    "6001" -> {
                        val msg = Message()
                        msg.what = 1
                        msg.obj = "用户中途取消"
                        if (null != function.messageHandler) {
                            function.messageHandler!!.sendMessage(msg)
                        }
                        "用户中途取消"
                    }
                    "6002" -> {
                        val msg = Message()
                        msg.what = 1
                        msg.obj = "网络连接出错"
                        if (null != function.messageHandler) {
                            function.messageHandler!!.sendMessage(msg)
                        }
                        "网络连接出错"
                    }
                    "6004" -> {
                        val msg = Message()
                        msg.what = 1
                        msg.obj = "支付结果未知，请查询清单详情信息"
                        if (null != function.messageHandler) {
                            function.messageHandler!!.sendMessage(msg)
                        }
                        "支付结果未知，请查询清单详情信息"
                    }
                    else -> "其他错误"
                }
                // This message goes out only for the fallback text, so a known code is never
                // reported twice.
                val msg = Message()
                msg.what = 1
                msg.obj = obj
                if (null != function.messageHandler && obj == "其他错误") {
                    function.messageHandler!!.sendMessage(msg)
                }

            }

        }
    }

}
