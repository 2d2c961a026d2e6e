/*
 * Collects a user's real name and ID number, lets the view model judge both, and submits them for
 * real-name verification. Companion launchers open the screen; one of them parks a callback in a
 * static field that finish() later runs and clears. Text watchers push the input into the view
 * model, and observers of its two verification results switch the confirm button on or off. A
 * successful submit saves the name, age, birthday and ID in AppSettings and, in from-game mode,
 * returns a JSON result. Each onResume re-checks login and, if a real name is already stored,
 * shows masked details (check-name mode), returns synced data (from-game mode) or closes.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.norvinor.core.base.activity.BaseActivity
import bus.EventBus
import event.UserChangedEvent
import com.norvinor.core.kotlin.SpannableValue
import com.norvinor.core.kotlin.formatSpannable
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.XorCipher
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityRealNameAuthenticationAdapterBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ext.getPrimaryColor
import com.norvinor.market.ui.viewmodel.RealNameAuthenticationViewModel
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.IdNumberUtils
import com.norvinor.market.util.android.AuthInfoUtils
import com.norvinor.market.util.android.NormalUtil
import app.activities.AppSettings
import app.activities.RealNamePrefs
import app.device.BuildInfo
import ui.titlebar.TitleBarHelper
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The screen has no paged list; its swipe layout is used only to switch between the loading and
 * content states.
 */
class RealNameAuthenticationForGameActivity :
    BaseActivity<RealNameAuthenticationViewModel, ActivityRealNameAuthenticationAdapterBinding>() {
    companion object {
        /**
         * The field is static, so it outlives any one instance and all instances share it; a
         * second launch before the screen finishes replaces the pending block.
         */
        private var afterRealNameBlock: (() -> Unit)? = null
        /**
         * With no stored real name, this opens the screen and parks the block to run when the
         * screen finishes; otherwise it runs the block at once and opens nothing.
         */
        fun launch(mContext: Context, afterRealNameBlock: () -> Unit) {
            if (AppSettings.isRealNameEmpty()) {
                val intent = Intent(mContext, RealNameAuthenticationForGameActivity::class.java)
                    .putExtra("real.name.extra.from.game", false)
                mContext.startActivity(intent)
                // The block is set after startActivity, which returns before the new activity is
                // created, so it is in place before that activity can finish.
                setAfterRealNameBlock(afterRealNameBlock)
            } else {
                afterRealNameBlock()
            }
        }

        fun setAfterRealNameBlock(function: (() -> Unit)?) {
            afterRealNameBlock = function
        }

        /**
         * Opens in check-name mode: the title bar gets no right-side text, and onResume shows the
         * stored details masked instead of closing.
         */
        fun startCheckName(context: Context) {
            val intent =
                Intent(context, RealNameAuthenticationForGameActivity::class.java).putExtra(
                    "real.name.extra.from.game",
                    false
                ).putExtra(
                    "EXTRA_IS_CHECK_NAME",
                    true
                )
            context.startActivity(intent)
        }

        fun startActivity(context: Context) {
            val intent = Intent(context, RealNameAuthenticationForGameActivity::class.java)
                .putExtra("real.name.extra.from.game", false)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent in initParams; it decides whether a success or an already-verified
     * state sends back a "data" result.
     */
    var fromGame = false
    private var checkNameOnly = false
    /**
     * Set to true after a successful submit or after the manual screen returns OK.
     */
    var verified = false
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        // Defaults to true when the extra is absent or the intent is null; each companion launcher
        // passes false.
        fromGame = intent?.getBooleanExtra("real.name.extra.from.game", true) ?: true
        checkNameOnly = intent?.getBooleanExtra("EXTRA_IS_CHECK_NAME", false) ?: false
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleBar = TitleBarHelper(this)
        titleBar.updateTitle("实名认证", false)
        if (!checkNameOnly) {
            titleBar.setRightView1Text("人工审核")
        }
        // The click listener is attached even in check-name mode, where no right-side text was
        // set.
        titleBar.setRightView1ClickListener { openManualVerification(it) }
        val textAgreementUser = getStringSafe(R.string.text_agreement_user)
        val textAgreementPrivacy = getStringSafe(R.string.text_agreement_privacy)
        val textAgreementUnderage = getStringSafe(R.string.text_agreement_underage)
        // formatSpannable fills the three placeholders; each lambda gets the builder and the range
        // of its inserted text and turns that range into a clickable span drawn in the primary
        // color without an underline.
        mBinding.tvAgreement.text =
            formatSpannable(
                R.string.text_real_name_agreement,
                SpannableValue(textAgreementUser) { text: SpannableStringBuilder, start: Int, end: Int ->
                    text.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            AgreementActivity.startActivity(this@RealNameAuthenticationForGameActivity, false)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = this@RealNameAuthenticationForGameActivity.getPrimaryColor()
                            ds.isUnderlineText = false
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                },
                SpannableValue(textAgreementPrivacy) { text: SpannableStringBuilder, start: Int, end: Int ->
                    text.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            AgreementActivity.startActivity(this@RealNameAuthenticationForGameActivity, true)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = this@RealNameAuthenticationForGameActivity.getPrimaryColor()
                            ds.isUnderlineText = false
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                },
                SpannableValue(textAgreementUnderage) { text: SpannableStringBuilder, start: Int, end: Int ->
                    text.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            AgreementActivity.startKidPrivacyPolicy(this@RealNameAuthenticationForGameActivity)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = this@RealNameAuthenticationForGameActivity.getPrimaryColor()
                            ds.isUnderlineText = false
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        val textRealNameTipsManualClick =
            getStringSafe(R.string.text_real_name_tips_manual_click)
        val textRealNameTipsServiceClick =
            getStringSafe(R.string.text_real_name_tips_service_click)
        mBinding.tipsView.text =
            formatSpannable(
                R.string.text_real_name_tips,
                SpannableValue(textRealNameTipsManualClick) { text: SpannableStringBuilder, start: Int, end: Int ->
                    text.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            // 13090 is the request code that onActivityResult checks to treat a
                            // manual-review success as verification.
                            RealNameAuthenticationManualActivity.startActivity(
                                this@RealNameAuthenticationForGameActivity, 13090
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = this@RealNameAuthenticationForGameActivity.getPrimaryColor()
                            ds.isUnderlineText = false
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                },
                SpannableValue(textRealNameTipsServiceClick) { text: SpannableStringBuilder, start: Int, end: Int ->
                    text.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            // Opens the support page in WebActivity, adding the user key, the
                            // device model and the app version as query parameters.
                            val intent = Intent(this@RealNameAuthenticationForGameActivity, WebActivity::class.java)
                            intent.putExtra("extra_title", "在线客服")
                                .putExtra(
                                    "extra_url",
                                    "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserKey()
                                        .toString() + "&Phone=" +
                                            BuildInfo.getInstance().model + "&AppVersion=2.4.2.3"
                                )
                            this@RealNameAuthenticationForGameActivity.startActivity(intent)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = this@RealNameAuthenticationForGameActivity.getPrimaryColor()
                            ds.isUnderlineText = false
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
        mBinding.tipsView.movementMethod = LinkMovementMethod.getInstance()

        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The name is stored exactly as typed, while the ID number below is trimmed first.
                mViewModel.nameInput.value = s?.toString()
            }
        })
        mBinding.etIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                mViewModel.idNumberInput.value = s?.toString()?.trim()
            }
        })
        // A change in either LiveData re-runs the button check, since the button needs both
        // results to be good.
        mViewModel.mIsNameVerified.observe(this) { updateConfirmButton() }
        mViewModel.mIDNumberVerifiedResult.observe(this) {
            updateConfirmButton()
        }
        // Restores values the view model still holds, for example after the activity is recreated;
        // setText fires the watchers again, so the view model gets the same values back.
        mBinding.etName.setText(
            mViewModel.nameInput.value ?: ""
        )
        mBinding.etIdCard.setText(mViewModel.idNumberInput.value ?: "")
        // Nothing is loaded up front, so the content state is shown at once.
        mBinding.swipeRefreshPagerLayout.showSuccess()
    }

    /**
     * The button is enabled only when the name is verified and the ID result is exactly "1".
     * Otherwise it is disabled, and its listener picks a toast: with the name valid and the result
     * "", it asks for a correct ID number; with any other non-blank result, that text itself is
     * shown.
     */
    private fun updateConfirmButton() {
        val nameVerified = mViewModel.mIsNameVerified.value ?: false
        val idNumberVerifiedResult = mViewModel.mIDNumberVerifiedResult.value ?: ""
        if (nameVerified && idNumberVerifiedResult == "1") {
            mBinding.pbConfirm.isEnabled = true
            // The listeners capture the values read in this call; the next LiveData change
            // replaces them by calling this method again.
            mBinding.pbConfirm.setOnClickListener { startVerification(it) }
        } else {
            mBinding.pbConfirm.isEnabled = false
            mBinding.pbConfirm.setOnClickListener {
                when {
                    !nameVerified ->
                        EventManager.getInstance().sendToastEvent("请正确输入您的姓名")

                    idNumberVerifiedResult.isBlank() ->
                        EventManager.getInstance().sendToastEvent("请正确输入您的身份证号")

                    else ->
                        EventManager.getInstance().sendToastEvent(idNumberVerifiedResult)
                }
            }
        }
    }

    private fun openManualVerification(view: View) {
        RealNameAuthenticationManualActivity.startActivity(this, 13090)
    }

    /**
     * 游戏内实名认证页点击确认后启动实名认证流程。
     */
    private fun startVerification(view: View) {
        // If the login flow reports a result other than RESULT_OK, the screen closes; the trailing
        // block performs the submission.
        LoginUtil.checkLogin(
            this@RealNameAuthenticationForGameActivity, afterLoginBlock = { resultCode ->
                if (resultCode != Activity.RESULT_OK) finish()
            }
        ) {
            val name = mViewModel.nameInput.value ?: ""
            val idNum = mViewModel.idNumberInput.value ?: ""
            mViewModel.submitData(
                name = name,
                idNumber = idNum,
                onStart = {
                    mBinding.swipeRefreshPagerLayout.showLoading()
                },
                onSuccess = { verifiedName, verifiedIdNum ->
                    AppSettings.setRealName(verifiedName)
                    AppSettings.setUserYear(IdNumberUtils.getAge(verifiedIdNum))
                    AppSettings.setBirthDay(IdNumberUtils.getBirthDay(verifiedIdNum))
                    AppSettings.setIdCard(XorCipher("aiwu.XOR_KEY").decrypt(verifiedIdNum))

                    if (fromGame) {
                        val data = AuthInfoUtils.buildRealNameJson(
                            AppSettings.isLimitJuvenilesToDownloadStandAloneGame(),
                            AppSettings.isLimitJuveniles(),
                            AppSettings.isHoliday(),
                            AppSettings.getJuvenilesTime(),
                            true,
                            IdNumberUtils.getAge(verifiedIdNum) < 18
                        )
                        // A result is set only in from-game mode; other launches finish without
                        // result data.
                        setResult(Activity.RESULT_OK, Intent().putExtra("data", data))
                    }
                    verified = true
                    mBinding.swipeRefreshPagerLayout.showSuccess()
                    finish()
                },
                onError = { ex ->
                    EventManager.getInstance().sendToastEvent(ex.errorMessage())
                    mBinding.swipeRefreshPagerLayout.showSuccess()
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A manual-review screen that returns RESULT_OK counts as verified and closes this screen.
        if (requestCode == 13090 && resultCode == Activity.RESULT_OK) {
            verified = true
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including after returning from login or manual review; a
        // login result other than OK closes the screen.
        LoginUtil.checkLogin(
            this@RealNameAuthenticationForGameActivity,
            "登录信息失效，正在跳转登录中...",
            afterLoginBlock = { resultCode ->
                if (resultCode != Activity.RESULT_OK) finish()
            }
        ) {
            // This branch applies only when a real name is already stored; otherwise the form
            // stays open for input.
            if (!AppSettings.isRealNameEmpty()) {
                EventManager.getInstance().sendToastEvent("您已经实名过了")
                if (checkNameOnly) {
                    mBinding.tipsView.visibility = View.GONE
                    mBinding.pbConfirm.visibility = View.GONE
                    val realName = AppSettings.getRealName()
                    if (!StringUtil.isNullOrEmpty(realName)) {
                        // Keeps the first and last characters around a star, for example "ABC"
                        // becomes "A*C"; names of one or two characters keep only the first, so
                        // "AB" becomes "A*".
                        val showName = if (realName.length > 2) {
                            "${realName.substring(0, 1)}*${realName.substring(realName.length - 1)}"
                        } else {
                            "${realName.substring(0, 1)}*"
                        }
                        mBinding.etName.setText(showName)
                        mBinding.etName.isEnabled = false

                        val idCard = AppSettings.getIdCard()
                        // The stored ID passes through XorCipher.encrypt with the same key, and
                        // only the first and last four characters of that string are shown around
                        // "****"; an 18-character string gives 12 characters.
                        val ciphertext  = XorCipher("aiwu.XOR_KEY").encrypt(idCard)
                        val showIdCard  = "${ciphertext.substring(0, 4)}****${ciphertext.substring(ciphertext.length - 4)}"
                        mBinding.etIdCard.setText(showIdCard)
                        mBinding.etIdCard.isEnabled = false
                    }
                } else if (fromGame) {
                    // Unlike the submit path, this JSON is built from RealNamePrefs values, and it
                    // is sent back only after the dialog button is pressed.
                    val data = AuthInfoUtils.buildRealNameJson(
                        RealNamePrefs.isJuvenileDownloadLimited(this@RealNameAuthenticationForGameActivity),
                        RealNamePrefs.isLimitJuveniles(this@RealNameAuthenticationForGameActivity),
                        RealNamePrefs.isHoliday(this@RealNameAuthenticationForGameActivity),
                        RealNamePrefs.getJuvenilesTime(this@RealNameAuthenticationForGameActivity),
                        true,
                        RealNamePrefs.getUserYear(this@RealNameAuthenticationForGameActivity) < 18
                    )
                    NormalUtil.showDialog(
                        this@RealNameAuthenticationForGameActivity, "实名认证",
                        "已同步信息，点击返回游戏即可继续游戏!", "返回游戏"
                    ) {
                        AppLogger.error(
                            "king_log",
                            "RealNameAuthenticationForGameActivity getRealNameData result=$data"
                        )
                        val result = Intent()
                        result.putExtra("data", data)
                        // The result code passed here is 0, with the JSON in "data".
                        setResult(0, result)
                        finish()
                    }

                } else {
                    // In plain mode, an already-verified user has nothing to do here, so the
                    // screen closes right away.
                    finish()
                }
            }
        }
    }

    /**
     * Every finish posts a UserChangedEvent and runs the pending block, whether or not
     * verification succeeded. Clearing the block afterward makes each stored block run at most
     * once.
     */
    override fun finish() {
        AppLogger.info("realname onBackPressed ")
        EventBus.getInstance().post(UserChangedEvent())
        afterRealNameBlock?.invoke()
        afterRealNameBlock = null
        super.finish()
    }
}
