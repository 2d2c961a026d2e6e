/*
 * Shows the register-and-bind screen. It copies the incoming bind parameters from the intent
 * extras into the view model and sizes dialogs to 90% of the screen width. It builds an agreement
 * sentence with two tappable titles that open the user-agreement and privacy-policy fragments in a
 * container activity. Activity results and destruction are forwarded to UMShareAPI.
 */
package com.norvinor.market.bt.ui.loginForOutSide

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.bt.ui.agreement.AgreementFragment
import com.norvinor.market.bt.ui.agreement.PrivacyPolicyFragment
import com.norvinor.market.bt.util.BtMarketPrefs
import com.norvinor.market.databinding.ActivityRegisterAndBindBinding
import com.umeng.socialize.UMShareAPI

/**
 * 类描述：注册页面Activity
 */
class RegisterAndBindActivity : BTBaseActivity<ActivityRegisterAndBindBinding, RegisterAndBindViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_register_and_bind
    }

    override fun initData() {
        // With no extras the view model keeps its own defaults. With extras, each missing key
        // takes the default given here, so gender becomes "男" instead of the view model's empty
        // string.
        val bundle = intent.extras
        if (bundle != null) {
            viewModel?.bindType = bundle.getInt("type", 1)
            viewModel?.unionId = bundle.getString("unionid", "")
            viewModel?.avatar = bundle.getString("avatar", "")
            viewModel?.nickname = bundle.getString("nickname", "")
            viewModel?.gender = bundle.getString("gender", "男")
        }
        // For example, a 1080-pixel-wide screen gives 972.
        viewModel?.dialogWidth = (ScreenUtils.getScreenWidth() * 0.90).toInt()

        val agreementInfo = SpannableStringBuilder()
        agreementInfo.append("注册或登录即表示同意")
        // Each span's bounds are the builder length just before and just after its title is
        // appended. With the 10-character prefix and the 6-character title, this span covers 10 to
        // 16.
        var start = agreementInfo.length
        agreementInfo.append("《用户协议》")
        var end = agreementInfo.length
        agreementInfo.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                startContainerActivity(AgreementFragment::class.java.canonicalName!!)
            }

            // The skin colour is read each time the link is drawn, and the underline is removed.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = BtMarketPrefs.getSkinColor()
                ds.isUnderlineText = false
            }

        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The second span is bounded the same way and covers 17 to 23 after the one-character "与".
        agreementInfo.append("与")
        start = agreementInfo.length
        agreementInfo.append("《隐私政策》")
        end = agreementInfo.length
        agreementInfo.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                startContainerActivity(PrivacyPolicyFragment::class.java.canonicalName!!)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = BtMarketPrefs.getSkinColor()
                ds.isUnderlineText = false
            }

        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.agreementView.text = agreementInfo
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.agreementView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initViewObservable() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on so UMShareAPI can handle results of flows it started from this
        // screen.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy() so the share SDK lets go of this activity.
        UMShareAPI.get(this).release()
    }

}
