/*
 * Shows a bottom popup where the user picks a reward amount on a slider and types a reason, then
 * posts the reward to a server endpoint chosen by the target's act type. The slider's maximum
 * comes from the user's level, and its position is turned into a whole amount that the confirm
 * button reads. Input is checked before anything is sent. On a success code the caller's callback
 * runs and the popup closes; any non-empty server message is shown as a toast.
 */
package com.norvinor.market.main.ui.reward

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.runOnMainThread
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogTopicRewardBinding
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.alibaba.fastjson.JSON
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lzy.okgo.request.base.Request
import java.io.IOException
import kotlin.math.roundToInt
import api.ApiConstants
import api.DeleteApi
import net2.HttpRequestFactory
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.lxj.xpopup.XPopup
import okhttp3.Response
import model.HttpResponse

@SuppressLint("ViewConstructor")
class RewardDialog(
    context: Context,
    private val mUserLevel: Int,
    private val mRule: String?,
    private val mTargetId: Long,
    private val mTargetActType: String,
    private val mOnSuccess: () -> Unit
) : BottomPopupView(context) {

    companion object {
        /**
         * Holds the popup last opened through show, so that a new call can dismiss the previous
         * one first.
         */
        private var currentPopup: BasePopupView? = null

        fun show(
            context: Context,
            userLevel: Int,
            rule: String?,
            targetId: Long,
            targetActType: String,
            onSuccess: () -> Unit
        ) {
            // Only one reward dialog is kept open at a time
            currentPopup?.dismiss()
            // Touching outside and pressing back are both turned off, so the popup closes only
            // through cancel or after a successful post.
            currentPopup = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(RewardDialog(context, userLevel, rule, targetId, targetActType, onSuccess))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_topic_reward

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        val binding = DialogTopicRewardBinding.bind(popupImplView)

        // The question icon is shown only when rule text exists, because its only job is to open
        // the rule dialog.
        if (mRule.isNullOrEmpty()) {
            binding.ivQuestion.setGone()
        } else {
            binding.ivQuestion.setVisible()
            binding.ivQuestion.setOnClickListener { showRuleDialog(it) }
        }

        // Sets the top of the amount range by level: for example, level 10 falls in the second
        // band, so the range is 0 to 3.
        val maxGold = when {
            mUserLevel <= 6 -> 2
            mUserLevel <= 13 -> 3
            mUserLevel <= 20 -> 5
            else -> 10
        }
        binding.endNumberView.text = "$maxGold"
        // Both bars use a 0–100 range, so touch events forwarded from the overlay bar map one to
        // one onto the visible bar's progress.
        binding.seekBar.max = 100
        binding.touchSeekBar.max = 100

        // Shared by the slider listener, which writes it, and the confirm click, which reads it.
        var currentGold = 0

        // Touches on the overlay bar drive the visible seek bar
        binding.touchSeekBar.setOnTouchListener { _, event ->
            binding.seekBar.onTouchEvent(event)
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Scales the percentage to the amount and rounds it. With maxGold 3, progress 16
                // gives 0.48, which rounds to 0; progress 17 gives 0.51, which rounds to 1;
                // progress 50 gives 1.5, which rounds to 2.
                currentGold = (maxGold * 1f * progress / 100).roundToInt()
                // At either end the floating label is hidden and the matching end number is
                // highlighted instead.
                if (currentGold == 0) {
                    binding.thumbNumberView.setGone()
                    binding.startNumberView.setTextColor(getColorCompat(R.color.color_progress_start))
                    binding.endNumberView.setTextColor(getColorCompat(R.color.color_on_surface))
                } else if (currentGold == maxGold) {
                    binding.thumbNumberView.setGone()
                    binding.startNumberView.setTextColor(getColorCompat(R.color.color_on_surface))
                    binding.endNumberView.setTextColor(getColorCompat(R.color.color_progress_end))
                } else {
                    binding.thumbNumberView.setVisible()
                    binding.startNumberView.setTextColor(getColorCompat(R.color.color_on_surface))
                    binding.endNumberView.setTextColor(getColorCompat(R.color.color_on_surface))
                    binding.thumbNumberView.text = "$currentGold"
                    val layoutParams = binding.thumbNumberView.layoutParams
                    layoutParams?.let {
                        (it as ConstraintLayout.LayoutParams).horizontalBias = progress * 1f / 100
                        binding.thumbNumberView.layoutParams = it
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // The two-argument setProgress, which sets the value without animating, exists only from
        // API 24, so older versions use the plain property.
        if (isOsVersionAtLeast(Build.VERSION_CODES.N)) {
            binding.seekBar.setProgress(0, false)
        } else {
            binding.seekBar.progress = 0
        }

        // Setting progress to its current value does not fire onProgressChanged, so the label is
        // hidden here directly.
        binding.thumbNumberView.setGone()

        binding.tvCancel.setOnClickListener { dismiss() }

        binding.tvConfirm.setOnClickListener {
            // The checks run in order: an amount above zero, a reason that is not blank, then the
            // length rule.
            if (currentGold == 0) {
                NormalUtil.showToast(context, "请输入正确的打赏数量")
                return@setOnClickListener
            }

            val reason = binding.etReason.text
            if (reason.isNullOrBlank()) {
                NormalUtil.showToast(context, "请输入打赏理由")
                return@setOnClickListener
            }

            // Both limits are inclusive, so a reason of 2 to 30 characters passes.
            if (reason.length < 2 || reason.length > 30) {
                NormalUtil.showToast(context, "打赏理由字符长度不符合")
                return@setOnClickListener
            }

            NormalUtil.hideKeyboardForView(context, binding.etReason)
            postReward(reason.toString(), currentGold)
        }
    }

    override fun onShow() {
        super.onShow()
        focusReasonInput()
    }

    /**
     * Binds the already-inflated view again to reach the reason field; any exception raised while
     * showing the keyboard is ignored.
     */
    private fun focusReasonInput() {
        try {
            NormalUtil.showKeyboard(context, DialogTopicRewardBinding.bind(popupImplView).etReason)
        } catch (e: Exception) {
        }
    }

    /**
     * The title follows the act type, and each <br> in the rule becomes a newline for display.
     */
    private fun showRuleDialog(v: View) {
        NormalDialog.show(context) {
            val title = when (mTargetActType) {
                "RewardTopic" -> "帖子打赏"
                "RewardEmu" -> "移植游戏打赏"
                "RewardSave" -> "存档打赏"
                "RewardUp" -> "资源打赏"
                else -> "打赏"
            }
            setTitle(title)
            setMessage((mRule ?: "").replace("<br>", "\n"))
            setEnsureButton("确认")
        }
    }

    private fun postReward(reason: String, amount: Int) {
        // The act type picks both the endpoint and the name of the id parameter. An unknown act
        // type returns early, so no request is sent; every known type then gets the same act,
        // amount, user and reason parameters.
        val request = when (mTargetActType) {
            "RewardTopic" -> HttpRequestFactory.createPostRequest(ApiConstants.URL, context)
                .params("TopicId", mTargetId)
            "RewardEmu" -> HttpRequestFactory.createPostRequest(DeleteApi.URL, context)
                .params("EmuId", mTargetId)
            "RewardSave" -> HttpRequestFactory.createPostRequest(DeleteApi.URL, context)
                .params("SaveId", mTargetId)
            "RewardUp" -> HttpRequestFactory.createPostRequest(DeleteApi.URL, context)
                .params("Id", mTargetId)
            else -> return
        }
            .params("Act", mTargetActType)
            .params("Amount", amount)
            .params("UserId", AppSettings.getUserKey())
            .params("Explain", reason)

        // A loading overlay is shown on this popup when the request starts and removed after a
        // delay once it finishes, whatever the outcome.
        request.execute(object : ErrorToastCallback<BaseEntity>(context) {
            override fun onRequestStart(request: Request<BaseEntity, out Request<*, *>>?) {
                super.onRequestStart(request)
                LoadingDialog.showViewLoading(this@RewardDialog, "正在提交打赏数据...")
            }

            override fun onAfterFinish() {
                super.onAfterFinish()
                LoadingDialog.dismissViewLoadingDelayed(this@RewardDialog)
            }

            // Parses the raw body with fastjson into a BaseEntity; a missing body yields null.
            @Throws(IOException::class)
            override fun convertResponse(response: okhttp3.Response): BaseEntity? =
                response.body()?.let { JSON.parseObject(it.string(), BaseEntity::class.java) }

            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                val entity = response.body() ?: return
                // A code of 0 means success: the caller's callback runs first and the popup is
                // then dismissed, both on the main thread. With any other code the popup stays
                // open.
                if (entity.code == 0) {
                    runOnMainThread {
                        mOnSuccess()
                        dismiss()
                    }
                }
                // The server message is shown whether the request succeeded or failed, as long as
                // it is not empty.
                entity.message?.let {
                    if (it.isNotEmpty()) {
                        NormalUtil.showToast(context, it)
                    }
                }
            }
        })
    }
}
