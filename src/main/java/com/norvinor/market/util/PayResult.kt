/*
 * Wraps the key-value map returned by a payment call, keeping the status code, result and memo,
 * and maps the status code to a message for the user.
 */
package com.norvinor.market.util

import android.text.TextUtils

/**
 * 支付返回结果中api返回的支付结果参数。
 */
class PayResult(rawResult: Map<String, String>) {
    /**
     * 支付结果码
     */
    var resultStatus: String? = null
        private set
    private var result: String? = null
    private var memo: String? = null

    /**
     * Keys other than the three known ones are ignored. A missing key leaves its field null, so
     * isSuccess and isUserCancelled are then false and statusMessage falls to the last text.
     */
    init {
        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult[key]
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult[key]
            }
        }
    }

    /**
     * 判断用户主动取消支付
     *
     * @return true,用户主动取消 false ，其他原因
     */
    val isUserCancelled: Boolean
        get() = resultStatus == "6001"

    /**
     * 判断支付成功
     *
     * @return true,成功 false ，其他原因
     */
    val isSuccess: Boolean
        get() = resultStatus == "9000"

    /**
     * @return 支付结果码对应的提示文字
     */
    val statusMessage: String
        get() = when (resultStatus) {
            "9000" -> "支付成功"
            "4000" -> "订单支付失败"
            "5000" -> "重复请求"
            "6001" -> "用户中途取消"
            "6002" -> "网络连接出错"
            "6004" -> "支付结果未知，请查询清单详情信息"
            "8000" -> "正在处理中，请查询清单详情信息"
            else -> "其他错误"
        }

    /**
     * Produces resultStatus={..};memo={..};result={..}, printing null for absent fields.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("resultStatus={").append(resultStatus).append("};")
          .append("memo={").append(memo).append("};")
          .append("result={").append(result).append("}")
        return sb.toString()
    }
}
