/*
 * Lets the user pick one of three video autoplay modes and set whether videos start muted, with
 * each choice stored through AppSettings. onCreate marks the current mode by making exactly one of
 * three check icons visible; each row's click moves the mark and saves that mode's number. The
 * mute switch is wired through SwitchListener, so every toggle is saved at once.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import android.view.View
import com.norvinor.market.databinding.ActivitySettingVideoBinding
import com.norvinor.market.ui.widget.customView.SwitchView
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

class SettingsVideoActivity : BaseBindingActivity<ActivitySettingVideoBinding>() {

    /**
     * Unlike the notification screen, toggles here are never refused; SwitchListener always keeps
     * the new position and reports it.
     */
    private fun bindSwitch(
        switchView: SwitchView,
        isOn: Boolean,
        onSwitchChanged: (Boolean) -> Unit
    ) {
        // 初始化开关状态
        switchView.isOpened = isOn
        // 开关监听
        switchView.setOnStateChangedListener(SwitchListener(onSwitchChanged))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("视频设置", false)
        // 初始化视频自动播放选项
        when (AppSettings.getAppDetailVideoPlaySetting()) {
            0 -> {
                mBinding.iconAllPlayView.visibility = View.VISIBLE
                mBinding.iconOnlyWifiView.visibility = View.INVISIBLE
                mBinding.iconNoPlayView.visibility = View.INVISIBLE
            }
            1 -> {
                mBinding.iconAllPlayView.visibility = View.INVISIBLE
                mBinding.iconOnlyWifiView.visibility = View.VISIBLE
                mBinding.iconNoPlayView.visibility = View.INVISIBLE
            }
            2 -> {
                mBinding.iconAllPlayView.visibility = View.INVISIBLE
                mBinding.iconOnlyWifiView.visibility = View.INVISIBLE
                mBinding.iconNoPlayView.visibility = View.VISIBLE
            }
        }
        // 点击全部可播放更改选项
        mBinding.allCanPlayView.setOnClickListener{
            mBinding.iconAllPlayView.visibility = View.VISIBLE
            mBinding.iconOnlyWifiView.visibility = View.INVISIBLE
            mBinding.iconNoPlayView.visibility = View.INVISIBLE
            // The icons are updated before saving, so the mark moves at once; the number saved is
            // the one the when above reads on the next visit.
            AppSettings.setAppDetailVideoPlaySetting(0)
        }
        // 点击仅wifi播放更改选项
        mBinding.playOnWifiView.setOnClickListener{
            mBinding.iconAllPlayView.visibility = View.INVISIBLE
            mBinding.iconOnlyWifiView.visibility = View.VISIBLE
            mBinding.iconNoPlayView.visibility = View.INVISIBLE
            AppSettings.setAppDetailVideoPlaySetting(1)
        }
        // 点击关闭自动播放更改选项
        mBinding.closeAutoPlayView.setOnClickListener{
            mBinding.iconAllPlayView.visibility = View.INVISIBLE
            mBinding.iconOnlyWifiView.visibility = View.INVISIBLE
            mBinding.iconNoPlayView.visibility = View.VISIBLE
            AppSettings.setAppDetailVideoPlaySetting(2)
        }

        // 视频默认静音开关
        bindSwitch(mBinding.cbDefaultNoVolume, AppSettings.getDefaultNoVolume()) {
            // Saves each toggle right away, so the switch and the stored setting stay in step.
            AppSettings.setDefaultNoVolume(it)
        }
    }
}
