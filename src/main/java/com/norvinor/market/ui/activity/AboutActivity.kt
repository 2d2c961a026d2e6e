/*
 * Fills the about screen's title and version line and connects each row to where it leads:
 * agreements, the children's privacy policy, a service chat, account removal, and copying the
 * shown contact texts.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import app.storage.AppFileUtils
import com.norvinor.market.databinding.ActivityAboutBinding
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

/**
 * 关于我们: version, agreements, customer service and account removal.
 */
class AboutActivity : BaseBindingActivity<ActivityAboutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("关于我们", false)
        // The version name gets a leading "V", e.g. 2.3.1 is shown as V2.3.1.
        mBinding.VersionName.text = "V${AppFileUtils.getVersionName(this)}"
        // The flag picks the document: false opens the user agreement and true the privacy policy.
        mBinding.userAgreementView.setOnClickListener { AgreementActivity.startActivity(this, false) }
        mBinding.privacyPolicyView.setOnClickListener { AgreementActivity.startActivity(this, true) }
        mBinding.kidPrivacyPolicyView.setOnClickListener { AgreementActivity.startKidPrivacyPolicy(this) }
        // Customer service and complaints open the same service chat.
        mBinding.customServiceLayout.setOnClickListener { WebActivity.startServiceChat(this) }
        mBinding.complaintLayout.setOnClickListener { WebActivity.startServiceChat(this) }
        mBinding.layoutUnregister.setOnClickListener { UnregisterAccountActivity.startActivity(this) }
        // The official account and address rows copy their shown text.
        mBinding.rlWx.setOnClickListener { NormalUtil.copyText(this, mBinding.btnOfficalWX.text.toString()) }
        mBinding.rlAddress.setOnClickListener { NormalUtil.copyText(this, mBinding.btnOfficialAddress.text.toString()) }
    }
}
