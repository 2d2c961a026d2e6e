/*
 * Shows a share sheet pinned to the bottom of the screen with two platform icons, and shares a web
 * link through the UMeng share library when an icon is tapped. onCreateDialog inflates the layout
 * into an AlertDialog and wires the icon clicks through initView. onStart then restyles the window
 * as a full-width sheet along the bottom edge. A tap calls share, which checks that the platform's
 * app is installed, builds one LuckyDrawShareHandler as the share callback, loads the launcher
 * icon with Glide as a thumbnail, and only then starts the ShareAction.
 */
package com.norvinor.market.main.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.gamebox.R
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.activity.LuckyDrawActivity
import com.norvinor.market.util.LuckyDrawShareHandler
import com.norvinor.market.util.ShareMediaNames
import com.norvinor.market.util.android.NormalUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LuckyDrawShareDialogFragment : DialogFragment() {
    /**
     * Receives onShare when the share handler reports a share; the null-safe call skips it while
     * it is unset.
     */
    private var resultListener: LuckyDrawActivity.LuckyDrawListener? = null
    private var shareHelper: LuckyDrawShareHandler? = null
    /**
     * Lazy so that context and activity are read on first use, which is a click after attachment;
     * reading them when the fragment is constructed would capture null.
     */
    private val shareApiLazy = lazy { UMShareAPI.get(context) }
    /**
     * One ShareAction is reused for every share, so each call sets its text, media, platform and
     * callback again.
     */
    private val shareActionLazy = lazy { ShareAction(activity) }

    private val shareAction: ShareAction
        get() = shareActionLazy.value

    private val shareApi: UMShareAPI
        get() = shareApiLazy.value

    /**
     * A null view is ignored, and a missing icon id is skipped by the safe call.
     */
    private fun initView(view: View?) {
        if (view == null) {
            return
        }
        view.findViewById<View>(R.id.weChatCircleIconView)?.setOnClickListener { share(it.context, SHARE_MEDIA.WEIXIN_CIRCLE) }
        view.findViewById<View>(R.id.qqZoneIconView)?.setOnClickListener { share(it.context, SHARE_MEDIA.QZONE) }
    }

    private fun share(context: Context, shareMedia: SHARE_MEDIA) {
        // Resolves the hosting activity from the clicked view's context and returns silently if
        // none is found.
        val activity = ActivityUtils.findActivity(context) ?: return
        // If the app for shareMedia is missing, a toast names the platform and the method stops
        // before any image is loaded.
        if (!shareApi.isInstall(activity, shareMedia)) {
            EventManager.getInstance().sendToastEvent("您未安装" + ShareMediaNames.getShareMediaName(shareMedia) + "无法分享")
            return
        }
        val web = UMWeb("https://m.share-portal.example/html/360.html")
        web.title = "安利一下-示例应用"
        // Created on the first share and reused by later ones, so its listener is attached only
        // once.
        if (this.shareHelper == null) {
            this.shareHelper = LuckyDrawShareHandler(context).apply {
                setShareListener(object : ShareCallback {
                    override fun onShare() {
                        this@LuckyDrawShareDialogFragment.resultListener?.onShare()
                    }
                })
            }
        }

        val icon = R.mipmap.ic_launcher
        // The thumbnail loads asynchronously. The share starts only in onResourceReady, so a
        // failed load shows a toast and shares nothing.
        val request = com.bumptech.glide.Glide.with(context).asBitmap()
        request.load(icon)
        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                web.setThumb(UMImage(context, resource))
                this@LuckyDrawShareDialogFragment.shareAction
                    .withText("安利一下-示例应用")
                    .withMedia(web)
                    .setPlatform(shareMedia)
                    .setCallback(this@LuckyDrawShareDialogFragment.shareHelper)
                    .share()
            }

            // Left empty because the bitmap goes straight into UMImage, and no view here displays
            // it that would need clearing.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                NormalUtil.showToast(context, "获取分享的图片失败")
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity, the default dialog is returned and no share views are
        // wired.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.fragment_lucky_draw_share_dialog, null, false)
        val builder: AlertDialog.Builder = AlertDialog.Builder(rootView.context)
        initView(rootView)
        builder.setView(rootView)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        // Returning false leaves every key event unhandled, so Back still reaches the dialog's
        // default handling and cancels it as setCancelable allows.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, _, _ ->
            false
        })
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set here because the dialog and its window exist once onStart
        // runs.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val decorView = window.decorView
                // Clearing the decor padding and using a transparent background lets the layout
                // span the full width without the default inset frame.
                decorView.setPadding(0, 0, 0, 0)
                val wlp = window.attributes
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Dims the content behind the sheet to half brightness.
                wlp.dimAmount = 0.5f
                wlp.gravity = Gravity.BOTTOM
                window.attributes = wlp
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    /**
     * Implemented by the handler's listener to report a completed share back to this fragment.
     */
    interface ShareCallback {
        fun onShare()
    }

    companion object
}
