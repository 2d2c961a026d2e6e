/*
 * Shows a centered popup on handheld devices that presents a game's name, icon, size, uploader,
 * source and shortened download folder before it is downloaded. The progress bar is handed to
 * DownloadHandleHelper, and the dialog dismisses itself once a download reports status 200 with a
 * successful unzip. onCreate ends by focusing and clicking the refresh icon. That click runs
 * doRefreshData, which spins a loading animation for two seconds while refreshStorageSpace reads
 * free space off the main thread, then reveals and focuses the progress bar frame. Open it through
 * the companion show, which also blocks dismissal by outside touches or the back key.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.common.StatusChecks
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.market.ext.isVisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldDialogEmulatorGameDownloadBinding
import com.norvinor.market.main.ui.game.EmulatorGameDownloadStateFragment
import com.norvinor.market.ui.activity.ContainerWithTitleBarActivity
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.norvinor.market.work.util.DownloadPathResolver
import com.norvinor.market.work.util.getVersionKey
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class HandheldGameDownloadDialog(
    context: Context,
    private val gameModel: AppModel
)  : BaseHandheldCenterPopupView(context) {

    /**
     * Binds to popupImplView, so the first access must come after the popup has inflated its
     * content; onCreate is the earliest use here.
     */
    private val binding: HandheldDialogEmulatorGameDownloadBinding by lazy {
        HandheldDialogEmulatorGameDownloadBinding.bind(popupImplView)
    }
    /**
     * A single animation instance is reset and reused on every refresh rather than reloaded.
     */
    private val mLoadingAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.loading_anim)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.handheld_dialog_emulator_game_download;
    }

    override fun onCreate() {
        super.onCreate();
        val binding = binding
        // The app name is URL-encoded as UTF-8 so spaces and non-ASCII characters survive in the
        // URL; a null name encodes as nothing.
        binding.urlTv.text = binding.getStringSafe(R.string.emulator_game_from_url) + URLEncoder.encode(gameModel.appName ?: "", "UTF-8")
        binding.searchNameTv.text = "" + (gameModel.appName ?: "") + ""
        binding.hostTv.text = "本搜索结果由" + binding.getStringSafe(R.string.emulator_game_from_host) + ""
        val gameIconIv = binding.gameIconIv
        gameIconIv.loadAppIcon(gameModel.appIcon, 0)
        binding.gameNameTv.text = gameModel.appName
        // A null or empty uploader name falls back to the string resource.
        val userName = gameModel.uploadUserName.takeIf { !it.isNullOrEmpty() } ?: binding.getStringSafe(R.string.emulator_game_from_name)
        binding.gameSizeAndAuthorTv.text = "" + FileSizeFormatter.formatSizeWithUnits(gameModel.fileSize) + "" + userName + ""
        binding.srcTv.text = "" + binding.getStringSafe(R.string.emulator_game_from_host)

        // Show the download path only up to the emulator's folder
        val downloadPathResolver = DownloadPathResolver.getInstance()
        var showDownloadPath = downloadPathResolver.getDownloadPath(gameModel.classType, gameModel.packageName, gameModel.fileLink, null)
        var index = showDownloadPath.indexOf("")
        if(index > 0) {
            showDownloadPath = showDownloadPath.substring(index)
        }
        // Cuts the path just after the emulator's own folder, e.g. "/a/X/game.zip" with prefix
        // "/X/" becomes "/a/X/". Because the check is index > 0, a prefix that is absent or sits
        // at position 0 leaves the path whole.
        val prefix = "/" + EmulatorUtil.getInstance().getEmulatorName(gameModel.classType) + "/"
        index = showDownloadPath.indexOf(prefix)
        if(index > 0) {
            showDownloadPath = showDownloadPath.substring(0, index + prefix.length)
        }
        binding.pathTv.text = showDownloadPath

        val licenseTv = binding.licenseTv
        // When the license text gains focus it is sent a DPAD-down key, so D-pad navigation passes
        // on from it.
        licenseTv.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean -> this.moveDownOnFocus(view, hasFocus) }
        licenseTv.movementMethod = LinkMovementMethod.getInstance()
        val downloadContentSsb = SpannableStringBuilder()
        downloadContentSsb.append("下载即代表同意")
        val licenseLinkSpan = LicenseLinkSpan(licenseTv)
        var start = downloadContentSsb.length
        downloadContentSsb.append("")
        val end = downloadContentSsb.length
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start would join the link and text
        // appended after its end would not.
        downloadContentSsb.setSpan(licenseLinkSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        licenseTv.text = SpannedString(downloadContentSsb)

        // The progress bar acts as the download button, with labels from the given string array;
        // its listener closes this dialog when the download finishes.
        DownloadHandleHelper.attachDownloadButtonFromView(
            binding.downloadProgressBar,
            gameModel,
            null,
            R.array.emulator_game_confirm_dialog_download_display_array,
            object : DownloadHandleHelper.DownloadChangedListener {
                override fun onDownloadChanged(viewDownloadWithAppAndVersionEntity: DownloadWithAppAndVersion?) {
                    // Only a finished download (status 200) whose unzip also succeeded closes the
                    // dialog; any other update leaves it open.
                    if (viewDownloadWithAppAndVersionEntity != null && viewDownloadWithAppAndVersionEntity!!.downloadStatus == 200 && StatusChecks
                            .isSucceeded(viewDownloadWithAppAndVersionEntity!!.unzipStatus)
                    ) {
                        dismiss()
                    }
                }
            }
        )
        binding.refreshIconView.setOnClickListener { view: View? -> this.onRefreshClick(view) }
        // For emulator-flagged class types, the package name stored under this game's version key
        // is reset to an empty value.
        if (EmulatorSelector.hasEmulatorFlag(gameModel.classType)) {
            EmulatorSelector.savePackageName(gameModel.getVersionKey(), "")
        }
        // Focusing and clicking programmatically starts the first refresh as soon as the dialog
        // opens.
        binding.refreshIconView.let {
            it.requestFocus()
            it.performClick()
        }
    }

    private fun moveDownOnFocus(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            view!!.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        }
    }

    private fun onRefreshClick(view: View?) {
        doRefreshData()
    }

    private fun doRefreshData() {
        val binding = binding
        // An attached animation means a refresh is still running, so repeated clicks during the
        // two-second window are ignored.
        if (binding.refreshIconView.animation != null) {
            return
        }
        lifecycleScope.launch {
            mLoadingAnimation.reset()
            binding.refreshIconView.startAnimation(mLoadingAnimation)
            // This starts its own coroutine and is not awaited, so the storage text may update
            // before or after the delay ends.
            refreshStorageSpace()

            delay(2000)
            mLoadingAnimation.cancel()
            binding.refreshIconView.clearAnimation()
            // Only the first completed refresh reveals the frame and moves focus to it; later
            // refreshes leave focus where it is.
            if (!binding.downProgressBarFrameLayout.isVisible()) {
                val frameLayout = binding.downProgressBarFrameLayout
                frameLayout.setVisible()
                frameLayout.requestFocus()
            }
        }
    }

    private fun refreshStorageSpace() {
        // The storage query runs on the IO dispatcher, and the TextView is written back on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val storageSpace = DeviceUtil.getAppStorageAvailableBytes(context)
            withContext(Dispatchers.Main) {
                binding.storageSpaceTv.text = "" + FileSizeFormatter.formatSizeWithUnits(storageSpace)
            }
        }
    }

    /**
     * Makes its text a link whose click opens EmulatorGameDownloadStateFragment inside
     * ContainerWithTitleBarActivity, using the TextView's context.
     */
    private class LicenseLinkSpan(private val textView: TextView) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            ContainerWithTitleBarActivity.startActivity(
                textView.context,
                "",
                EmulatorGameDownloadStateFragment::class.java
            )
        }

        /**
         * The same tint is set as both link and text color, so the span draws in that color
         * whatever the default link color is.
         */
        override fun updateDrawState(ds: TextPaint) {
            val color = getColorCompat(R.color.color_drawable_tint_handheld)
            ds.linkColor = color
            ds.color = color
        }
    }

    companion object {
        /**
         * The builder first sets destroy-on-dismiss and turns off outside-touch and back-press
         * dismissal. customConfig then runs on the builder, so it can override these defaults
         * before the dialog is shown.
         */
        fun show(context: Context, gameModel: AppModel, customConfig: (XPopup.Builder.() -> Unit)? = null): BasePopupView {
            val builder = XPopup.Builder(context).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false);
            customConfig?.invoke(builder)
            return builder.asCustom(HandheldGameDownloadDialog(context, gameModel)).show()
        }
    }

}
