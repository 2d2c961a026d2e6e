/*
 * Handles the results of a social share. It shows a toast for success, failure and cancel. After a
 * successful share by a logged-in user, it reports a daily share to the server at most once per
 * calendar day. That day is judged by a timestamp stored in app settings, and DailyShareCallback
 * writes the timestamp only when the server answers with code 0. An optional dismiss listener set
 * through setListener is told after each success.
 */
package com.norvinor.market.util

import android.content.Context
import app.activities.AppSettings
import app.callback2.BaseCallback
import com.norvinor.market.data.entity.MissionEntity
import com.norvinor.market.main.ui.ShareBoxDialogFragment
import com.norvinor.market.util.android.NormalUtil
import com.lzy.okgo.request.PostRequest
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 分享的回调
 */
class ShareCallback(private var context: Context?) : UMShareListener {
    /**
     * Set before sharing if the share box should close; only onResult invokes it.
     */
    private var listener: ShareBoxDialogFragment.DismissCallback? = null
    override fun onStart(platform: SHARE_MEDIA?) {}
    fun setListener(listener: ShareBoxDialogFragment.DismissCallback) {
        this.listener = listener
    }

    /**
     * @descrption 分享成功的回调
     * @param platform 平台类型
     */
    override fun onResult(platform: SHARE_MEDIA?) {
        // With no context, nothing runs, including the dismiss call at the end.
        val context = context ?: return
        NormalUtil.showToast(context, "分享成功，感谢您支持星海乐园")
        // An empty or whitespace-only user key means no report is sent.
        val userId = AppSettings.getUserKey()?.trim()
        if (!userId.isNullOrEmpty()) {
            val dailyShare: String? = AppSettings.getDailyShare()
            if (StringUtil.isNullOrEmpty(dailyShare)) {//没存储，则直接提交
                requestDailyShare(context, userId)
            } else {//已存储
                val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
                var dateStoreCal: Date? = null
                try {
                    // The stored value carries seconds; DateFormat.parse reads the leading date,
                    // hour and minute and ignores the rest.
                    dateStoreCal = simpleDateFormat.parse(dailyShare)
                    val dateNow: Date = Date(System.currentTimeMillis())
                    val storeCal: Calendar = Calendar.getInstance()
                    val nowCal: Calendar = Calendar.getInstance()
                    storeCal.time = dateStoreCal
                    nowCal.time = dateNow
                    val yearOfStore: Int = storeCal.get(Calendar.YEAR)
                    val monthOfStore: Int = storeCal.get(Calendar.MONTH)
                    val dayOfStore: Int = storeCal.get(Calendar.DAY_OF_MONTH)
                    val yearOfNow: Int = nowCal.get(Calendar.YEAR)
                    val monthOfNow: Int = nowCal.get(Calendar.MONTH)
                    val dayOfNow: Int = nowCal.get(Calendar.DAY_OF_MONTH)
                    // Any differing field counts as a new day, so a share stored at 23:59 and
                    // repeated at 00:01 the next day is reported, while two shares on the same day
                    // send only one.
                    if (yearOfStore != yearOfNow || monthOfStore != monthOfNow || dayOfStore != dayOfNow) {
                        requestDailyShare(context, userId)
                    }
                } catch (e: ParseException) {
                    // An unparsable stored value is never replaced, because only a successful
                    // report rewrites it, so later shares send nothing.
                    e.printStackTrace()
                }
            }
        }
        // Runs after any successful share, whether or not a report was sent.
        listener?.onDismiss()
    }

    /**
     * Only sends the request; the day is recorded when the server confirms, so a failed report is
     * tried again on the next share.
     */
    private fun requestDailyShare(context: Context, userId: String) {
        val request = HttpRequestFactory.createPostRequest(
            "gameHomeUrlUser/MyTask.aspx",
            context
        )
        request
            .params("Act", "DailyShare")
            .params("UserId", userId)
        request.execute(DailyShareCallback())
    }

    /**
     * @descrption 分享失败的回调
     * @param platform 平台类型
     * @param t 错误原因
     */
    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        val context = context
        if (context != null) {
            val message = t?.message
            // The colon and the reason are appended only when the throwable has a non-empty
            // message.
            NormalUtil.showToast(context, "分享失败" + if (message.isNullOrEmpty()) "" else ":" + message)
        }
    }

    /**
     * @descrption 分享取消的回调
     * @param platform 平台类型
     */
    override fun onCancel(platform: SHARE_MEDIA?) {
        val context = context
        if (context != null) {
            NormalUtil.showToast(context, "您已取消了分享")
        }
    }

    class DailyShareCallback : BaseCallback<MissionEntity>() {
        override fun convertResponse(response: Response): MissionEntity? {
            val body = response.body() ?: return null
            // A missing body or body text gives a null entity, which onSuccess then ignores.
            val result = body.string() ?: return null
            val entity = MissionEntity()
            entity.parseResult(result)
            return entity
        }

        override fun onSuccess(response: HttpResponse<MissionEntity>) {
            val entity =
                response.body()
            // Only code 0 records the share; the time is saved with seconds in the format onResult
            // parses back.
            if (null != entity && entity.code == 0) {
                val dateNow = Date(System.currentTimeMillis())
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
                val dateStr = simpleDateFormat.format(dateNow)
                AppSettings.setDailyShare(dateStr)
            }
        }

    }
}
