package com.norvinor.market.bt.ui.agreement

import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel

/**
 * State of fragment_privacy_policy: only the title bar's back button, which closes the page.
 */
class PrivacyPolicyViewModel : BaseActivityViewModel()
