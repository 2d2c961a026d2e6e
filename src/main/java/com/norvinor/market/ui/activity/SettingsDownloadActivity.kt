/*
 * Builds the download settings screen. Each plain switch shows a stored AppSettings value and
 * writes the new value back through bindSwitch when toggled. The battery switch and the
 * accessibility switch mirror system state instead. The battery switch hands off to a system page
 * through resultLauncher and is re-read when that page returns. The accessibility switch is
 * rebound in onResume.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.market.databinding.ActivitySettingDownloadBinding
import com.norvinor.market.ui.widget.customView.SwitchView
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import app.activities.AppSettings
import app.storage.AppFileUtils
import ui.titlebar.TitleBarHelper

/**
 * 下载设置Activity
 */
class SettingsDownloadActivity : BaseBindingActivity<ActivitySettingDownloadBinding>() {

    /**
     * Every result refreshes the battery switch from the real permission state, since the user may
     * decline or leave the settings page without changing it. Only RESULT_OK shows the toast.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        bindBatteryOption()
        if (result.resultCode == RESULT_OK) {
            result.data
            NormalUtil.showToast(mBaseActivity, "设置成功,实际效果以系统为准!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val titleBar = TitleBarHelper(this)
        titleBar.updateTitle("下载设置", false)

        // Wi-Fi状态提示
        bindSwitch(mBinding.cbWifiRemind, AppSettings.isWifiRemind()) { 
            AppSettings.setWifiRemind(it) 
        }

        // 自动安装提示
        bindSwitch(mBinding.cbAutoInstall, AppSettings.isAutoInstallRemind()) { 
            AppSettings.setAutoInstallRemind(it) 
        }

        // 自动删除安装包
        bindSwitch(mBinding.cbDeleteApk, AppSettings.getDelApk()) { 
            AppSettings.setDelApk(it) 
        }

        // MIUI系统下隐藏辅助功能入口
        val romType = DeviceUtil.getRomType()?.trim()
        // The row is hidden only when the trimmed ROM type equals "sys_miui". A null or blank ROM
        // type keeps it visible.
        mBinding.rlAppsAccessbility.visibility =
            if (!romType.isNullOrEmpty() && romType == "sys_miui") {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Appends the fixed folder to the storage path, so /storage/emulated/0 is shown as
        // /storage/emulated/0/25game/.
        mBinding.tvAppsPath.text = AppFileUtils.getExternalStoragePath(mBaseActivity).toString() + "/25game/"

        // Also called from every launcher result, so the switch position and its listener are set
        // up again each time.
        bindBatteryOption()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once, so after the user returns from the accessibility
        // settings page the switch shows whether the service is now enabled.
        bindAutoInstallSwitch()
    }

    private fun bindBatteryOption() {
        // On systems older than API 23, both the divider and the row are hidden and no listener is
        // set.
        if (isOsVersionAtLeast(Build.VERSION_CODES.M)) {
            mBinding.batteryLineView.visibility = View.VISIBLE
            mBinding.batteryView.visibility = View.VISIBLE
            // The position comes from PermissionHelper, not AppSettings, so nothing is stored for
            // this switch.
            if (PermissionHelper.isIgnoringBatteryOptimizations()) {
                mBinding.cbBattery.setOpened(true)
            } else {
                mBinding.cbBattery.setOpened(false)
            }
            mBinding.cbBattery.setOnStateChangedListener(object :
                SwitchView.OnStateChangedListener {
                override fun toggleToOn(view: SwitchView?) {
                    // The switch turns on before the system answers. It is corrected when the
                    // launcher returns, whatever the result.
                    view?.setOpened(true)
                    PermissionHelper.requestIgnoreBatteryOptimizations(
                        this@SettingsDownloadActivity,
                        resultLauncher
                    )
                }

                override fun toggleToOff(view: SwitchView?) {
                    // As when turning on, this position is provisional until the launcher callback
                    // re-reads the real state.
                    view?.setOpened(false)
                    PermissionHelper.openBatteryOptimizationSettings(
                        this@SettingsDownloadActivity,
                        resultLauncher
                    )
                }
            })
        } else {
            mBinding.batteryLineView.visibility = View.GONE
            mBinding.batteryView.visibility = View.GONE
        }
    }

    private fun bindAutoInstallSwitch() {
        // 静默安装授权状态，切换时跳转到系统辅助功能设置
        bindSwitch(
            mBinding.cbAutoAiwuinstall,
            NormalUtil.isAccessibilityServiceEnabled(mBaseActivity)
        ) {
            // The lambda ignores the new state: turning the switch on or off both open the
            // accessibility settings and set both install flags to true.
            val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")
            startActivity(intent)
            AppSettings.setShengxinInstall(true)
            AppSettings.setShengxinstateInstall(true)
        }
    }

    private fun bindSwitch(
        switchView: SwitchView,
        initialState: Boolean,
        onSwitchChanged: (Boolean) -> Unit
    ) {
        // The stored value is applied before the listener is attached. Afterwards each toggle
        // first moves the view, then passes the same boolean to onSwitchChanged, so toggling on
        // writes true.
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
