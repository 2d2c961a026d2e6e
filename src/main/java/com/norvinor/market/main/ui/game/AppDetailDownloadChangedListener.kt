/*
 * Reacts to each download update on the detail screen by copying the download and unzip status
 * into the activity, refreshing its shortcut button, and then setting up the speed-up area. Share
 * speed-up support is computed from the activity's app model on every call. For status 100 or 99,
 * the number of comma-separated completed-part entries decides between a speed or icon display and
 * a free speed-up click. Every other status passes false to updateSpeedUpLayout. The free speed-up
 * click may show a message, a reward-ad dialog or a share dialog, or it may resume the download
 * and open an ad activity.
 */
package com.norvinor.market.main.ui.game

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.RequiresApi
import app.activities.AppSettings
import app.share.speedup.ShareSpeedUp
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.main.ui.SpeedUpShareDialogFragment
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.ui.activity.RewardAdActivity
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.norvinor.market.work.manager.AppCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 下载状态监听
 */
class AppDetailDownloadChangedListener(
    private val activity: AppDetailActivity
) : DownloadHandleHelper.DownloadChangedListener {
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onDownloadChanged(download: DownloadWithAppAndVersion?) {
        // Computed before the status checks so both branches pass the same flag to
        // updateSpeedUpLayout; a null appModel makes each argument fall back to 0.
        val supportShareSpeedUp = ShareSpeedUp.ShareSpeedUpPolicy.shouldSpeedUpFile(
            activity.platform,
            activity.appModel?.classType ?: 0,
            activity.appModel?.fileSize ?: 0L,
            activity.appModel?.status ?: 0
        )
        val downloadStatus = download?.downloadStatus
        // A null download stores 0 on the activity, but the local downloadStatus stays null, so
        // neither the 100 nor the 99 check matches and the else branch runs.
        activity.downloadStatus = downloadStatus ?: 0
        activity.unzipStatus = download?.unzipStatus ?: 0
        activity.updateShortcutButton()

        if (downloadStatus == 100
            || downloadStatus == 99
        ) {

            activity.updateSpeedUpLayout(supportShareSpeedUp, true)

            //显示可点击的加速布局
            val list = download?.downloadPartCompleteSize?.split(",")
            // Counts comma-separated entries, so "a,b,c" gives 3 and a value with no comma gives
            // 1; a null list counts as 0.
            val completePartCount = list?.size ?: 0
            // More than one entry selects the speed or icon display, and one or fewer selects the
            // free speed-up offer.
            if (completePartCount > 1) {
                activity.mBinding.speedUpLayout.setOnClickListener(
                    View.OnClickListener { v -> onEmptyClick(v) })
                // Status 99 shows the speed text and hides the icon, while status 100 does the
                // reverse.
                if (downloadStatus != 100
                ) {
                    activity.mBinding.speedUpIconView.visibility = View.GONE
                    activity.mBinding.speedUpTextView.visibility = View.VISIBLE
                    var downloadSpeed: Long = 0
                    try {
                        // If the speed string is not a valid number, the exception is caught and
                        // downloadSpeed stays 0.
                        downloadSpeed = download!!.downloadSpeed.toLong()
                    } catch (e: Exception) {
                    }
                    // A zero or failed speed skips the assignment, so the text view keeps whatever
                    // it showed before.
                    if (downloadSpeed > 0) {
                        // Uses this callback's speed, split evenly across parts, crediting
                        // all but one. Example: 3000 over 3 parts gives 3000/3*2 = 2000. At or
                        // below the part count, it shows 0KB.
                        val text: String = "+ " + (
                                if (downloadSpeed > completePartCount)
                                    FileSizeFormatter.formatSizeKb(
                                        downloadSpeed / completePartCount * (completePartCount - 1)
                                    )
                                else
                                    "0KB"
                                )+ "/s"
                        activity.mBinding.speedUpTextView.text = text
                    }
                } else {
                    activity.mBinding.speedUpIconView.visibility = View.VISIBLE
                    activity.mBinding.speedUpTextView.visibility = View.GONE
                }
            } else {
                activity.mBinding.speedUpIconView.visibility = View.GONE
                activity.mBinding.speedUpTextView.visibility = View.VISIBLE
                activity.mBinding.speedUpTextView.text = "免费提速"
                // Replaces the listener set in the other branch, so the same layout switches
                // handlers as the part count changes between callbacks.
                activity.mBinding.speedUpLayout.setOnClickListener(this::onFreeSpeedUpClick)
            }
        } else {
            activity.updateSpeedUpLayout(supportShareSpeedUp, false)
        }
    }

    private fun onEmptyClick(view: View) {
    }

    /**
     * Does nothing when appModel is null. Status 2 shows a message and stops. If ad speed-up is
     * allowed, isLookAdForSpeed chooses between a reward-ad dialog and enabling speed-up plus an
     * ad activity. Otherwise a share dialog is shown.
     */
    private fun onFreeSpeedUpClick(view: View) {
        activity.appModel?.let {
            if (it.status == 2) {
                NormalDialog.showMessage(activity, "该游戏暂不支持加速")
                return
            }
            if (AdConfigManager.isImpelDownSpeedUpAdAllowed) {
                if (AppSettings.isLookAdForSpeed()) {
                    val name: String = "看广告时已在加速下载"
                    val text1: String = "看广告免费提速" + "(" + name + ")" + ",赶快看广告支持乐玩吧!"
                    val spannableStringBuilder = SpannableStringBuilder(text1)
                    // The span runs from the first index of name to its end; name appears only
                    // once in text1, inside the parentheses.
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(
                            it.getColorCompat(R.color.color_primary)
                        ), text1.indexOf(name), text1.indexOf(name) + name.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    NormalDialog.show(activity, block = RewardAdDialogSetup(spannableStringBuilder, activity))
                } else {
                    ShareSpeedUp.ShareSpeedUpPolicy.setSpeedUpEnabled(it.platform, it.appId)
                    // GlobalScope ties the resume to no lifecycle, and the ad activity starts
                    // without waiting for it to finish.
                    GlobalScope.launch(Dispatchers.IO) {
                        AppCallManager.instance.continueDownload(it.appId, it.platform, it.versionCode)
                    }
                    RewardAdActivity.startActivity(activity, AdType.IMPEL_AD_DOWN_SPEED_UP)
                }
            } else {
                val dialog = SpeedUpShareDialogFragment.newInstance(it)
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(activity.supportFragmentManager, activity.shareTitle)
                }
            }
        }
    }
}
