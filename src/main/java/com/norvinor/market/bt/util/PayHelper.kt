/*
 * Starts game payments for two channels. For Alipay, startAlipayPay sends a startPay request
 * through payModel, and AlipayPayCallback passes the returned parameter string to PayTask and
 * shows the result as a toast. For WeChat, buildWeChatPayIntent assembles and signs the order
 * fields locally and hands them to WXH5Activity as extras. The companion functions check whether
 * either payment app is installed.
 */
package com.norvinor.market.bt.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.activities.AppSettings
import app.callback.ResultCallback
import com.norvinor.market.bt.util.DeviceIdHelper
import com.norvinor.core.AIWUJNIUtils
import com.norvinor.core.kotlin.isPackageInstalled
import com.norvinor.market.bt.entity.AlipayEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.activity.WXH5Activity
import com.norvinor.market.util.PayResult
import com.norvinor.market.util.android.NormalUtil
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 支付助手类
 * 提供：
 * - 调用支付宝支付接口
 * - 获取微信H5支付Intent
 * - 静态工具方法
 */
class PayHelper {

    /**
     * One model per helper instance, shared by every startAlipayPay call until reset clears its
     * disposables.
     */
    private val payModel: NormalModel<AlipayEntity> = NormalModel(AlipayEntity::class.java)

    /**
     * 开始支付宝支付
     * @param context 当前Activity
     * @param cpOrderId CP订单号
     * @param productName 产品名称
     * @param productId 产品ID
     * @param ext1 扩展字段1
     * @param ext2 扩展字段2
     * @param gameId 游戏ID
     * @param money 支付金额
     * @param roleId 角色ID
     * @param serverId 服务器ID
     * @param token 用户token
     * @param orderType 订单类型
     */
    fun startAlipayPay(
        context: Activity,
        cpOrderId: String,
        productName: String,
        productId: String,
        ext1: String,
        ext2: String,
        gameId: String,
        money: Int,
        roleId: String,
        serverId: String,
        token: String,
        orderType: Int
    ) {
        // 金额检查：必须大于0
        if (money <= 0) return

        // Reached only with a positive amount; other amounts return silently, with no toast or
        // callback. The user id sent is the value from getBtUserToken, and the device id is sent
        // as the random string.
        val userId = AppSettings.getBtUserToken()
        val randomStr = DeviceIdHelper.getDeviceId()

        // 发起网络请求
        payModel.loadDataOnThread(
            NetWorkManager.getInstance().getApiService().startPay(
                cpOrderId, ext1, ext2, gameId, token, money,
                "alipay", productId, productName, orderType, roleId,
                userId, randomStr, serverId
            ),
            AlipayPayCallback(context),
            1
        )
    }

    /**
     * 获取微信支付Intent
     * @return 启动WXH5Activity的Intent
     */
    fun buildWeChatPayIntent(
        context: Context,
        cpOrderId: String,
        productName: String,
        productId: String,
        ext1: String,
        ext2: String,
        gameId: String,
        money: Int,
        roleId: String,
        serverId: String,
        token: String,
        orderType: Int
    ): Intent {
        val userId = AppSettings.getBtUserToken()
        val randomStr = DeviceIdHelper.getDeviceId()
        // Uses the same identity values as the Alipay path. The time is in seconds and is embedded
        // in the signed string.
        val time = System.currentTimeMillis() / 1000L

        // 构建参数字符串（按字典序排序）
        var postData = "CpOrderId=$cpOrderId&Ext1=$ext1&Ext2=$ext2&GameId=$gameId&Money=$money" +
                "&OrderType=$orderType&PayType=weixin&ProductId=$productId&ProductName=$productName" +
                "&RoleId=$roleId&Serial=$randomStr&ServerId=$serverId&Time=$time"

        // Token is added only when non-empty, and it goes between Time and UserId, so the keys
        // stay in alphabetical order.
        if (!FormatUtils.isEmpty(token)) {
            postData += "&Token=$token"
        }
        postData += "&UserId=$userId"

        // JNI签名
        val newTime = System.currentTimeMillis() / 1000L
        // wlbHt receives the full parameter string and a timestamp read again here, not the Time
        // value. Sign is appended afterwards, so it is not part of the signed text.
        val sign = AIWUJNIUtils.instance.wlbHt(postData, newTime)
        postData += "&Sign=$sign"

        // 构建Intent
        val intent = Intent(context, WXH5Activity::class.java)
        // WXH5Activity receives the signed parameter string and the payment endpoint under these
        // two extra keys.
        intent.putExtra("extra_post_param", postData)
        intent.putExtra("extra_weixin_url", "https://sdk.example/Pay/StartPay.aspx")
        return intent
    }

    /**
     * 重置状态
     */
    fun reset() {
        // Clears the disposables that payModel holds for requests started by startAlipayPay.
        payModel.clearDisposables()
    }

    /**
     * 支付宝支付回调
     */
    class AlipayPayCallback(
        private val activity: Activity
    ) : ResultCallback<AlipayEntity> {

        override fun onSuccess(data: AlipayEntity) {
            val alipayParameter = data.alipayParameter
            // A null or empty parameter ends the callback without any toast.
            if (!FormatUtils.isEmpty(alipayParameter)) {
                // Two passes undo double escaping: "&amp;amp;" becomes "&amp;" after the first
                // pass and "&" after the second.
                val param = alipayParameter
                    .replace("&amp;", "&")
                    .replace("&amp;", "&")

                // 支付宝支付
                val alipay = PayTask(activity)
                // PayTask is bound to the callback's activity. Its map result is wrapped in
                // PayResult to read the status.
                val result = alipay.payV2(param, true) as MutableMap<String, String>
                val payResult = PayResult(result)
                val resultStatus = payResult.resultStatus

                // Each listed status code maps to a fixed message. Any other value, including
                // null, falls through to the generic error text.
                val message = when {
                    TextUtils.equals(resultStatus, "9000") -> "支付成功"
                    resultStatus == "6002" -> "网络连接出错"
                    resultStatus == "8000" -> "正在处理中，请查询清单详情信息"
                    resultStatus == "4000" -> "订单支付失败"
                    resultStatus == "5000" -> "重复请求"
                    resultStatus == "6001" -> "用户中途取消"
                    resultStatus == "6004" -> "支付结果未知，请查询清单详情信息"
                    else -> "其他错误"
                }
                NormalUtil.showToast(activity, message)
            }
        }

        override fun onError(message: String) {
            // Request errors show the received message unchanged.
            NormalUtil.showToast(activity, message)
        }
    }

    /**
     * 静态工具方法
     */
    companion object {

        /**
         * 检查支付宝是否安装
         * @param context 上下文
         * @return true=已安装，false=未安装
         */
        @JvmStatic
        fun isAlipayInstalled(context: Context): Boolean {
            val aliPayUri = Uri.parse("alipays://platformapi/startApp")
            val intent = Intent(Intent.ACTION_VIEW, aliPayUri)
            // Counts as installed when some activity resolves a VIEW intent for the alipays
            // scheme.
            val componentName = intent.resolveActivity(context.packageManager)
            return componentName != null
        }

        /**
         * 检查微信是否安装
         * @param context 上下文
         * @return true=已安装，false=未安装
         */
        @JvmStatic
        fun isWeixinInstalled(context: Context): Boolean {
            // 方式1：使用微信API判断
            val api = WXAPIFactory.createWXAPI(
                context,
                PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid()
            )
            // The SDK check runs first; if it reports false, a package-name lookup is tried before
            // returning false.
            if (api.isWXAppInstalled()) {
                return true
            }
            // 方式2：按包名判断
            if ("com.tencent.mm".isPackageInstalled()) {
                return true
            }
            return false
        }
    }
}
