/*
 * Shows a list of permission rows under a bold "权限设置" header. Tapping a row runs the item's
 * grantedChecker. A missing permission is requested; a granted one opens the matching system
 * settings screen. The tapped adapter position is kept in pendingPosition, and each result
 * callback, plus the in-app clipboard toggle, calls refreshState to rebind only that row. The
 * whole list comes from the view model's permissionList LiveData and is reloaded on every
 * onResume, so changes made in system screens appear when the user comes back.
 */
package com.norvinor.market.handheld.ui.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.core.utils.storage.PermissionHelper.PermissionEnum
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldFragmentPermissionSettingBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.adapter.PermissionSettingsAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.main.ui.permission.PermissionManagerViewModel
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 默认权限设置fragment
 */
class PermissionSettingFragment :
    BaseHandheldFragment<PermissionManagerViewModel, HandheldFragmentPermissionSettingBinding>() {

    companion object Factory {
        fun create(): PermissionSettingFragment {
            return PermissionSettingFragment()
        }
    }

    /**
     * Built on first access, so the header TextView is created with the fragment's current
     * context. The header counts as an adapter position, which is why the click handler adds
     * headerLayoutCount to the data position.
     */
    private val settingsAdapter by lazy {
        PermissionSettingsAdapter().apply {
            setHeaderView(TextView(context).apply {
                setPadding(
                    getDimensionOffset(R.dimen.dp_30_handheld),
                    getDimensionOffset(R.dimen.dp_20_handheld),
                    getDimensionOffset(R.dimen.dp_30_handheld),
                    getDimensionOffset(R.dimen.dp_5_handheld)
                )
                text = "权限设置"
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(getColorCompat(R.color.color_on_surface_handheld))
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimensionFloat(R.dimen.sp_14_handheld)
                )
            })
            setOnItemClickListener { _, _, position ->
                val context = context ?: return@setOnItemClickListener
                val item = getItem(position) ?: return@setOnItemClickListener
                // getItem takes a data index, but notifyItemChanged needs an adapter index. With
                // one header, data item 0 is adapter position 1, so pendingPosition becomes 1.
                pendingPosition = position + headerLayoutCount
                // A granted item goes to its settings screen, where the user can change it. A
                // missing one goes to the request flow.
                val granted = item.grantedChecker.invoke(context)
                if (granted) {
                    openSettingsFor(item)
                } else {
                    requestPermission(item)
                }
            }
        }
    }

    /**
     * -1 means no row is waiting for a refresh.
     */
    private var pendingPosition: Int = -1

    /**
     * Rebinds only the last tapped row, then clears the marker. A later callback with no new tap
     * therefore does nothing.
     */
    private fun refreshState() {
        if (pendingPosition != -1) {
            settingsAdapter.notifyItemChanged(pendingPosition)
            pendingPosition = -1
        }
    }

    private fun requestPermission(pe: PermissionEnum) {
        grantPermission(pe)
    }

    /**
     * Returns without action when the fragment has no activity. On OS versions below the checks,
     * the install-source and battery rows do nothing, and pendingPosition stays set until the next
     * refresh.
     */
    private fun grantPermission(permissionEnum: PermissionEnum) {
        val activity = activity ?: return
        when (permissionEnum) {
            // 1. 未知应用安装：需要用特定的处理方式
            PermissionEnum.ACTION_MANAGE_UNKNOWN_APP_SOURCES -> {
                if (isOsVersionAtLeast(Build.VERSION_CODES.O)) {
                    PermissionHelper.requestInstallPackagesPermission(activity, manageSourcesLauncher)
                }
            }

            // 2. 存储权限：调用系统请求弹窗
            PermissionEnum.WRITE_EXTERNAL_STORAGE,
            PermissionEnum.READ_EXTERNAL_STORAGE -> {
                PermissionHelper.requestStoragePermissions(activity, storagePermissionLauncher)
            }

            // 3. 读取手机状态：调用系统请求弹窗
            PermissionEnum.READ_PHONE_STATE -> {
                // Asks only for the single permission string carried by this enum entry.
                PermissionHelper.requestPermissions(activity, phonePermissionLauncher, arrayOf(permissionEnum.permission))
            }

            // No result launcher is used here, so the row updates through the list reload in
            // onResume, not through refreshState.
            PermissionEnum.ACTION_APP_NOTIFICATION_SETTINGS -> {
                DeviceUtil.openNotificationSettings(activity)
            }

            // 4. 忽略电池优化
            PermissionEnum.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS -> {
                if (isOsVersionAtLeast(Build.VERSION_CODES.M)) {
                    PermissionHelper.requestIgnoreBatteryOptimizations(activity, batterySettingsLauncher)
                }
            }

            // Nothing is opened outside the app, so the row is rebound right away.
            PermissionEnum.ACTION_CLIP_SETTINGS -> {
                PermissionHelper.setClipboardAccessEnabled(true)
                refreshState()
            }

            else -> {

            }
        }

    }


    /**
     * Launchers are field initializers, so they are registered while the fragment is constructed,
     * before it starts. The Activity Result API requires that order.
     */
    private val manageSourcesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onManageSourcesResult(result)
    }

    private fun onManageSourcesResult(result: ActivityResult) {
        refreshState()
    }

    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onStoragePermissionResult(permissions)
    }

    private fun onStoragePermissionResult(permissions: Map<String, Boolean>) {
        refreshState()
    }

    private val phonePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPhonePermissionResult(permissions)
    }

    private fun onPhonePermissionResult(permissions: Map<String, Boolean>) {
        refreshState()
    }


    /**
     * Shared by the battery request path and the battery settings path. Both end in
     * onSettingsResult.
     */
    private var batterySettingsLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onSettingsResult(result)
        }

    private fun onSettingsResult(result: ActivityResult) {
        refreshState()
        // The toast appears only on RESULT_OK. The row is refreshed whatever the result code.
        if (result.resultCode == Activity.RESULT_OK) {
            NormalUtil.showToast(
                context,
                "设置成功,实际效果以系统为准!"
            )
        }
    }

    //打开权限设置界面
    private fun openSettingsFor(pe: PermissionEnum) {
        openSystemSettings(pe)
    }

    /**
     * Counterpart of grantPermission for rows that are already granted. It also does nothing when
     * no activity is attached.
     */
    private fun openSystemSettings(permissionEnum: PermissionEnum) {
        val activity = activity ?: return
        when (permissionEnum) {
            // 1. 未知应用安装：跳转到系统设置
            PermissionEnum.ACTION_MANAGE_UNKNOWN_APP_SOURCES -> {
                if (isOsVersionAtLeast(Build.VERSION_CODES.O)) {
                    // The "package:" URI makes the system open the install-source page for this
                    // app only.
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context?.packageName))
                    startActivity(intent)
                }
            }

            // 2. 存储与手机状态权限：跳转到应用详情设置
            PermissionEnum.WRITE_EXTERNAL_STORAGE,
            PermissionEnum.READ_EXTERNAL_STORAGE,
            PermissionEnum.READ_PHONE_STATE -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Opens this app's details page, where storage and phone-state permissions can be
                // changed.
                intent.data = Uri.fromParts("package", context?.packageName, null)
                startActivity(intent)
            }

            PermissionEnum.ACTION_APP_NOTIFICATION_SETTINGS -> {
                DeviceUtil.openNotificationSettings(activity)
            }

            // 3. 忽略电池优化
            PermissionEnum.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS -> {
                if (isOsVersionAtLeast(Build.VERSION_CODES.M)) {
                    PermissionHelper.openBatteryOptimizationSettings(activity, batterySettingsLauncher)
                }
            }

            PermissionEnum.ACTION_CLIP_SETTINGS -> {
                // Opposite of the grant branch: a granted clipboard row is switched off in-app and
                // rebound at once.
                PermissionHelper.setClipboardAccessEnabled(false)
                refreshState()
            }

            else -> {

            }
        }
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(mBinding.rv) {
            // When focus reaches the left edge of the list, it goes back to the current tab in
            // SettingsActivity. The listener returns true, so every edge key event in any
            // direction is consumed.
            setOnInBorderKeyEventListener { direction, focused ->
                if (direction == View.FOCUS_LEFT) {
                    if (activity is SettingsActivity) {
                        (activity as SettingsActivity).focusCurrentTab()
                    }
                }
                true
            }
            layoutManager = TvLinearLayoutManager(context)
            setupOffsetDecoration {
                setMainEndEdgeSpaceRes(R.dimen.dp_50_handheld)
            }
            adapter = settingsAdapter
        }
    }

    override fun getFallbackFocusView(): View {
        return mBinding.rv
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> {
        return settingsAdapter
    }

    override fun initDataObserver() {
        val vm = viewModel ?: return
        // Observed with the fragment as lifecycle owner. setNewData replaces the whole list, so
        // every row is rebound on each emission.
        vm.permissionList?.observe(this) { data ->
            settingsAdapter.setNewData(data)
        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so permissions changed in system settings screens appear on
        // return.
        viewModel?.loadPermissionData()
    }

    override fun initData() {

    }
}
