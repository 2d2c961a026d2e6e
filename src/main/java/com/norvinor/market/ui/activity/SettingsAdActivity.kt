/*
 * Shows the advertising settings: one button opens the business-advert page, and three switches
 * mirror stored preferences. Each switch starts from the saved value and writes the new value back
 * whenever it is toggled.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import com.norvinor.market.databinding.ActivitySettingAdBinding
import com.norvinor.market.main.ui.user.SettingsAdvertSecondFragment
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.ui.widget.customView.SwitchView
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

/**
 * 广告设置：商务广告、个性化推荐、公告弹窗、默认静音
 */
class SettingsAdActivity : BaseBindingActivity<ActivitySettingAdBinding>() {

    /**
     * Sets the switch to the new state itself, then passes the boolean on to the callback that
     * persists it.
     */
    private class SwitchStateListener(
        private val onSwitchChanged: (Boolean) -> Unit
    ) : SwitchView.OnStateChangedListener {
        override fun toggleToOn(view: SwitchView?) {
            view?.setOpened(true)
            onSwitchChanged(true)
        }

        override fun toggleToOff(view: SwitchView?) {
            view?.setOpened(false)
            onSwitchChanged(false)
        }
    }

    /**
     * The initial state is applied before this listener is attached, so setting it here never
     * reaches the save callback through this listener.
     */
    private fun bindSwitch(switchView: SwitchView, isOn: Boolean, onSwitchChanged: (Boolean) -> Unit) {
        switchView.setOpened(isOn)
        switchView.setOnStateChangedListener(SwitchStateListener(onSwitchChanged))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("广告设置", false)

        mBinding.btnBusinessAdvert.setOnClickListener { view ->
            SettingsAdvertSecondFragment.launch(this)
        }

        bindSwitch(mBinding.cbPersonalizationAd, AdConfigManager.isBeiziPersonalizedRecommendEnabled()) {
            AdConfigManager.setBeiziPersonalizedRecommend(it)
        }
        // The stored flag means no notice dialog, so the switch being on suppresses the dialog.
        bindSwitch(mBinding.cbNoticeDialog, AppSettings.isNoNoticeDialog()) {
            AppSettings.setNoNoticeDialog(it)
        }
        bindSwitch(mBinding.cbDefaultNoVolume, AppSettings.getDefaultNoVolumeForAd()) {
            AppSettings.setDefaultNoVolumeForAd(it)
        }
    }
}
