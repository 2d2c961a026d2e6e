/*
 * Shows a bottom-anchored dialog that shares one fixed web page to WeChat, WeChat Moments, QQ or
 * QZone, or copies its link to the clipboard. bindShareViews wires each icon to shareTo with its
 * platform. shareTo checks that the platform's app is installed, builds the web card, and starts a
 * Glide bitmap load into ShareThumbTarget, which finishes the share once the thumbnail arrives.
 * That target reads shareAction and shareListener back through the companion accessors;
 * shareListener is set in shareTo before any load starts. onCreateDialog builds the content view,
 * and onStart then restyles the window.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.activities.AppSettings
import app.share.speedup.ShareSpeedUp
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.gamebox.R
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.ShareCallback
import com.norvinor.market.util.ShareMediaNames
import com.norvinor.market.util.android.NormalUtil
import com.bumptech.glide.Glide
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

/**
 * 分享对话框
 */
class ShareBoxDialogFragment : DialogFragment() {

    /**
     * 分享
     */
    private val shareApi: UMShareAPI by lazy {
        // Created on first access, which happens in shareTo, from whatever context the fragment
        // holds at that moment.
        UMShareAPI.get(context) //获取UMShareAPI对象
    }

    /**
     * 分享操作
     */
    private val shareAction: ShareAction by lazy {
        // Created from the host activity the first time ShareThumbTarget asks for it. Every later
        // share on this fragment reuses the same action, and its text, media, platform and
        // callback are set again each time.
        ShareAction(activity)
    }

    /**
     * 分享回调
     */
    private var shareListener: ShareCallback? = null

    /**
     * 分享
     */
    @SuppressLint("CheckResult")
    private fun shareTo(context: Context, shareMedia: SHARE_MEDIA) {
        // Resolves the activity behind the clicked view's context; if none is found, the click
        // does nothing.
        val baseActivity = ActivityUtils.findActivity(context) ?: return
        // If the chosen platform's app is not installed, a toast naming that platform is sent and
        // nothing is shared.
        var canShare = shareApi.isInstall(baseActivity, shareMedia)
        if (!canShare) {
            EventManager.getInstance()
                .sendToastEvent("您未安装" + ShareMediaNames.getShareMediaName(shareMedia) + "无法分享")
            return
        }

        // The card has the same title and description for every platform; ShareThumbTarget adds
        // its thumbnail later.
        val web = UMWeb("https://m.starriver.example/Market.html").apply {
            title = "星河乐园"
            description =
                    "星河乐园(星河乐园客户端)是国内领先的修改游戏发布平台，各种无限币，解锁破解免费游戏下载，游戏完全绿色。更有集成大部份经典游戏机的模拟器游戏，首发安卓3DS/WII/NGC模拟器，提供海量经典游戏下载，无限速，高品质。还有BT游戏无限送充值、送代金券、送GM权限，有了星河乐园再也不用到处找游戏了。\n"
        }
        var thumb = "/upload/icon/2021/12/16/b621f288d67d.png"
        // A relative path such as this one gets the image host prepended. An empty value, the text
        // null, or a value that already contains http: or https: is kept as it is.
        if (thumb.isNotEmpty()
            && thumb != "null"
            && !thumb.contains("http:")
            && !thumb.contains("https:")
        ) {
            thumb = AppSettings.getImageHost() + thumb
        }

        // The callback is built on the first share only and reused by later ones. When its
        // listener's onDismiss runs, speed-up is switched on through ShareSpeedUp and the dialog
        // closes.
        if (shareListener == null) {
            shareListener = ShareCallback(context)
            shareListener?.setListener(object :
                DismissCallback {
                override fun onDismiss() {
                    ShareSpeedUp.setSpeedUpEnabled(1, 3610)
                    dismiss()
                }
            })
        }
        // Loads the thumbnail as a bitmap, using the launcher icon when thumb is empty. The share
        // itself happens in ShareThumbTarget.onResourceReady, so a failed load only shows a toast.
        val request = Glide.with(context).asBitmap()
        val requestBuilder =
            if (thumb.isNullOrEmpty()) {
                request.load(R.mipmap.ic_launcher)
            } else {
                request.load(GlideUtils.resolveImageUrl(thumb))
            }

        requestBuilder.into(
            ShareThumbTarget(
                web,
                context,
                this,
                shareMedia
            )
        )
    }

    /**
     * 复制链接到粘贴板
     */
    private fun copyLink(context: Context) {
        // Copies the same page link that shareTo shares, as plain text with no label, then
        // confirms with a toast.
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(null, "https://m.starriver.example/Market.html"))
        NormalUtil.showToast(context, "链接已经复制到剪贴板了，快去分享吧~")
    }

    /**
     * 初始化View和ViewAction
     */
    private fun bindShareViews(dialogView: View?) {
        // With no inflated view, none of the options are wired.
        if (dialogView == null) {
            return
        }

        //标题
        dialogView.findViewById<TextView>(R.id.titleView)?.run {
            text = "分享星河乐园"
        }

        //分享链接显示
        dialogView.findViewById<View>(R.id.iv_link).visibility = View.VISIBLE

        //微信
        dialogView.findViewById<View>(R.id.weChatFriendIconView)?.run {
            setOnClickListener {
                shareTo(it.context, SHARE_MEDIA.WEIXIN)
            }
        }

        //朋友圈
        dialogView.findViewById<View>(R.id.weChatCircleIconView)?.run {
            setOnClickListener {
                shareTo(it.context, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
        }


        //QQ
        dialogView.findViewById<View>(R.id.qqFriendIconView)?.run {
            setOnClickListener {
                shareTo(it.context, SHARE_MEDIA.QQ)
            }
        }
        //QQ空间
        dialogView.findViewById<View>(R.id.qqZoneIconView)?.run {
            setOnClickListener {
                shareTo(it.context, SHARE_MEDIA.QZONE)
            }
        }

        //复制链接
        dialogView.findViewById<View>(R.id.iv_link)?.run {
            setOnClickListener {
                copyLink(it.context)
                // Copying closes the dialog at once, while platform shares close it only through
                // the share callback's onDismiss.
                dismiss()
            }
        }


    }


    /**
     * Returns an AlertDialog holding the share layout while the fragment has an activity;
     * otherwise it falls back to DialogFragment's default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: Dialog? = null
        var activity: Activity? = activity
        if (activity != null) {
            // Inflate the layout for the dialog; null parent because it goes into the dialog layout
            val layoutInflater: LayoutInflater = LayoutInflater.from(context)
            val dialogView: View = layoutInflater.inflate(
                R.layout.fragment_speed_up_share_dialog,
                null,
                false
            )
            // Use the Builder class for convenient dialog construction
            val builder: AlertDialog.Builder = AlertDialog.Builder(dialogView.context)
            bindShareViews(dialogView)
            builder.setView(dialogView)

            //属性设置
            builder.setCancelable(true)
            dialog = builder.create().apply {
                setCanceledOnTouchOutside(true)
                // Returning false leaves every key unhandled, so Back still cancels the dialog as
                // configured above.
                setOnKeyListener { _, _, _ ->
                    //如果拦截，将不会进行dismiss或者cancel
                    false
                }
            }
        }
        return (dialog ?: super.onCreateDialog(savedInstanceState))
    }

    /**
     * Runs after super.onStart has shown the dialog. It makes the window full width and content
     * height, pins it to the bottom with a 0.5 dim, and gives it a transparent background and a
     * bottom-sheet animation.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val window = dialog?.window
        if (window != null) {
            // Clearing the decor padding lets the content reach the screen edges. The run block
            // returns the window's own attributes object with width and height already set.
            val params = window.decorView.run {
                setPadding(0, 0, 0, 0)
                window.attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            params.dimAmount = 0.5f
            params.gravity = Gravity.BOTTOM
            // Assigning the attributes back applies the changed size, dim and gravity to the
            // window.
            window.attributes = params as WindowManager.LayoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

    }

    /**
     * Lets the share callback close this dialog; the one implementation here also turns on
     * speed-up first.
     */
    interface DismissCallback {

        fun onDismiss()

    }

    companion object {


        @JvmStatic
        fun newInstance() = ShareBoxDialogFragment()

        /**
         * Exposes the private shareAction to ShareThumbTarget, which runs the share outside this
         * class; reading it creates the action if it does not exist yet.
         */
        @JvmStatic
        fun getShareActionOf(fragment: ShareBoxDialogFragment): ShareAction = fragment.shareAction

        /**
         * Returns the callback that shareTo set before starting the thumbnail load.
         */
        @JvmStatic
        fun getShareListenerOf(fragment: ShareBoxDialogFragment): ShareCallback? = fragment.shareListener
    }
}
