/*
 * Shows a bottom-anchored dialog that lets the user share an app's web page to one of four
 * SHARE_MEDIA targets or copy its link. The AppModel travels as a serializable argument, is read
 * in onCreate, and bindViews wires each icon to share() with it. share() builds the page URL and
 * title from the platform code, then loads the icon bitmap through Glide. ShareImageTarget
 * attaches that bitmap as the thumbnail and starts the Umeng ShareAction, with the reused
 * SpeedUpShareHandler as callback. On reported success the listener enables speed-up for the app,
 * resumes its download on an IO coroutine and dismisses the dialog.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.ShareMediaNames
import com.norvinor.market.util.SpeedUpShareHandler
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.manager.AppCallManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.activities.AppSettings
import app.share.speedup.ShareSpeedUp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SpeedUpShareDialogFragment : DialogFragment() {

    /**
     * Null until onCreate reads the "app" argument; if it is still null, bindViews returns before
     * wiring any button.
     */
    private var appModel: AppModel? = null
    /**
     * Created on the first share() and reused afterwards; ShareImageTarget passes it as the
     * ShareAction callback, so it is set before any image finishes loading.
     */
    private var shareDialog: SpeedUpShareHandler? = null
    /**
     * Lazy, so context and activity are first read inside share(), while the fragment is attached
     * and showing.
     */
    private val mShareApi: UMShareAPI by lazy { UMShareAPI.get(context) }
    private val mShareAction: ShareAction by lazy { ShareAction(activity) }

    /**
     * Implemented inside share() and handed to SpeedUpShareHandler; it is the hook that unlocks
     * speed-up and resumes the download.
     */
    interface ShareSuccessListener {
        fun onShareSuccess()
    }

    companion object {
        @JvmStatic
        fun newInstance(appModel: AppModel): SpeedUpShareDialogFragment {
            return SpeedUpShareDialogFragment().apply {
                arguments = Bundle().apply { putSerializable("app", appModel) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            appModel = it.getSerializable("app") as AppModel?
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an activity, the default Dialog is returned, with no custom layout and no share
        // buttons.
        if (activity == null) return super.onCreateDialog(savedInstanceState)
        val view =
            LayoutInflater.from(context).inflate(R.layout.fragment_speed_up_share_dialog, null, false)
        val builder = AlertDialog.Builder(view.context)
        bindViews(view)
        builder.setView(view)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnKeyListener(this::onDialogKey)
        return dialog
    }

    private fun onDialogKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * Window attributes are applied here, after onCreateDialog has built the dialog: full width,
     * content height, anchored at the bottom, half dimming behind it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dimAmount = 0.5F
                gravity = Gravity.BOTTOM
            }
            // A color of 0 is fully transparent, so only the inflated layout's own background
            // shows, with no frame around it.
            setBackgroundDrawable(ColorDrawable(0))
            setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun bindViews(view: View?) {
        view ?: return
        val appModel = this.appModel ?: return
        view.findViewById<TextView>(R.id.titleView)?.apply {
            // The tag given when the dialog is shown doubles as its title; with no tag the fixed
            // default text is used.
            text = this@SpeedUpShareDialogFragment.tag ?: "分享游戏"
        }

        // A tag equal to this exact prompt hides the copy-link button, so the tag also selects
        // which buttons appear.
        if(tag == "分享后下载可免费提速喔~") {
            view.findViewById<View>(R.id.iv_link).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.iv_link).visibility = View.VISIBLE
        }
        view.findViewById<View>(R.id.weChatFriendIconView)?.apply {
            setOnClickListener { shareToWeChat(appModel, it) }
        }
        view.findViewById<View>(R.id.weChatCircleIconView)?.apply {
            setOnClickListener { shareToWeChatCircle(appModel, it) }
        }
        view.findViewById<View>(R.id.qqFriendIconView)?.apply {
            setOnClickListener { shareToQq(appModel, it) }
        }
        view.findViewById<View>(R.id.qqZoneIconView)?.apply {
            setOnClickListener { shareToQzone(appModel, it) }
        }
        view.findViewById<View>(R.id.iv_link)?.apply {
            setOnClickListener { onCopyLinkClick(it) }
        }
    }

    /**
     * Copying dismisses at once, while the share buttons leave dismissal to the success callback.
     */
    private fun onCopyLinkClick(view: View) {
        copyLink(view.context)
        dismiss()
    }

    private fun shareToWeChat(appModel: AppModel, view: View) {
        share(view.context, SHARE_MEDIA.WEIXIN, appModel)
    }

    private fun shareToWeChatCircle(appModel: AppModel, view: View) {
        share(view.context, SHARE_MEDIA.WEIXIN_CIRCLE, appModel)
    }

    private fun shareToQq(appModel: AppModel, view: View) {
        share(view.context, SHARE_MEDIA.QQ, appModel)
    }

    private fun shareToQzone(appModel: AppModel, view: View) {
        share(view.context, SHARE_MEDIA.QZONE, appModel)
    }

    @SuppressLint("CheckResult")
    private fun share(context: Context, shareMedia: SHARE_MEDIA, appModel: AppModel) {
        // Returns silently when the context does not resolve to an Activity.
        val activity = ActivityUtils.findActivity(context) ?: return
        // Stops with a toast naming the target when its client app is not installed.
        if (!mShareApi.isInstall(activity, shareMedia)) {
            EventManager.getInstance().sendToastEvent("您未安装" + ShareMediaNames.getShareMediaName(shareMedia) + "无法分享")
            return
        }
        // Path chosen by platform code: for example, platform 2 with appId 42 gives "EmuGame/42/";
        // unknown codes fall to the Android/View path.
        var source: String = when (appModel.platform) {
            2 -> {
                "EmuGame/" + appModel.appId + "/"
            }

            100 -> {
                "AppShareDetail/${this.appModel?.appId}/"
            }

            99 -> {
                "UpDetail/" + appModel.appId + "/"
            }

            else -> {
                "Android/View/" + appModel.appId + "/"
            }
        }
        source = "https://m.shop.example/" + source
        val web = UMWeb(source)
        // Title is name, a space, the version, then a suffix chosen by the same platform codes, so
        // platform 99 gets the shared-resource suffix.
        web.title = appModel.appName + " " + appModel.versionName + when (appModel.platform) {
            2 -> {
                "移植游戏下载"
            }

            99 -> {
                "分享资源下载"
            }

            100 -> {
                "云存档下载"
            }

            else -> {
                "安卓游戏下载"
            }
        }
        web.description = appModel.intro
        // An empty value or the literal text "null" means no icon, and the launcher icon is loaded
        // instead; a value without "http:" or "https:" is treated as relative and prefixed with
        // the image host.
        var iconUrl = appModel.appIcon
        if (iconUrl.isNullOrEmpty() || iconUrl == "null") {
            iconUrl = null
        } else if (!iconUrl.contains("http:") && !iconUrl.contains("https:")) {
            iconUrl = AppSettings.getImageHost() + iconUrl
        }
        // The listener reads the fragment's appModel field at success time, not this call's
        // parameter.
        if (shareDialog == null) {
            shareDialog = SpeedUpShareHandler(context).apply {
                setShareListener(object : ShareSuccessListener {
                    override fun onShareSuccess() {
                        this@SpeedUpShareDialogFragment.appModel?.let {
                            ShareSpeedUp.setSpeedUpEnabled(it.platform, it.appId)
                            // GlobalScope is not tied to the fragment, so the download resumes
                            // even though dismiss runs right after launch.
                            GlobalScope.launch(Dispatchers.IO) {
                                AppCallManager.getInstance().continueDownload(it.appId, it.platform, it.versionCode)
                            }
                        }
                        this@SpeedUpShareDialogFragment.dismiss()
                    }
                })
            }
        }
        // The share itself starts only once the bitmap arrives; if loading fails, onLoadFailed
        // shows a toast and nothing is shared.
        Glide.with(context)
            .asBitmap().run {
                if(iconUrl.isNullOrEmpty()) load(R.mipmap.ic_launcher) else load(GlideUtils.createGlideUrl(iconUrl))
            }.into(ShareImageTarget(web, context, this, appModel, shareMedia))
    }

    /**
     * Glide target that turns the loaded bitmap into the share thumbnail and then fires the share
     * for the chosen media.
     */
    private class ShareImageTarget(
        private val web: UMWeb,
        private val context: Context,
        private val fragment: SpeedUpShareDialogFragment,
        private val model: AppModel,
        private val media: SHARE_MEDIA
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            web.setThumb(UMImage(context, resource))
            // The same ShareAction instance serves every share, so text, media, platform and
            // callback are all set again before each share().
            fragment.mShareAction.withText(model.intro)
                .withMedia(web)
                .setPlatform(media)
                .setCallback(fragment.shareDialog)
                .share()
        }

        /**
         * This target shows nothing on screen, so there is nothing to clear.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            NormalUtil.showToast(context, "获取分享的图片失败")
        }
    }

    /**
     * Mirrors share()'s URL mapping but reads the field; the link button is only wired when
     * appModel is non-null, so the safe calls here find a model in practice.
     */
    private fun copyLink(context: Context) {
        var source: String = when (this.appModel?.platform) {
            2 -> {
                "EmuGame/${appModel?.appId}/"
            }

            100 -> {
                "AppShareDetail/${appModel?.appId}/"
            }

            99 -> {
                "UpDetail/${appModel?.appId}/"
            }

            else -> {
                "Android/View/${appModel?.appId}/"
            }
        }
        source = "https://m.shop.example/" + source
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the current clip with the plain-text link, with no label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, source))
        NormalUtil.showToast(context, "链接已经复制到剪贴板了，快去分享吧~")
    }
}
