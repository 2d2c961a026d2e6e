/*
 * A download settings fragment that binds each switch to a value in AppSettings. Each row click
 * toggles its switch, and the switch's change listener writes the new value, so a tap on the row
 * or on the switch saves the same way. Every switch gets its initial value with
 * setCheckedImmediatelyNoEvent before its listener is attached, so loading never writes back. On
 * Android 6.0 and up, the battery switch opens a system screen through settingsLauncher, and the
 * switch is re-read from the real system state when that screen returns.
 */
package com.norvinor.market.handheld.ui.settings

import app.activities.AppSettings
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.HandheldFragmentDownloadSettingBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import app.storage.AppFileUtils

/**
 * 下载设置页。
 */
class DownloadSettingFragment : BaseHandheldFragment<BaseViewModel, HandheldFragmentDownloadSettingBinding>() {

    /**
     * 接收设置页返回结果。
     *
     * 回来后重新读取一次电池选项的真实状态。
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The switch is resynced on every return, whatever the result code, so it shows the
        // system's state rather than the user's tap. No event is sent, so the listener doesn't
        // open the system screen again.
        mBinding.cbBattery.setCheckedImmediatelyNoEvent(PermissionHelper.isIgnoringBatteryOptimizations())
        // The toast appears only when the system screen reports RESULT_OK.
        if (it.resultCode == Activity.RESULT_OK) {
            NormalUtil.showToast(context, "设置成功,实际效果以系统为准!")
        }
    }

    /**
     * This page has no paged list, so it provides no pager layout and no adapter.
     */
    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun initDataObserver() {
    }

    override fun initEventObserver() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // If the helper is null, no interceptor is set. The lambda returns true for every
        // direction, and on LEFT inside SettingsActivity it first moves focus back to the current
        // tab.
        mBinding.root.focusInterceptHelper?.setFocusInterceptor { _, direction ->
            val activity = activity
            if (direction == View.FOCUS_LEFT && activity is SettingsActivity) {
                activity.focusCurrentTab()
            }
            true
        }
    }

    /**
     * The scroll view is the view used when focus needs somewhere to fall back to.
     */
    override fun getFallbackFocusView(): View {
        return mBinding.scrollView
    }

    override fun initWidgetClick() {
    }

    override fun initData() {
        mBinding.run {
            // WiFi 流量提醒
            wifiRemindLayout.setOnClickListener { cbWifiRemind.toggle() }
            // The stored value is applied silently before the listener below is attached, so the
            // initial state isn't saved back to AppSettings.
            cbWifiRemind.setCheckedImmediatelyNoEvent(AppSettings.isWifiRemind())
            cbWifiRemind.setOnCheckedChangeListener { _, isChecked ->
                AppSettings.setWifiRemind(isChecked)
            }

            // 下载完成自动安装
            autoInstallLayout.setOnClickListener { autoInstallSwitchBtn.toggle() }
            autoInstallSwitchBtn.setCheckedImmediatelyNoEvent(AppSettings.isAutoInstallRemind())
            autoInstallSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
                AppSettings.setAutoInstallRemind(isChecked)
            }

            // 安装后自动删除压缩包
            autoDeleteZipLayout.setOnClickListener { autoDeleteZipSwitchBtn.toggle() }
            autoDeleteZipSwitchBtn.setCheckedImmediatelyNoEvent(AppSettings.getDelApk())
            autoDeleteZipSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
                AppSettings.setDelApk(isChecked)
            }

            // 游戏目录
            tvAppsPath.text = "${AppFileUtils.getExternalStoragePath(context)}/25game/"

        }
        // The battery row is set up last because whether it shows depends on the OS version.
        initBatteryOption()
    }

    /**
     * 初始化电池优化选项（Android 6.0 以下隐藏）。
     */
    private fun initBatteryOption() {
        // Below Android 6.0 the row is hidden and no listener is attached, so the switch can't
        // trigger anything.
        if (!isOsVersionAtLeast(Build.VERSION_CODES.M)) {
            mBinding.batteryLayout.visibility = View.GONE
            return
        }

        mBinding.batteryLayout.visibility = View.VISIBLE
        mBinding.batteryLayout.setOnClickListener { mBinding.cbBattery.toggle() }
        // The starting value comes from the system's battery optimisation state, not from
        // AppSettings.
        mBinding.cbBattery.setCheckedImmediatelyNoEvent(PermissionHelper.isIgnoringBatteryOptimizations())
        mBinding.cbBattery.setOnCheckedChangeListener { _, checked ->
            val activity = activity ?: return@setOnCheckedChangeListener
            if (checked) {
                // Turning the switch on requests an exemption, and turning it off opens the
                // optimisation settings. Either way, the result comes back through
                // settingsLauncher, which resets the switch to the real state.
                PermissionHelper.requestIgnoreBatteryOptimizations(activity, settingsLauncher)
            } else {
                PermissionHelper.openBatteryOptimizationSettings(activity, settingsLauncher)
            }
        }
    }

    companion object {
        /**
         * The fragment is created with no arguments.
         */
        fun newInstance(): DownloadSettingFragment = DownloadSettingFragment()
    }
}
