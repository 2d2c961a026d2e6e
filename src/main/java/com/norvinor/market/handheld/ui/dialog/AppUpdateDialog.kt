package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.norvinor.core.kotlin.formatResourceString
import com.norvinor.core.kotlin.setOnSingleClick
import com.norvinor.core.kotlin.setVisibility
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.UpdateEntity
import com.norvinor.market.databinding.HandheldDialogAppUpdateBinding
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import app.activities.AppSettings

/**
 * 应用更新对话框
 */
@SuppressLint("ViewConstructor")
class AppUpdateDialog(
    context: Context,
    private val updateEntity: UpdateEntity
) : BaseHandheldCenterPopupView(context) {

    private val binding: HandheldDialogAppUpdateBinding by lazy {
        HandheldDialogAppUpdateBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.handheld_dialog_app_update
    }

    override fun onCreate() {
        super.onCreate()
        
        // 设置版本号
        binding.versionTv.text = binding.formatResourceString(
            R.string.update_version_prefix,
            updateEntity.appModel.versionName ?: ""
        )
        
        // 设置更新内容
        binding.updateContentTv.text = updateEntity.appModel.updateContent
        
        // 设置取消按钮显示状态
        binding.cancelButton.setVisibility(!updateEntity.modeIsForce)
        
        // 设置取消按钮点击事件
        binding.cancelButton.setOnSingleClick { onCancelClick() }
        
        // 初始化下载按钮
        DownloadHandleHelper.attachDownloadButton(
            binding.downloadProgressBar,
            updateEntity.appModel
        )
    }

    /**
     * Uses a 0.85 height ratio only when popupInfo exists and its k is 0. Otherwise the parent's
     * value applies.
     */
    override fun getMaxHeightRatio(): Float? {
        return if (popupInfo != null && popupInfo.maxHeight == 0) {
            0.85f
        } else {
            super.getMaxHeightRatio()
        }
    }

    /**
     * 取消按钮点击
     */
    private fun onCancelClick() {
        // Records this version code as ignored before calling dismiss(). The cancel button's visibility
        // follows !modeIsForce, so this path is meant for non-forced updates.
        AppSettings.setIgnoreUpdateMarket(updateEntity.appModel.versionCode)
        dismiss()
    }

    companion object {
        /**
         * 显示应用更新对话框
         * 
         * @param context 上下文
         * @param updateEntity 更新实体数据
         * @param customConfig 可选的自定义配置函数，可以在显示前设置对话框的各种属性
         * @return BasePopupView 返回弹窗实例，可用于进一步控制（如dismiss等）
         */
        fun showDialog(
            context: Context,
            updateEntity: UpdateEntity,
            customConfig: (XPopup.Builder.() -> Unit)? = null
        ): BasePopupView {
            val builder = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
            
            // 应用自定义配置（如果有）
            customConfig?.let { builder.it() }
            
            // 强制更新时的设置
            if (updateEntity.modeIsForce) {
                // These run after customConfig, so in force mode they override whatever the
                // caller's config set for dismissOnBackPressed and dismissOnTouchOutside.
                builder.dismissOnBackPressed(false)
                builder.dismissOnTouchOutside(false)
            }
            
            // 构建并显示对话框
            return builder.asCustom(
                AppUpdateDialog(context, updateEntity)
            ).show()
        }
    }
}
