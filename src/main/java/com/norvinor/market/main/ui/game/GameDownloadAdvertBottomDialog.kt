/*
 * Shows a bottom popup for one stored download row: the app's icon, name and download button, a
 * tip link to a guide page picked by device checks, and an optional feed ad. show() builds and
 * opens the popup. onCreate wires the tip and close views, starts the ad, then loads the row on
 * the IO dispatcher and binds views on Main, registering the dialog as the row's download
 * listener. From then on onDownloadChanged turns each row update into status text and a progress
 * value. The ad callbacks show or hide the ad views, and beforeDismiss destroys the ad.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.activity.ComponentActivity
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.lifecycleScope
import app.platform.HarmonyOsDetector
import app.platform.RomChecker
import com.norvinor.core.kotlin.formatFileSize
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setOnSingleClick
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.GameDialogDownloadAdvertBinding
import com.norvinor.market.main.data.DownloadGuideTypeEnum
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.manager.ad.AdvertiserType
import com.norvinor.market.manager.ad.helper.FeedAdHelper
import com.norvinor.market.manager.ad.helper.SplashAdHelper
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Built with the id of the download row to show. It listens for download changes itself and
 * receives the ad helper's callbacks.
 */
@SuppressLint("ViewConstructor")
class GameDownloadAdvertBottomDialog(
    context: Context,
    private val downloadRowId: Long
) : BottomPopupView(context), DownloadHandleHelper.DownloadChangedListener, SplashAdHelper.SplashCallback {
    /**
     * Binds lazily to popupImplView, the popup's inner view inflated from getImplLayoutId, so it
     * is first used in onCreate.
     */
    private val binding by lazy { GameDialogDownloadAdvertBinding.bind(popupImplView) }

    /**
     * Stays null when the host is not a ComponentActivity; the safe call in beforeDismiss allows
     * for that.
     */
    private var adHelper: FeedAdHelper? = null

    companion object {
        /**
         * Applies the defaults first (destroy on dismiss, no drag) and then customConfig, so a
         * caller can override either default.
         */
        fun show(
            context: Context,
            downloadRowId: Long,
            customConfig: (XPopup.Builder.() -> Unit)? = null,
        ): BasePopupView {
            val builder = XPopup.Builder(context).isDestroyOnDismiss(true).enableDrag(false)
            customConfig?.invoke(builder)
            return builder.asCustom(GameDownloadAdvertBottomDialog(context, downloadRowId))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.game_dialog_download_advert

    override fun onCreate() {
        super.onCreate()
        val tipView = binding.tipView
        tipView.text = buildSpannedString {
            inSpans(ForegroundColorSpan(getColorCompat(R.color.blue_3294ff))) {
                append(tipView.resources.getString(R.string.icon_tixing_e68d))
            }
            append("  后台下载中断问题点此处解决")
        }
        // The checks run in order and the first match wins, so a device passing several checks
        // gets the earliest code. The code's string form is the key into the "download_guide"
        // store, and the stored value is opened as the web page URL.
        tipView.setOnSingleClick {
            // Pick the guide page matching the device ROM
            val type = if (RomChecker.isOppo()) {
                DownloadGuideTypeEnum.OPPO.code
            } else if (RomChecker.isHuawei()) {
                DownloadGuideTypeEnum.HUAWEI.code
            } else if (HarmonyOsDetector.isHarmonyOs()) {
                DownloadGuideTypeEnum.HUAWEI.code
            } else if (RomChecker.isXiaomi()) {
                DownloadGuideTypeEnum.XIAOMI.code
            } else if (RomChecker.isVivo()) {
                DownloadGuideTypeEnum.VIVO.code
            } else {
                DownloadGuideTypeEnum.OTHER.code
            }
            val url =
                KeyValueManagers.openManager("download_guide")
                    .getString(type.toString())
            WebActivity.startActivity(tipView.context, "下载指南", url)
        }

        binding.closeView.setOnSingleClick {
            dismiss()
        }

        (activity as? ComponentActivity)?.let { ownerActivity ->
            adHelper = object : FeedAdHelper(
                ownerActivity,
                AdType.DOWN_PADE_AD, 0,
                binding.advertContainer, true, this@GameDownloadAdvertBottomDialog
            ) {
                override fun onNoAd() {
                    onFeedAdClosed()
                }
            }.apply { reload() }
        }
        // The database lookup runs on IO, and views are touched only inside Main blocks.
        lifecycleScope.launch(Dispatchers.IO) {
            val row = AppDataBase.getInstance().appDao
                .findDownloadById(downloadRowId)
            // The row may no longer exist. The dialog then closes on Main without touching any
            // other view.
            if (row == null) {
                withContext(Dispatchers.Main) { dismiss() }
                return@launch
            }
            // The button helper takes an AppModel, so the row is converted before the views are
            // bound.
            val appModel = AppModel()
            appModel.parseFromDownloadEntity(row)
            withContext(Dispatchers.Main) {
                binding.iconView.loadAppIcon(row.appIcon)
                binding.nameView.text = row.appName
                // Passing this dialog as the listener is what routes later row updates to
                // onDownloadChanged.
                DownloadHandleHelper.attachDownloadButton(
                    binding.downloadView,
                    appModel,
                    downloadChangedListener = this@GameDownloadAdvertBottomDialog
                )
            }
        }
    }

    /**
     * Releases the ad before the popup is torn down. This matters because show() sets the popup to
     * be destroyed on dismiss.
     */
    override fun beforeDismiss() {
        super.beforeDismiss()
        adHelper?.destroyAd()
    }

    /**
     * The checks run from top to bottom and each branch returns, so download states take priority
     * over unzip states, and the final "connecting" text is used only when none match. A null row
     * closes the dialog.
     */
    override fun onDownloadChanged(row: DownloadWithAppAndVersion?) {
        if (row == null) {
            dismiss()
            return
        }
        if (row.downloadStatus == 99
            || row.downloadStatus == 100
        ) {
            // Float percentage: for example, 30 of 120 gives 3000/120 = 25. With 0 of 0 the result
            // is NaN, which roundToInt rejects, so the catch yields 0.
            val progress = try {
                (row.downloadCompleteSize * 100f / row.downloadTotalSize).roundToInt()
            } catch (e: Exception) {
                0
            }
            // Status 99 shows the speed per second, falling back to 0 if the conversion throws.
            // Status 100 shows fixed text instead.
            binding.statusLeftView.text = if (row.downloadStatus == 99) {
                "${FileSizeFormatter.formatSizeKb(
                        try {
                            row.downloadSpeed.toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0L
                        }
                    )}/s"
            } else {
                "暂停下载"
            }
            binding.statusRightView.text =
                "${row.downloadCompleteSize.formatFileSize()}/${row.downloadTotalSize.formatFileSize()}"
            binding.progressBar.setProgress(progress)
            return
        }

        if (row.unzipStatus == 99) {
            // Uses the same percentage formula and zero-total fallback as the download branch,
            // applied to the unzip sizes.
            val progress = try {
                (row.unzipCompleteSize * 100f / row.unzipTotalSize).roundToInt()
            } catch (e: Exception) {
                0
            }
            binding.statusLeftView.text = "解压中"
            binding.statusRightView.text =
                "${row.unzipCompleteSize.formatFileSize()}/${row.unzipTotalSize.formatFileSize()}"
            binding.progressBar.setProgress(progress)
            return
        }

        // Unzip statuses 181, 180 and 200 each show a full bar and clear the right-hand text.
        if (row.unzipStatus == 181) {
            binding.statusLeftView.text = "签名中"
            binding.statusRightView.text = ""
            binding.progressBar.setProgress(100)
            return
        }

        if (row.unzipStatus == 180) {
            binding.statusLeftView.text = "解压完成"
            binding.statusRightView.text = ""
            binding.progressBar.setProgress(100)
            return
        }

        // Unlike the other completed states, status 200 shows the total file size instead of fixed
        // text.
        if (row.unzipStatus == 200) {
            binding.statusLeftView.text = row.fileSize.formatFileSize()
            binding.statusRightView.text = ""
            binding.progressBar.setProgress(100)
            return
        }

        // This is reached only if no earlier status matched, so an unzip status of 0 counts as
        // finished only after the download states were ruled out.
        if (row.downloadStatus == 200
            || row.unzipStatus == 0
        ) {
            binding.statusLeftView.text = "下载完成"
            binding.statusRightView.text = ""
            binding.progressBar.setProgress(100)
            return
        }

        // Any combination not matched above shows an empty bar.
        binding.statusLeftView.text = "连接中"
        binding.statusRightView.text = ""
        binding.progressBar.setProgress(0)
    }

    /**
     * The ad title and the container are shown together, so neither appears without the other.
     */
    override fun onAdReady(advertiserType: AdvertiserType) {
        binding.advertTitleView.setVisible()
        binding.advertContainer.setVisible()
    }

    override fun onAdClose(advertiserType: AdvertiserType) = onFeedAdClosed()

    /**
     * Shared by onAdClose and onNoAd, so a closed ad and a missing ad leave the same layout.
     */
    private fun onFeedAdClosed() {
        binding.advertTitleView.setGone()
        binding.advertContainer.setGone()
    }
}
