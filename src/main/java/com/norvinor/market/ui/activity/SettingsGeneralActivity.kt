/*
 * Builds the general settings screen with three switches, each started from a stored AppSettings
 * value and wired through bindSwitch, so a toggle moves the view and then runs its lambda at once.
 * The update-notice and customer-entrance switches write their value back to AppSettings. The
 * dark-mode switch takes its start position from isDarkFollowSystem and applies changes only
 * through setNightModeEnabled.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import com.norvinor.core.kotlin.setNightModeEnabled
import com.norvinor.market.databinding.ActivitySettingGeneralBinding
import com.norvinor.market.ui.widget.customView.SwitchView
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

/**
 * 通用设置Activity
 */
class SettingsGeneralActivity : BaseBindingActivity<ActivitySettingGeneralBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val titleBar = TitleBarHelper(this)
        titleBar.updateTitle("通用设置", false)

        // 应用更新提示
        bindSwitch(mBinding.cbNotifyAppUpdate, AppSettings.isAppUpdate()) { 
            AppSettings.setAppUpdate(it) 
        }

        // 隐藏首页客服入口
        bindSwitch(mBinding.cbHideCustomer, AppSettings.isHideHomePageCustomerEntrance()) { 
            AppSettings.setHideHomePageCustomerEntrance(it) 
        }

        // 夜间模式
        bindSwitch(mBinding.cbDark, AppSettings.isDarkFollowSystem()) { 
            // On enables night mode and off disables it; nothing is written to AppSettings here.
            if (it) setNightModeEnabled(true) else setNightModeEnabled(false)
        }
    }

    private fun bindSwitch(
        switchView: SwitchView,
        initialState: Boolean,
        onSwitchChanged: (Boolean) -> Unit
    ) {
        // The initial position is set before the listener is attached; each later toggle moves the
        // view first, then calls onSwitchChanged with that boolean.
        switchView.setOpened(initialState)
        switchView.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView?) {
                view?.setOpened(true)
                onSwitchChanged.invoke(true)
            }

            override fun toggleToOff(view: SwitchView?) {
                view?.setOpened(false)
                onSwitchChanged.invoke(false)
            }
        })
    }
}
