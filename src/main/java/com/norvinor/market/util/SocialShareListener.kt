/*
 * Handles callbacks from the Umeng share SDK by showing toasts for success, failure and cancel.
 * After a successful share by a logged-in user, it reports a daily-share task to the server at
 * most once per calendar day. The last reported time is kept through AppSettings: onResult reads
 * it, and dailyShare writes it only after a successful response. It also builds a share image by
 * capturing the current activity window and appending a footer drawable below it.
 */
package com.norvinor.market.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.core.kotlin.toast
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import http.EncryptRequests
import rxhttp.toParser
import app.log.logThrowable
import app.activities.AppSettings

class SocialShareListener : UMShareListener {

    override fun onStart(share_media: SHARE_MEDIA?) {
    }

    /**
     * Favorites and ordinary shares take the same reward path with different toasts, while the
     * platforms in the inner when get neither a toast nor a reward.
     */
    override fun onResult(share_media: SHARE_MEDIA?) {
        // Compared by enum name, so a null share_media goes to the else branch and then to its
        // else case.
        if (share_media?.name == "WEIXIN_FAVORITE") {
            "$share_media 分享成功，感谢您支持星河乐园".toast()
            // Nothing is reported without a user key. An empty stored date means no report has
            // succeeded yet, so the request is sent at once.
            if (!StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
                val dailyShareStr = AppSettings.getDailyShare()
                if (StringUtil.isNullOrEmpty(dailyShareStr)) {
                    dailyShare()
                } else {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
                    try {
                        // The stored value carries seconds, but parse reads only as far as the
                        // pattern needs, so it still yields the date. A value that does not parse
                        // is printed and no request is sent.
                        val dailyShareDate = sdf.parse(dailyShareStr)
                        val currentDate = Date(System.currentTimeMillis())
                        val currentCalendar = Calendar.getInstance()
                        val dailyShareCalendar = Calendar.getInstance()
                        dailyShareCalendar.time = dailyShareDate
                        currentCalendar.time = currentDate

                        val dailyShareYear = dailyShareCalendar[Calendar.YEAR]
                        val dailyShareMonth = dailyShareCalendar[Calendar.MONTH]
                        val dailyShareDay = dailyShareCalendar[Calendar.DAY_OF_MONTH]

                        val currentYear = currentCalendar[Calendar.YEAR]
                        val currentMonth = currentCalendar[Calendar.MONTH]
                        val currentDay = currentCalendar[Calendar.DAY_OF_MONTH]

                        // Any difference in year, month or day of month in the default time zone
                        // counts as a new day. A stored 23:59 and a share at 00:01 the next day
                        // send a request; an earlier time on the same day does not.
                        if (dailyShareYear != currentYear || dailyShareMonth != currentMonth || dailyShareDay != currentDay) {
                            dailyShare()
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }

        } else {
            // SMS is absent from this list, so a successful SMS share toasts and can earn the
            // reward.
            when (share_media) {
                SHARE_MEDIA.MORE,
                SHARE_MEDIA.EMAIL,
                SHARE_MEDIA.FLICKR,
                SHARE_MEDIA.FOURSQUARE,
                SHARE_MEDIA.TUMBLR,
                SHARE_MEDIA.POCKET,
                SHARE_MEDIA.PINTEREST,
                SHARE_MEDIA.INSTAGRAM,
                SHARE_MEDIA.GOOGLEPLUS,
                SHARE_MEDIA.YNOTE,
                SHARE_MEDIA.EVERNOTE -> {
                }
                else -> {
                    "分享成功，感谢您支持星河乐园".toast()
                    // Same once-a-day check as the favorite branch above.
                    if (!StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
                        val dailyShareStr = AppSettings.getDailyShare()
                        if (StringUtil.isNullOrEmpty(dailyShareStr)) {
                            dailyShare()
                        } else {
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
                            try {
                                val dailyShareDate = sdf.parse(dailyShareStr)
                                val currentDate = Date(System.currentTimeMillis())
                                val currentCalendar = Calendar.getInstance()
                                val dailyShareCalendar = Calendar.getInstance()
                                dailyShareCalendar.time = dailyShareDate
                                currentCalendar.time = currentDate

                                val dailyShareYear = dailyShareCalendar[Calendar.YEAR]
                                val dailyShareMonth = dailyShareCalendar[Calendar.MONTH]
                                val dailyShareDay = dailyShareCalendar[Calendar.DAY_OF_MONTH]

                                val currentYear = currentCalendar[Calendar.YEAR]
                                val currentMonth = currentCalendar[Calendar.MONTH]
                                val currentDay = currentCalendar[Calendar.DAY_OF_MONTH]

                                if (dailyShareYear != currentYear || dailyShareMonth != currentMonth || dailyShareDay != currentDay) {
                                    dailyShare()
                                }
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors from the listed platforms are silent. Others show the label from platformName and log
     * the throwable when one is given.
     */
    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
        when (share_media) {
            SHARE_MEDIA.MORE,
            SHARE_MEDIA.SMS,
            SHARE_MEDIA.EMAIL,
            SHARE_MEDIA.FLICKR,
            SHARE_MEDIA.FOURSQUARE,
            SHARE_MEDIA.TUMBLR,
            SHARE_MEDIA.POCKET,
            SHARE_MEDIA.PINTEREST,
            SHARE_MEDIA.INSTAGRAM,
            SHARE_MEDIA.GOOGLEPLUS,
            SHARE_MEDIA.YNOTE,
            SHARE_MEDIA.EVERNOTE -> {
            }
            else -> {
                "${platformName(share_media)} 未分享成功".toast()
                throwable?.logThrowable()
            }
        }
    }

    /**
     * Favorites get their own cancel text; every other platform, including null, gets the generic
     * one.
     */
    override fun onCancel(share_media: SHARE_MEDIA?) {
        when (share_media) {
            SHARE_MEDIA.WEIXIN_FAVORITE -> "您已经取消收藏".toast()
            else -> "您已经取消分享".toast()
        }
    }

    @Suppress("DEPRECATION")
    private fun dailyShare() {
        // Runs on GlobalScope, so the request is not tied to any screen and is not cancelled when
        // the activity closes.
        GlobalScope.launch {
            // Any exception from building or awaiting the request becomes null, which skips the
            // save, so the next qualifying share tries again.
            val entity = try {
                val request = EncryptRequests.postEncryptForm("gameHomeUrlUser/MyTask.aspx")
                    .add("Act", "DailyShare")
                val requestCallback = object : BaseCodeParser<BaseCodeEntity>() {}
                request.toParser(requestCallback).await()
            } catch (e: Exception) {
                null
            }

            if (entity != null && entity.isResponseSuccess) {
                try {
                    val systemDate = Date(System.currentTimeMillis())
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
                    // Saved with seconds; onResult's minute pattern still parses it.
                    AppSettings.setDailyShare(sdf.format(systemDate))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns Chinese labels for Sina, QZone and the three WeChat targets, the enum name for
     * others, and an empty string for null.
     */
    fun platformName(share_media: SHARE_MEDIA?): String {
        return when (share_media) {
            SHARE_MEDIA.SINA -> "新浪"
            SHARE_MEDIA.QZONE -> "QQ"
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE -> "微信"
            else -> share_media?.name ?: ""
        }

    }

    /**
     * 截取Activity当前画面，并在底部拼接分享图
     */
    fun captureActivityShareImage(activity: Activity): Bitmap {
        // The decor view must already be laid out, since createBitmap throws on a zero width or
        // height. The view is drawn into an ARGB_4444 bitmap of its own size.
        val view = activity.window.decorView
        var bitmap: Bitmap? = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap!!)
        view.draw(canvas)
        val bitmap2 = BitmapFactory.decodeResource(AppApplication.getmApplicationContext().resources, R.drawable.sharefoot)
        bitmap = mergeBitmaps(
            bitmap,
            bitmap2
        )
        return bitmap
    }

    /**
     * 将bottomBitmap居中拼接在bitmap下方，两侧空白处填充白色，并回收两张原图
     */
    private fun mergeBitmaps(bitmap: Bitmap, bottomBitmap: Bitmap): Bitmap {
        // The result keeps the capture's width and adds the footer's height.
        val widthTop = bitmap.width
        val widthBottom = bottomBitmap.width
        val heightTop = bitmap.height
        val heightBottom = bottomBitmap.height
        val centerTop = widthTop / 2
        val centerBottom = widthBottom / 2
        // Left offset that centres the footer. With a 1080-wide capture and a 720-wide footer,
        // centerTop 540 minus centerBottom 360 gives 180.
        val pix = centerTop - centerBottom
        val newHeight = heightTop + heightBottom
        val newBitmap = Bitmap.createBitmap(widthTop, newHeight, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.drawBitmap(bottomBitmap, pix.toFloat(), heightTop.toFloat(), null)
        // When the footer is narrower, white strips pix wide fill both sides; in the example, one
        // covers x 0 to 180 and the other starts at 540 + 360 = 900. When the footer is wider, pix
        // is negative, so the footer is clipped on both sides and no strips are drawn.
        if (widthBottom < widthTop) {
            println("绘制")
            val bitmapLeft = Bitmap.createBitmap(pix, heightBottom, Bitmap.Config.ARGB_4444)
            val canvasLeft = Canvas(bitmapLeft)
            canvasLeft.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmapLeft, 0f, heightTop.toFloat(), null)
            val bitmapRight = Bitmap.createBitmap(pix, heightBottom, Bitmap.Config.ARGB_4444)
            val canvasRight = Canvas(bitmapRight)
            canvasRight.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmapRight, (centerTop + centerBottom).toFloat(), heightTop.toFloat(), null)
        }
        canvas.save()
        canvas.restore()
        // Both inputs are recycled here, so callers must not draw them again and should use only
        // the returned bitmap.
        bitmap.recycle()
        bottomBitmap.recycle()
        return newBitmap
    }

}
