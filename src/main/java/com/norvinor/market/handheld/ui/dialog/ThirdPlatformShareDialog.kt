/*
 * Shows a centered popup with a two-column grid of share targets and reports which one the user
 * picked. The constructor converts each SHARE_MEDIA to an SnsPlatform once, and ShareAdapter draws
 * each with a local icon and label or the platform's own. Tapping a target checks through
 * UMShareAPI that its app is installed. If it is not, a toast appears and the dialog stays open;
 * otherwise the popup dismisses and then passes the chosen SHARE_MEDIA to action. The companion
 * show applies popup defaults before customConfig, so a caller can override them.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldDialogThirdPlatformShareBinding
import com.norvinor.market.databinding.HandheldItemDialogThirdPlatformShareBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.common.ResContainer
import com.umeng.socialize.shareboard.SnsPlatform
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class ThirdPlatformShareDialog(
    private val activity: Activity,
    private val title: CharSequence?,
    @StringRes private val titleRes: Int?,
    shareList: ArrayList<SHARE_MEDIA>,
    private val action: ((SHARE_MEDIA) -> Unit)
) : BaseHandheldCenterPopupView(activity), BaseQuickAdapter.OnItemClickListener {
    /**
     * Built once at construction; grid order follows shareList, and an empty list yields an empty
     * grid.
     */
    private val platforms = shareList.map { it.toSnsPlatform() }

    /**
     * Created lazily, on first use inside onCreate, where it is filled and attached.
     */
    private val shareAdapter by lazy { ShareAdapter() }

    override fun onCreate() {
        super.onCreate()
        val binding = HandheldDialogThirdPlatformShareBinding.bind(getPopupImplView())
        // The explicit title is applied first and titleRes second, so when both are given the
        // resource text wins; when neither is, the layout's own text stays.
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
        }
        titleRes?.let { binding.tvTitle.setText(it) }
        binding.shareRv.apply {
            // Two columns, so the four default targets form two rows of two.
            layoutManager = GridLayoutManager(binding.shareRv.context, 2)
            setupOffsetDecoration {
                this.setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                this.setCrossAxisSpaceRes(R.dimen.dp_10_handheld)
            }
            // Data and click listener are set before the adapter is attached, so the first layout
            // already shows every platform.
            shareAdapter.run {
                setNewData(platforms)
                setOnItemClickListener(this@ThirdPlatformShareDialog)
            }
            adapter = shareAdapter
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.handheld_dialog_third_platform_share
    }

    override fun getMaxWidthRatio(): Float {
        return 0.5f
    }

    /**
     * Reads the item from shareAdapter instead of the adapter argument; a null item does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        shareAdapter.getItem(position)?.also {
            // The dialog is left open here so another installed target can be picked; the toast
            // text includes the platform's mShowWord.
            if(!UMShareAPI.get(activity).isInstall(activity,it.mPlatform)){
                EventManager.getInstance().sendToastEvent("您未安装${it.mShowWord}，无法分享")
                return
            }
            // action runs in the dismiss callback, so the popup has closed before the share
            // starts.
            dismissWith {
                action(it.mPlatform)
            }
        }
    }

    /**
     * Binds one SnsPlatform per grid cell, using a fixed icon and label for four known media and
     * falling back to the SnsPlatform's own fields for any other.
     */
    class ShareAdapter(
        data: List<SnsPlatform>? = null
    ) : BaseHandheldBindingAdapter<SnsPlatform, HandheldItemDialogThirdPlatformShareBinding>(
        data
    ) {

        @DrawableRes
        private fun getIconRes(platform: SnsPlatform): Int {
            // For WEIXIN, QQ, WEIXIN_CIRCLE and QZONE a bundled drawable is used; any other medium
            // resolves its mIcon name through ResContainer.
            return when (platform.mPlatform) {
                SHARE_MEDIA.WEIXIN -> R.drawable.handheld_ic_wechat_circle
                SHARE_MEDIA.QQ -> R.drawable.handheld_ic_qq_circle
                SHARE_MEDIA.WEIXIN_CIRCLE -> R.drawable.handheld_ic_wechat_circle_circle
                SHARE_MEDIA.QZONE -> R.drawable.handheld_ic_qzone_circle
                else -> ResContainer.get(mContext).drawable(platform.mIcon)
            }
        }

        private fun getShareLabel(platform: SnsPlatform): String {
            // Same four media get fixed labels; others show mShowWord unchanged.
            return when (platform.mPlatform) {
                SHARE_MEDIA.WEIXIN-> "微信好友"
                SHARE_MEDIA.QQ -> "QQ好友"
                SHARE_MEDIA.WEIXIN_CIRCLE -> "朋友圈"
                SHARE_MEDIA.QZONE -> "QQ空间"
                else -> platform.mShowWord
            }
        }

        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemDialogThirdPlatformShareBinding>,
            item: SnsPlatform?
        ) {
            // Null items leave the reused holder's views untouched.
            if (item == null) return
            holder.binding.run {
                ivIcon.setImageResource(getIconRes(item))
                tvTitle.text = getShareLabel(item)
            }
        }
    }

    companion object ShareDialogCompanion {
        /**
         * Defaults to the four media that have bundled icons. It returns the shown popup so the
         * caller can keep or dismiss it, and customConfig runs on the builder after the defaults.
         */
        fun show(
            activity: Activity,
            customTitle: CharSequence? = null,
            @StringRes customTitleRes: Int? = null,
            shareList: ArrayList<SHARE_MEDIA> = arrayListOf(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QZONE
            ),
            customConfig: ((XPopup.Builder.() -> Unit)?) = null,
            action: ((SHARE_MEDIA) -> Unit),
        ): BasePopupView {
            return XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .apply {
                    customConfig?.invoke(this)
                }.asCustom(
                    ThirdPlatformShareDialog(
                        activity,
                        title = customTitle,
                        titleRes = customTitleRes,
                        shareList = shareList,
                        action = action,
                    )
                ).show()
        }
    }
}
