/*
 * Shows whether the app may post notifications and lets the user turn five notification categories
 * on or off, each saved as a boolean in the default key-value store. onCreate reads the system
 * permission into noticeEnabled, sets the status hint and each switch, and wires each switch
 * through bindSwitch to saveNoticeSwitch with its own key. While the permission is off, switches
 * are shown off and changes are not saved; the user is offered the system settings instead.
 * onRestart reads the permission again, and the observer on noticeEnabled reloads the switches and
 * the hint only when that state has changed.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.market.databinding.ActivitySettingNoticeBinding
import com.norvinor.market.ui.widget.customView.SwitchView
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

class SettingsNoticeActivity : BaseBindingActivity<ActivitySettingNoticeBinding>() {

    /**
     * 通知权限状态
     */
    private val noticeEnabled = MutableLiveData<Boolean>(false)

    /**
     * 通知开关键
     */
    private val lastNoticeKey = MutableLiveData<String>("")

    private fun openNoticeSettings() {
        DeviceUtil.openNotificationSettings(this)
    }

    /**
     * Called by each switch's callback with the state the switch ended in, not the state the user
     * asked for.
     */
    private fun saveNoticeSwitch(noticeKey: String, isOn: Boolean) {
        // Without permission nothing is stored, whatever isOn is; a confirm/cancel dialog is shown
        // instead.
        if (!(noticeEnabled.value as Boolean)) {
            NormalUtil.showDialog(mBaseActivity, "温馨提示",
                "检测到您没有打开通知权限，是否去打开？",
                "确定", {
                    DeviceUtil.openNotificationSettings(mBaseActivity)
                    // Remembers which switch's key the user was changing when they left for the
                    // system settings.
                    lastNoticeKey.value = noticeKey
                },
                "取消", {}, true, true)
        } else {
            // Uses the same key that onCreate and the observer read with a default of true, so a
            // switch that was never changed shows as on.
            KeyValueManagers.getDefaultManager().putBoolean(noticeKey, isOn)
        }
    }

    /**
     * Sets the switch's starting state, then reports every later toggle through onSwitchChanged
     * after first deciding the switch's final position.
     */
    private fun bindSwitch(
        switchView: SwitchView,
        isOn: Boolean,
        onSwitchChanged: (Boolean) -> Unit
    ) {
        // 初始化开关状态
        switchView.isOpened = isOn
        // 开关监听
        switchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            /**
             * 当开关打开时触发
             */
            override fun toggleToOn(view: SwitchView?) {
                // 检查通知权限
                if (noticeEnabled.value as Boolean) {
                    view?.isOpened = true
                    onSwitchChanged(true)
                } else {
                    // Without permission the switch is forced back off and false is reported, so
                    // saveNoticeSwitch shows the permission dialog rather than saving.
                    view?.isOpened = false
                    onSwitchChanged(false)
                }
            }

            /**
             * 当开关关闭时触发
             */
            override fun toggleToOff(view: SwitchView?) {
                // Turning off is always allowed; with permission false is saved, and without it
                // the same dialog appears.
                view?.isOpened = false
                onSwitchChanged(false)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("通知设置", false)
        // 初始化通知权限状态
        var notifyEnabled = PermissionHelper.isNotificationEnabled(this)
        noticeEnabled.value = notifyEnabled
        // 显示通知权限状态
        if (noticeEnabled.value==true) {
            mBinding.noticeOpenHintView.text = "已打开"
        } else {
            mBinding.noticeOpenHintView.text = "未打开"
        }
        // 通知设置布局按钮点击事件
        mBinding.btnNoticeSetting?.setOnClickListener {
            openNoticeSettings()
        }
        /*开关监听*/
        // 初始化新游发售开关状态
        val cbNewGameIsOn = if (notifyEnabled) KeyValueManagers.getDefaultManager().getBoolean("Notice_NewGame", true) else false
        // With permission off this is false whatever is stored; with permission on and nothing
        // stored it is true.
        bindSwitch(mBinding.cbNewgame, cbNewGameIsOn) { newValue -> saveNoticeSwitch("Notice_NewGame", newValue) }
        // 初始化下载完成开关状态
        val cbDownloadIsOn = if (notifyEnabled) KeyValueManagers.getDefaultManager().getBoolean("Notice_Download", true) else false
        bindSwitch(mBinding.cbDownload, cbDownloadIsOn) { newValue -> saveNoticeSwitch("Notice_Download", newValue) }
        // 初始化解压游戏开关状态
        val cbUnzipIsOn = if (notifyEnabled) KeyValueManagers.getDefaultManager().getBoolean("Notice_Unzip", true) else false
        bindSwitch(mBinding.cbUnzip, cbUnzipIsOn) { newValue -> saveNoticeSwitch("Notice_Unzip", newValue) }
        // 初始化软件升级开关状态
        val cbUpdateIsOn = if (notifyEnabled) KeyValueManagers.getDefaultManager().getBoolean("Notice_Update", true) else false
        bindSwitch(mBinding.cbUpdate, cbUpdateIsOn) { newValue -> saveNoticeSwitch("Notice_Update", newValue) }
        // 初始化消息提示开关状态
        val cbMessageIsOn = if (notifyEnabled) KeyValueManagers.getDefaultManager().getBoolean("Notice_Message", true) else false
        bindSwitch(mBinding.cbMessage, cbMessageIsOn) { newValue -> saveNoticeSwitch("Notice_Message", newValue) }
        // Runs when onRestart assigns a new permission state after the user comes back, for
        // example from the system settings opened by the button or the dialog.
        noticeEnabled.observeForever{
            // The hint text stands for the last state applied to the screen, so an unchanged
            // permission leaves the switches alone, e.g. true while showing "已打开".
            if((it && mBinding.noticeOpenHintView.text == "已打开") || (!it && mBinding.noticeOpenHintView.text == "未打开")) {
                return@observeForever
            }
            // Example: the permission was off (hint "未打开"), the user enables it and returns; every
            // switch now shows its stored value, or on if nothing was stored.
            mBinding.cbNewgame?.isOpened = if (it) KeyValueManagers.getDefaultManager().getBoolean("Notice_NewGame", true) else false
            mBinding.cbDownload?.isOpened = if (it) KeyValueManagers.getDefaultManager().getBoolean("Notice_Download", true) else false
            mBinding.cbUnzip?.isOpened = if (it) KeyValueManagers.getDefaultManager().getBoolean("Notice_Unzip", true) else false
            mBinding.cbUpdate?.isOpened = if (it) KeyValueManagers.getDefaultManager().getBoolean("Notice_Update", true) else false
            mBinding.cbMessage?.isOpened = if (it) KeyValueManagers.getDefaultManager().getBoolean("Notice_Message", true) else false
            if (it) {
                mBinding.noticeOpenHintView.text = "已打开"
            } else {
                mBinding.noticeOpenHintView.text = "未打开"
            }
        }
    }

    /**
     * 当Activity从不可见到可见时触发
     */
    override fun onRestart() {
        super.onRestart()
        // Read again here because the permission can be changed outside the app while this screen
        // is hidden.
        noticeEnabled.value = PermissionHelper.isNotificationEnabled(this)
    }
}
