/*
 * Speed-up share listener with the same flow as the lucky draw one. A successful share shows a
 * toast and sends the daily share task request when a non-blank user key exists and the stored
 * last-share time is missing or not today. It then tells the ShareSuccessListener.
 * DailyShareTaskCallback stores that time on a code 0 reply.
 */
package com.norvinor.market.util

import android.content.Context
import com.norvinor.market.main.ui.SpeedUpShareDialogFragment
import com.norvinor.market.util.android.NormalUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import net2.HttpRequestFactory
import app.activities.AppSettings
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 提速分享回调
 */
class SpeedUpShareHandler(private var context: Context?) : UMShareListener {

    private var shareListener: SpeedUpShareDialogFragment.ShareSuccessListener? = null

    override fun onCancel(platform: SHARE_MEDIA?) {
        context?.let {
            NormalUtil.showToast(it, "您已取消了分享")
        }
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        context?.let {
            val message = t?.message
            // A non-empty throwable message is added after a colon, e.g. 分享失败:timeout; a null or
            // empty one leaves just 分享失败.
            NormalUtil.showToast(
                it,
                "分享失败" + (message?.isEmpty().takeIf { it == false }?.let { ":$message" } ?: "")
            )
        }
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        // Without a context the method returns before the toast, the request and the listener
        // call.
        val c = context ?: return
        NormalUtil.showToast(c, "分享成功，感谢您支持爱吾游戏")
        val key = AppSettings.getUserKey()
        if (key != null) {
            // The trimmed key is sent as UserId; a blank key skips the request but not the
            // listener.
            val userId = key.trim()
            if (userId.isNotEmpty()) {
                val dailyShare = AppSettings.getDailyShare()
                if (StringUtil.isNullOrEmpty(dailyShare)) {
                    requestDailyShareTask(c, userId)
                } else {
                    // Only minutes are in this pattern; parse(String) still accepts the stored
                    // text with seconds because it ignores the trailing characters.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
                    try {
                        val shareDate = simpleDateFormat.parse(dailyShare)
                        val date = Date(System.currentTimeMillis())
                        val shareCalendar = Calendar.getInstance()
                        val calendar = Calendar.getInstance()
                        shareCalendar.time = shareDate
                        calendar.time = date
                        val yearShare: Int = shareCalendar.get(Calendar.YEAR)
                        val monthShare: Int = shareCalendar.get(Calendar.MONTH)
                        val dayShare: Int = shareCalendar.get(Calendar.DAY_OF_MONTH)
                        val year: Int = calendar.get(Calendar.YEAR)
                        val month: Int = calendar.get(Calendar.MONTH)
                        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
                        // The fields come from Calendar.getInstance, so the day boundary follows
                        // the device's default time zone; a stored time from yesterday evening
                        // differs in day and triggers the request.
                        if (yearShare != year || monthShare != month || dayShare != day) {
                            requestDailyShareTask(c, userId)
                        }
                    } catch (e: ParseException) {
                        // A ParseException is only printed, so no request is sent.
                        e.printStackTrace()
                    }
                }
            }
        }
        shareListener?.onShareSuccess()
    }

    override fun onStart(platform: SHARE_MEDIA?) {

    }

    /**
     * 请求每日分享任务
     */
    private fun requestDailyShareTask(context: Context, userId: String) {
        // Act and UserId go through E, and the callback goes through d, on the post request built
        // for the MyTask path.
        HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyTask.aspx", context)
            .E("Act", "DailyShare")
            .E("UserId", userId)
            .d(DailyShareTaskCallback())
    }

    fun setShareListener(shareListener: SpeedUpShareDialogFragment.ShareSuccessListener) {
        this.shareListener = shareListener
    }

}
