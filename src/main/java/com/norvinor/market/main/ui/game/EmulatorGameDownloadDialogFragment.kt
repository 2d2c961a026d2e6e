/*
 * Shows a centered dialog about an emulator game before it is downloaded. It reads an AppModel
 * from the fragment arguments, then fills text views with the source, size, free storage and the
 * resolved download folder. It also attaches a download button whose listener closes the dialog on
 * certain status values. Storage and path lookups run in an IO coroutine in lifecycleScope and
 * post their text back on Main. An optional feed ad is built after layout so its width can match a
 * reference view; its helper is resumed in onResume and destroyed in onDestroy. The refresh icon
 * spins for two seconds on open and on each tap, and the download button becomes visible only
 * after the first spin ends.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.GameDialogFragmentEmulatorGameDownloadBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.manager.ad.AdvertiserType
import com.norvinor.market.manager.ad.helper.FeedAdHelper
import com.norvinor.market.manager.ad.helper.SplashAdHelper
import com.norvinor.market.ui.activity.ContainerWithTitleBarActivity
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.norvinor.market.work.util.DownloadPathResolver
import com.norvinor.market.work.util.getVersionKey
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmulatorGameDownloadDialogFragment : GravityCenterDialogFragment() {
    companion object {
        /**
         * Stores the model as a Serializable under the same key literal that initViews reads back;
         * if the two strings differ, initViews gets null, shows a toast and dismisses.
         */
        fun newInstance(gameModel: AppModel): EmulatorGameDownloadDialogFragment {
            val fragment = EmulatorGameDownloadDialogFragment()
            val bundle = Bundle()
            val keyGameModel = "arguments.key.game.model.name"
            bundle.putSerializable(keyGameModel, gameModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned only inside the posted block of initAd, so it stays null when the ad flag is off or
     * the activity is gone; the lifecycle overrides therefore use safe calls.
     */
    private var adHelper: FeedAdHelper? = null

    /**
     * Loaded lazily on first use and shared by both spin coroutines in initViews, which reset it
     * before each start.
     */
    private val loadingAnimation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.loading_anim)
    }

    //region 单独处理 信息页面的广告
    class AdContainerVisibilityCallback(private val adContainer: ViewGroup): SplashAdHelper.SplashCallback {
        /**
         * Keeps the container hidden until an ad is ready and hides it again on close, so no empty
         * ad area is left in the dialog.
         */
        override fun onAdClose(advertiserType: AdvertiserType) {
            adContainer.setGone()
        }

        override fun onAdReady(advertiserType: AdvertiserType) {
            adContainer.setVisible()
        }
    }

    /**
     * Returns at once unless the config flag allows this ad. The setup is posted to the view so it
     * runs after layout, when the width has been measured. The ad size is that width by the dp_61
     * dimension, and the height stays fixed because isAutoHeight is false.
     */
    private fun initAd(adWidthTargetView: View, adContainer: ViewGroup) {
        if (!AdConfigManager.isEmuDownInfoAdAllowed) return
        adWidthTargetView.post {
            val width = adWidthTargetView.width
            // The fragment may be detached by the time the posted block runs; then no helper is
            // created.
            val hostActivity = activity?: return@post
            val adHeight = hostActivity.getDimensionOffset(R.dimen.dp_61)
            val adHelperLocal = object : FeedAdHelper(
                activity = hostActivity,
                adType = AdType.EMU_DOWN_INFO_AD,
                csjExpressAdType = 1,
                adContainer = adContainer,
                isAutoHeight = false,
                callback = AdContainerVisibilityCallback(adContainer),
                adSizePx = Pair(width, adHeight)) {
                // When no ad fills, the container is collapsed as well.
                override fun onNoAd() {
                    adContainer.setGone()
                }
            }
            // The helper is stored only after reload starts, so an onResume before this point does
            // nothing.
            adHelperLocal.reload()
            adHelper = adHelperLocal
        }
    }
    //endregion

    class AgreementSpan(private val context: Context): ClickableSpan() {
        /**
         * Opens EmulatorGameDownloadStateFragment inside a titled container activity, using the
         * context captured when the span was built.
         */
        override fun onClick(view: View) {
            ContainerWithTitleBarActivity.startActivity(
                context,
                "",
                EmulatorGameDownloadStateFragment::class.java
            )
        }

        /**
         * Sets both the link color and the text color to colorPrimary, so the clickable part
         * stands out from the surrounding text.
         */
        override fun updateDrawState(ds: TextPaint) {
            val color = ContextCompat.getColor(context,R.color.colorPrimary)
            ds.linkColor = color
            ds.color = color
        }
    }

    /**
     * Both lookups run on Dispatchers.IO, and each result is switched back to Main before it is
     * set on a view. The coroutine belongs to lifecycleScope, so it is cancelled when the
     * fragment's lifecycle is destroyed.
     */
    private fun updateStorageInfo(
        binding: GameDialogFragmentEmulatorGameDownloadBinding,
        gameModel: AppModel,
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            val availableSpace = DeviceUtil.getAppStorageAvailableBytes(context)
            val spaceSize = FileSizeFormatter.formatSizeWithUnits(availableSpace)
            withContext(Dispatchers.Main) {
                binding.volumeView.text = "${spaceSize}"
            }

            // 获取下载路径
            var path = DownloadPathResolver.getInstance().getDownloadPath(
                gameModel.classType,
                gameModel.packageName,
                gameModel.fileLink,
                null
            )
            var index = path.indexOf("")
            if (index > 0) {
                path = path.substring(index)
            }

            // Cuts the path just after the emulator's own folder so only the directory is shown.
            // For example, with name N and path /a/N/game.zip, platformIndex is 2, headPath is /a
            // and the shown path becomes /a/N/. A match at index 0, or no match, leaves the path
            // unchanged.
            val platformName = EmulatorUtil.getInstance().getEmulatorName(gameModel.classType)
            val platformIndex = path.indexOf("/$platformName/")
            if (platformIndex > 0) {
                val headPath = path.substring(0, platformIndex)
                path = "$headPath/$platformName/"
                AppLogger.info("platformIndex+$platformIndex path=$path")
            }
            AppLogger.info("gameModel.fileLink=${gameModel.fileLink}")
            withContext(Dispatchers.Main) {
                binding.pathView.text = path
            }
        }
    }

    override fun onDestroy() {
        // Releases the ad before the superclass tears down the fragment.
        adHelper?.destroyAd()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Resumes a loaded ad when the dialog returns to the foreground; this is a no-op until
        // initAd has created the helper.
        adHelper?.resumeAd()
    }

    override fun getLayoutId(): Int = R.layout.game_dialog_fragment_emulator_game_download

    override fun getHorizontalPadding(): Int {
        // Supplies the dp_15 dimension in pixels as the base dialog's horizontal padding.
        return resources.getDimensionPixelSize(R.dimen.dp_15)
    }

    override fun initViews(view: View) {
        // Nothing is bound if the fragment has no context.
        val context = this.context?: return
        val binding = GameDialogFragmentEmulatorGameDownloadBinding.bind(view)
        //region 关键参数处理
        val keyGameModel = "arguments.key.game.model.name"
        // The value is null when the fragment was not created through newInstance; then a toast is
        // shown and the dialog closes before any view is filled.
        val gameModel: AppModel? = arguments?.getSerializable(keyGameModel) as AppModel?
        if (gameModel == null) {
            NormalUtil.showToast(context, "")
            dismiss()
            return
        }
        //endregion

        //region 展示页面
        binding.hostView.text = "本搜索结果由${resources.getString(R.string.emulator_game_from_host)}"
        // The game name is URL-encoded as UTF-8 before it is appended, so spaces become + and
        // non-ASCII characters become percent escapes.
        binding.urlView.text =
            "${resources.getString(R.string.emulator_game_from_url)}${URLEncoder.encode(gameModel.appName ?: "","UTF-8")}"
        binding.authorView.text = "${resources.getString(R.string.emulator_game_from_name) }"
        binding.sourceView.text = "${resources.getString(R.string.emulator_game_from_host)}"

        //region 游戏信息 图标、标题、大小
        GlideImageLoader.loadImageNoSize(
            context,
            gameModel.appIcon,
            binding.iconView,
            resources.getDimensionPixelSize(R.dimen.dp_10)
        )
        binding.searchResultView.text= "${gameModel.appName ?: ""}"
        binding.nameView.text = gameModel.appName
        binding.sizeView.text = FileSizeFormatter.formatSizeWithUnits(gameModel.fileSize)
        // 存储空间和下载路径 - 异步执行
        updateStorageInfo(binding, gameModel)

        //endregion

        //region 下一步
        binding.stateView.text = SpannableStringBuilder().apply {
            append("下载即代表同意")
            // Records where the prefix ends, so the span covers only the text appended after it.
            val length = this.length
            append("")
            setSpan(AgreementSpan(context),length,this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.stateView.movementMethod = LinkMovementMethod.getInstance()
        // Binds the progress button to this game's download. The listener dismisses the dialog
        // when the status equals 99, 100 or 200; any other status, or a null model, leaves it
        // open.
        DownloadHandleHelper.attachDownloadButton(
            binding.progressButton,
            gameModel,
            null,
            R.array.emulator_game_confirm_dialog_download_display_array,
            object : DownloadHandleHelper.DownloadChangedListener {
                override fun onDownloadChanged(model: DownloadWithAppAndVersion?) {
                    if (model?.downloadStatus == 99
                        || model?.downloadStatus == 200
                        || model?.downloadStatus == 100) {
                        dismiss()
                    }
                }
            })
        //endregion

        //region 刷新
        val flag = gameModel.classType
        if (EmulatorSelector.hasEmulatorFlag(flag)) {
            val versionKey = gameModel.getVersionKey()
            EmulatorSelector.savePackageName(versionKey,"")
        }
        binding.refreshIconView.setOnClickListener {
            // Clicking is turned off so that taps during the spin cannot start more refreshes; the
            // coroutine turns it back on after the delay.
            binding.refreshIconView.isClickable = false
            //region 存储空间和下载路径 - 异步执行
            updateStorageInfo(binding, gameModel)
            //endregion

            //region 模拟展示数据时 撞拟网络请求时间
            lifecycleScope.launch {
                loadingAnimation.reset()
                // Here it is the clicked view, which is refreshIconView.
                it.startAnimation(loadingAnimation)
                withContext(Dispatchers.IO){
                    // delay suspends rather than blocks, so switching to IO only changes where the
                    // 2000 ms wait happens.
                    delay(2000)
                }
                loadingAnimation.cancel()
                it.clearAnimation()
                binding.refreshIconView.isClickable = true
            }
            //endregion
        }
        //endregion
        //endregion

        //region 广告
        initAd(binding.sourceView,binding.adContainer)
        //endregion

        //region 模拟展示数据时 撞拟网络请求时间
        binding.refreshIconView.let {
            // Runs the first spin on open; the progress button is made visible only when it
            // finishes, two seconds after initViews.
            lifecycleScope.launch {
                loadingAnimation.reset()
                it.startAnimation(loadingAnimation)
                withContext(Dispatchers.IO){
                    delay(2000)
                }
                loadingAnimation.cancel()
                it.clearAnimation()
                binding.refreshIconView.isClickable = true
                binding.progressButton.visibility = View.VISIBLE
            }
        }
        //endregion
    }
}
