/*
 * Centered confirm popup that shows the copied rebate text and offers two exits. Each exit closes
 * the popup and then calls onDismiss with whether the service button was chosen. The service
 * button opens WebActivity with a title and a query string built from the app, the user key and
 * the device model.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.DialogRebateApplyEnsureBinding
import com.norvinor.market.ui.activity.WebActivity
import com.lxj.xpopup.core.CenterPopupView
import app.device.BuildInfo
import app.activities.AppSettings

@SuppressLint("ViewConstructor")
class ApplyRebateEnsureDialog(
    context: Context,
    private val mAppModel: AppModel,
    private val rebateInfo: String,
    private val onDismiss: (isClickService: Boolean) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rebate_apply_ensure
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogRebateApplyEnsureBinding.bind(popupImplView)
        binding.titleView.text = "返利信息"
        binding.contentView.text = "已复制您的返利信息，您可以直接粘贴到输入框发送给云帆客服"
        binding.infoView.text = rebateInfo
        // The service page is started before dismiss() and the callback, so the caller's reaction to
        // true follows the launch.
        binding.ensureView.setOnClickListener {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("extra_title", "在线客服")
            // Only the app name is URL-encoded; the user key, app ID and device model are inserted
            // as they are.
            intent.putExtra(
                "extra_url",
                "gameHomeUrlService/KeFu.aspx?GameName=${Uri.encode(mAppModel.appName)}&UserId=${AppSettings.getUserKey()}&AppId=${mAppModel.appId}&Phone=${BuildInfo.getInstance().model}&AppVersion=2.4.2.3"
            )
            context.startActivity(intent)
            dismiss()
            onDismiss(true)
        }
        binding.cancelView.setOnClickListener {
            // Cancel reports false, which ApplyRebateDialog ignores, so the form stays open for
            // edits.
            dismiss()
            onDismiss(false)
        }
    }

    override fun getPopupWidth(): Int {
        // Fixed width from the dp_330 dimension resource instead of the popup's default width.
        return getDimensionSize(R.dimen.dp_330)
    }
}
