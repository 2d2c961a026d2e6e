/*
 * Shares an image to WeChat chat or Moments through Umeng, first checking that the WeChat app is
 * installed. When it isn't, a toast event naming the platform is sent and nothing is shared.
 */
package app.share

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.event.EventManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * 分享助手
 */
object ShareHelper {

    private fun Activity.isPlatformInstalled(platform: SHARE_MEDIA): Boolean {
        val isInstalled = UMShareAPI.get(this).isInstall(this, platform)
        if (!isInstalled) {
            EventManager.getInstance()
                .sendToastEvent("请先安装" + platform.toSnsPlatform().mShowWord)
        }
        return isInstalled
    }

    /**
     * A context that is not an Activity always yields false, with no toast, because the install
     * check runs on an Activity.
     */
    fun Context.isPlatformAvailable(platform: SHARE_MEDIA): Boolean =
        if (this is Activity) {
            isPlatformInstalled(platform)
        } else {
            false
        }


    fun shareImage(activity: AppCompatActivity,
                   share: UMImage,
                   isFriend: Boolean,
                   listener: UMShareListener) {
        // Moments sharing is also gated on the WEIXIN platform being installed.
        if (!activity.isPlatformAvailable(SHARE_MEDIA.WEIXIN)) {
            return
        }
        ShareAction(activity)
            .withMedia(share)
            .setPlatform(if (isFriend) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE)
            .setCallback(listener)
            .share()
    }
}
