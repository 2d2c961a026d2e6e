/*
 * Reacts to share outcomes by posting toast messages through EventManager. After a successful
 * share by a user with a non-empty user key, it asks the server to record a daily share. The
 * request is sent when no earlier date is stored or the stored date falls on another calendar day.
 * submitDailyShare writes the stored value only when the server answers with code 0. The
 * constructor's context is used only to build that request.
 */
package com.norvinor.market.util;

import android.content.Context;
import android.util.Log;

import com.norvinor.market.data.entity.MissionEntity;
import com.norvinor.market.event.EventManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.activities.AppSettings;

import net2.HttpRequestFactory;
import app.callback2.BaseCallback;
import model.HttpResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class ShareResultListener implements UMShareListener {

    private Context context;

    public ShareResultListener(Context context) {
        this.context = context;
    }

    /**
     * @descrption 分享开始的回调
     * @param platform 平台类型
     */

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * @descrption 分享成功的回调
     * @param platform 平台类型
     */

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The WEIXIN_FAVORITE target is matched by enum name and gets its own toast with the
        // platform name; the submission check that follows is the same as in the other branch.
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            EventManager.Companion.getInstance().sendToastEvent(platform + " 分享成功，感谢您支持星河乐园");
            if (!StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
                // Holds the time of the last submission the server accepted.
                String lastDate = AppSettings.getDailyShare();
                if (StringUtil.isNullOrEmpty(lastDate)) {
                    submitDailyShare();
                } else {
                    // Stored values carry seconds, but DateFormat.parse(String) stops after the
                    // "yyyy-MM-dd HH:mm" part and ignores the rest, so only the date fields matter
                    // here.
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
                    try {
                        Date lastDay = formatter.parse(lastDate);
                        Date currentDay = new Date(System.currentTimeMillis());
                        Calendar cl1 = Calendar.getInstance();
                        Calendar cl2 = Calendar.getInstance();
                        cl1.setTime(lastDay);
                        cl2.setTime(currentDay);

                        int year1 = cl1.get(Calendar.YEAR);
                        int month1 = cl1.get(Calendar.MONTH);
                        int date1 = cl1.get(Calendar.DATE);

                        int year2 = cl2.get(Calendar.YEAR);
                        int month2 = cl2.get(Calendar.MONTH);
                        int date2 = cl2.get(Calendar.DATE);

                        // A stored date equal to today in the default zone suppresses any further
                        // submission that day.
                        if (year1 != year2 || month1 != month2 || date1 != date2) {
                            submitDailyShare();
                        }
                    } catch (ParseException e) {
                        // An unparseable stored value is only printed, and nothing is submitted.
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Platforms in this list get neither a toast nor a submission; SMS is not in it here,
            // though onError excludes it.
            if (platform != SHARE_MEDIA.MORE
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                EventManager.Companion.getInstance().sendToastEvent("分享成功，感谢您支持星河乐园");
                if (!StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
                    String lastDate = AppSettings.getDailyShare();
                    if (StringUtil.isNullOrEmpty(lastDate)) {
                        submitDailyShare();
                    } else {
                        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
                        try {
                            Date lastDay = formatter.parse(lastDate);
                            Date currentDay = new Date(System.currentTimeMillis());
                            Calendar cl1 = Calendar.getInstance();
                            Calendar cl2 = Calendar.getInstance();
                            cl1.setTime(lastDay);
                            cl2.setTime(currentDay);

                            int year1 = cl1.get(Calendar.YEAR);
                            int month1 = cl1.get(Calendar.MONTH);
                            int date1 = cl1.get(Calendar.DATE);

                            int year2 = cl2.get(Calendar.YEAR);
                            int month2 = cl2.get(Calendar.MONTH);
                            int date2 = cl2.get(Calendar.DATE);

                            if (year1 != year2 || month1 != month2 || date1 != date2) {
                                submitDailyShare();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * @descrption 分享失败的回调
     * @param platform 平台类型
     * @param t 错误原因
     */

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Failures from the listed platforms stay silent; for all others the toast uses the
        // display name from ShareMediaNames and the error message is logged.
        if (platform != SHARE_MEDIA.MORE
                && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL
                && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE
                && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET
                && platform != SHARE_MEDIA.PINTEREST

                && platform != SHARE_MEDIA.INSTAGRAM
                && platform != SHARE_MEDIA.GOOGLEPLUS
                && platform != SHARE_MEDIA.YNOTE
                && platform != SHARE_MEDIA.EVERNOTE) {
            EventManager.Companion.getInstance().sendToastEvent(ShareMediaNames.getShareMediaName(platform) + " 未分享成功");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }
    }

    /**
     * @descrption 分享取消的回调
     * @param platform 平台类型
     */

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        String msg = "您已经取消分享";
        // Cancelling a favorite gets its own wording; every other platform gets the generic
        // message.
        if (platform == SHARE_MEDIA.WEIXIN_FAVORITE) {
            msg = "您已经取消收藏";
        }
        EventManager.Companion.getInstance().sendToastEvent(msg);
    }

    private void submitDailyShare() {
        // The request carries Act set to DailyShare and the current user key as UserId.
        HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyTask.aspx", context)
                .E("Act", "DailyShare")
                .E("UserId", AppSettings.getUserKey())
                .d(new BaseCallback<MissionEntity>() {
                    @Override
                    public MissionEntity convertResponse(@NotNull Response response) throws Throwable {
                        MissionEntity entity = new MissionEntity();
                        String strResult = null;

                        // A missing body leaves strResult null, which is still handed to
                        // parseResult.
                        if (response.body() != null) {
                            strResult = response.body().string();
                        }

                        entity.parseResult(strResult);

                        return entity;
                    }

                    @Override
                    public void onSuccess(@NotNull HttpResponse<MissionEntity> httpResponse) {
                        // Only code 0 records the current time; any other code leaves the stored
                        // date alone, so a later share on the same day tries again.
                        if (httpResponse.body().getCode() == 0) {
                            Date date = new Date(System.currentTimeMillis());
                            // Written with seconds, while onResult reads it back with a
                            // minute-precision pattern.
                            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                            AppSettings.setDailyShare(formatter.format(date));
                        }
                    }
                });
    }
}
