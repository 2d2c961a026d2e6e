/*
 * Shows a list of permission and system-setting entries and lets the user act on each one. The
 * view model builds the entry list and posts it to permissionList, which the activity observes to
 * fill the adapter; onResume reloads it, so the list refreshes on return from system screens. A
 * tap stores its row in pendingPosition, then asks the entry's grantedChecker: granted entries go
 * to openPermissionSettings, others to requestPermission. Each result launcher redraws the
 * affected rows and resets pendingPosition to -1.
 */
package com.norvinor.market.main.ui.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeTheme10Binding
import com.norvinor.market.main.adapter.PermissionCenterAdapter
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.titlebar.TitleBarHelper

class PermissionCenterActivity : BaseActivity<PermissionManagerViewModel, AbcLayoutTitleListWithSwipeTheme10Binding>() {

    /**
     * Created in initView; nullable, so any callback that runs before then does nothing through ?.
     */
    private var adapter: PermissionCenterAdapter? = null
    /**
     * Row of the last tapped entry, or -1 when none is pending; set by the click listener and read
     * by the two StartActivityForResult callbacks.
     */
    private var pendingPosition: Int = -1

    // 处理设置页面的返回
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // The result code is not read here; the row is only redrawn after the
                // install-unknown-apps request screen closes.
                adapter?.notifyItemChanged(pendingPosition)
            } catch (e: Exception) {
                // Errors from the notify are printed and swallowed, so the next line still clears
                // pendingPosition.
                e.printStackTrace()
            }
            pendingPosition = -1
        }

    /**
     * Ignores both the result map and pendingPosition: it walks the storage permission list and
     * redraws the rows of the read and write enums, found by indexOf in adapter.data.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            PermissionHelper.getStoragePermissions().forEach {
                // Strings other than these two are skipped; if the list holds both, both rows are
                // redrawn, since one storage request covers both entries.
                if (it == PermissionHelper.PermissionEnum.WRITE_EXTERNAL_STORAGE.permission || it == PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE.permission) {
                    try {
                        adapter?.let { adapter ->
                            adapter.notifyItemChanged(
                                adapter.data.indexOf(
                                    if (it == PermissionHelper.PermissionEnum.WRITE_EXTERNAL_STORAGE.permission) PermissionHelper.PermissionEnum.WRITE_EXTERNAL_STORAGE else PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            pendingPosition = -1
        }

    /**
     * Redraws only the READ_PHONE_STATE row, located by indexOf.
     */
    private val phoneStatePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            try {
                adapter?.let { adapter ->
                    adapter.notifyItemChanged(adapter.data.indexOf(PermissionHelper.PermissionEnum.READ_PHONE_STATE))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            pendingPosition = -1
        }

    override fun initView(savedInstanceState: Bundle?) {
        TitleBarHelper(this).updateTitle("权限设置", false)
        mBinding.settingLine.visibility = View.VISIBLE
        mBinding.recyclerView.setVerticalLayout()
        adapter = PermissionCenterAdapter()
        adapter?.bindToRecyclerView(mBinding.recyclerView)
        // pendingPosition is stored before dispatch, so the result callbacks know which row to
        // refresh.
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.data?.getOrNull(position) ?: return@setOnItemClickListener
            pendingPosition = position
            // The checker gets this activity as its context; a granted entry opens its settings
            // screen or, for the clipboard, turns the flag off.
            if (item.grantedChecker.invoke(this)) {
                openPermissionSettings(item)
            } else {
                requestPermission(item)
            }
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Each posted list replaces the adapter data, so the indexOf lookups in the callbacks
        // follow the latest list.
        mViewModel.permissionList.observe(this) { list ->
            adapter?.setNewData(list)
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return adapter
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so rows opened with plain startActivity and no result callback,
        // such as notification or app-details screens, refresh on return.
        mViewModel.loadPermissionData()
    }

    /**
     * Shared by the request and settings paths for battery optimization.
     */
    private var batteryOptimizationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        try {
            adapter?.notifyItemChanged(pendingPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pendingPosition = -1
        // Any other result, such as a cancel, shows no toast; the row is redrawn either way.
        if (result.resultCode == RESULT_OK) {
            NormalUtil.showToast(this@PermissionCenterActivity, "设置成功,实际效果以系统为准!")
        }
    }

    /**
     * 权限申请
     * 根据不同的权限类型触发相应的权限请求，或者跳转到设置界面。
     *
     * @param permissionEnum 要申请的权限类型
     */
    private fun requestPermission(permissionEnum: PermissionHelper.PermissionEnum) {
        // 处理安装未知应用权限的情况
        if (isOsVersionAtLeast(26) && permissionEnum == PermissionHelper.PermissionEnum.ACTION_MANAGE_UNKNOWN_APP_SOURCES) {
            // The raw 26 matches Build.VERSION_CODES.O; on older systems this entry falls through
            // every branch and nothing happens.
            PermissionHelper.requestInstallPackagesPermission(this, settingsLauncher)
        }
        // 处理存储权限的情况
        else if (permissionEnum == PermissionHelper.PermissionEnum.WRITE_EXTERNAL_STORAGE || permissionEnum == PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE) {
            // Either storage entry requests the whole storage set.
            PermissionHelper.requestStoragePermissions(this, storagePermissionLauncher)
        }
        // 处理读取手机状态权限的情况
        else if (permissionEnum == PermissionHelper.PermissionEnum.READ_PHONE_STATE) {
            // Only this one permission string is requested.
            PermissionHelper.requestPermissions(
                this,
                phoneStatePermissionLauncher,
                arrayOf(permissionEnum.permission)
            )
        }
        // 处理应用通知设置的情况
        else if (permissionEnum == PermissionHelper.PermissionEnum.ACTION_APP_NOTIFICATION_SETTINGS) {
            // No launcher is used; the row updates through the onResume reload.
            DeviceUtil.openNotificationSettings(this)
        }
        // 处理电池优化设置的情况（仅适用于 Android 6.0 及以上）
        else if (isOsVersionAtLeast(Build.VERSION_CODES.M) && permissionEnum == PermissionHelper.PermissionEnum.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS) {
            PermissionHelper.requestIgnoreBatteryOptimizations(this, batteryOptimizationLauncher)
        }
        // 处理剪贴板设置的情况
        else if (permissionEnum == PermissionHelper.PermissionEnum.ACTION_CLIP_SETTINGS) {
            // The clipboard entry is an in-app flag rather than a system permission: an ungranted
            // tap turns it on and redraws the row at once.
            PermissionHelper.setClipboardAccessEnabled(true)
            // 更新视图以反映剪贴板设置的变化
            adapter?.let { adapter ->
                try {
                    adapter.notifyItemChanged(adapter.data.indexOf(permissionEnum))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 打开权限设置界面
     * 根据不同的权限类型跳转到相应的系统设置界面。
     *
     * @param permissionEnum 要申请的权限类型
     */
    private fun openPermissionSettings(permissionEnum: PermissionHelper.PermissionEnum) {
        // 处理安装未知应用权限的情况（仅适用于 Android 8.0 及以上）
        if (isOsVersionAtLeast(26) &&
            permissionEnum == PermissionHelper.PermissionEnum.ACTION_MANAGE_UNKNOWN_APP_SOURCES
        ) {
            // Built from this app's package, so the screen opens for this app only.
            val packageUri = Uri.parse("package:${packageName}")
            val useless = Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                packageUri
            )
            // Plain startActivity, so settingsLauncher never fires here; the refresh comes from
            // onResume.
            startActivity(useless)
        }
        // 处理存储权限或读取手机状态权限的情况
        else if (permissionEnum == PermissionHelper.PermissionEnum.WRITE_EXTERNAL_STORAGE || permissionEnum == PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE
            || permissionEnum == PermissionHelper.PermissionEnum.READ_PHONE_STATE
        ) {
            // Storage and phone-state entries share the app details screen, where the user can
            // change runtime permissions.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", getPackageName(), null)
            intent.setData(uri)
            startActivity(intent)
        }
        // 处理应用通知设置的情况
        else if (permissionEnum == PermissionHelper.PermissionEnum.ACTION_APP_NOTIFICATION_SETTINGS) {
            DeviceUtil.openNotificationSettings(this)
        }
        // 处理电池优化设置的情况（仅适用于 Android 6.0 及以上）
        else if (isOsVersionAtLeast(Build.VERSION_CODES.M) && permissionEnum == PermissionHelper.PermissionEnum.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS) {
            // Uses the same launcher as the request path, so the row redraw and the success toast
            // behave alike.
            PermissionHelper.openBatteryOptimizationSettings(this, batteryOptimizationLauncher)
        }
        // 处理剪贴板设置的情况
        else if (permissionEnum == PermissionHelper.PermissionEnum.ACTION_CLIP_SETTINGS) {
            // A granted clipboard tap turns the flag off, so repeated taps toggle it.
            PermissionHelper.setClipboardAccessEnabled(false)
            // 更新视图以反映剪贴板设置的变化
            adapter?.let { adapter ->
                try {
                    adapter.notifyItemChanged(adapter.data.indexOf(permissionEnum))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, PermissionCenterActivity::class.java)
            context.startActivity(intent)
        }
    }
}
