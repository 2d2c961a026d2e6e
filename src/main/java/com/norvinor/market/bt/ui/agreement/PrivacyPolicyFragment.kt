/*
 * Same WebView page as AgreementFragment, with only the loaded address replaced.
 */
package com.norvinor.market.bt.ui.agreement

/**
 * 隐私政策页：与用户协议页相同，只是地址不同
 */
class PrivacyPolicyFragment : AgreementFragment() {

    override val url = "https://m.portal.example/PrivacyPolicy_GameBox.html"
}
