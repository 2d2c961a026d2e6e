/*
 * Shows a centered handheld popup listing the permissions an install needs (storage, package
 * install and, optionally, data-folder access) and lets the user grant each one by tapping its
 * row. Each row's state lives in a shared InstallPermission list that the adapter draws.
 * refreshPermissionState() rechecks every entry, redraws only the rows that changed, and dismisses
 * the popup once all are granted. It runs after onCreate, after a runtime grant, after returning
 * from the data-access screen and on resume. On dismiss the callback fires only if the last
 * refresh found every row granted; show() builds and displays the popup.
 */
package com.norvinor.market.handheld.ui.dialog

import androidx.fragment.app.FragmentActivity
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldDialogInstallPermissionBinding
import com.norvinor.market.databinding.HandheldItemInstallPermissionBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

/**
 * needDataPermission adds a third row for data-folder access; onPermissionGranted is invoked from
 * onDismiss only.
 */
@SuppressLint("ViewConstructor")
class HandheldInstallPermissionDialog(
    context: Context,
    private val needDataPermission: Boolean,
    private var onPermissionGranted: (() -> Unit)?
) : BaseHandheldCenterPopupView(context), OnPermissionCallback {

    /**
     * Kept between refreshes so that onDismiss() can decide whether to call onPermissionGranted.
     */
    private var allGranted = false

    /**
     * Bound lazily to popupImplView; onCreate is the first place it is read.
     */
    private val binding by lazy { HandheldDialogInstallPermissionBinding.bind(popupImplView) }

    private val permissionAdapter by lazy { InstallPermissionAdapter() }

    /**
     * Built once on first use, and the adapter is given this list in onCreate, so the adapter
     * shows these same InstallPermission objects; the isGranted values written in
     * refreshPermissionState() are what convert() reads.
     */
    private val permissionList by lazy {
        arrayListOf(
            InstallPermission(
                getStringSafe(R.string.permission_storage_title),
                getStringSafe(R.string.permission_storage_desc),
                Permission.Group.STORAGE.asList(),
                false
            ),
            InstallPermission(
                getStringSafe(R.string.permission_install_title),
                getStringSafe(R.string.permission_install_desc),
                listOf(Permission.REQUEST_INSTALL_PACKAGES),
                false
            )
        ).apply {
            // Only when needDataPermission is true is a third entry added, at index 2 with null
            // permissions; refresh treats the null list as the data-folder row, and
            // doApplyPermission relies on its position.
            if (needDataPermission) {
                add(
                    InstallPermission(
                        getStringSafe(R.string.permission_data_file_title),
                        getStringSafe(R.string.permission_data_file_desc),
                        null,
                        false
                    )
                )
            }
        }
    }


    /**
     * Rather than use the granted list passed in, the whole list is rechecked.
     */
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        refreshPermissionState()
    }

    /**
     * Annotated for ON_RESUME so that coming back from a settings screen, such as the one opened
     * in onDenied, rechecks every row.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        refreshPermissionState()
    }

    private fun hasDataPermission(): Boolean {
        return PermissionHelper.hasFolderAccess(context, "data")
    }

    private fun refreshPermissionState() {
        // Skips work until onCreate has handed the list to the adapter, so no row is notified or
        // dismiss triggered before the views exist.
        if (permissionAdapter.data.isEmpty()) {
            return
        }
        // This local shadows the field and is copied to it only after every row has been checked.
        var allGranted = true
        permissionList.forEachIndexed { index, item ->
            val permissions = item.permissions
            // Items without runtime permissions stand for the data folder access
            val isGranted =
                if (permissions.isNullOrEmpty()) hasDataPermission() else XXPermissions.isGranted(
                    context,
                    permissions
                )
            // Only changed rows are redrawn. For example, storage going false to true while
            // install stays false gives notifyItemChanged(0) only; allGranted ends false and the
            // popup stays.
            if (isGranted != item.isGranted) {
                item.isGranted = isGranted
                permissionAdapter.notifyItemChanged(index)
            }
            if (!isGranted) {
                allGranted = false
            }
        }
        this.allGranted = allGranted
        // isDismiss keeps a refresh from calling dismiss() again when the popup is already
        // dismissed.
        if (allGranted && !isDismiss) {
            dismiss()
        }
    }


    private fun doApplyPermission(itemPosition: Int, item: InstallPermission) {
        // Requests need a FragmentActivity host; under any other host a tap does nothing.
        val activity = activity as? FragmentActivity
        if (activity == null) {
            return
        }
        // Index 2 is the data-folder row, which exists only when needDataPermission is true; rows
        // 0 and 1 go through XXPermissions with this dialog as the callback.
        if (itemPosition != 2) {
            XXPermissions.with(activity)
                .permission(item.permissions)
                .request(this)
        } else {
            // If no intent is created, nothing is launched. The result is passed to
            // onDataAccessResult before the refresh, so the recheck sees its outcome.
            InstallPermissionDialogFragment.createDataAccessIntent()?.let { intent ->
                ActivityMessenger.startActivityForResult(activity, intent) { resultCode, data ->
                    InstallPermissionDialogFragment.onDataAccessResult(activity, resultCode, data)
                    refreshPermissionState()
                }
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        // When the user has chosen not to be asked again, the permission settings page is opened
        // instead; the ON_RESUME refresh picks up any change made there.
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(context, permissions)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.handheld_dialog_install_permission
    }

    /**
     * Listeners and adapter are set before setNewData, then a first refresh fills in real states;
     * if everything is already granted, the popup dismisses right away.
     */
    override fun onCreate() {
        super.onCreate()
        binding.run {
            rv.layoutManager = TvLinearLayoutManager(rv.context)
            rv.setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
            }
            // Only taps on unauthorizedView request a permission, and convert hides that view on
            // granted rows, so they cannot be requested again.
            permissionAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.unauthorizedView) {
                    permissionAdapter.getItem(position)?.let { item ->
                        doApplyPermission(position, item)
                    }
                }
            }
            rv.adapter = permissionAdapter
            dismissButton.setOnClickListener {
                // A manual close still runs onDismiss, which uses the allGranted from the last
                // refresh.
                dismiss()
            }
            permissionAdapter.setNewData(permissionList)
            refreshPermissionState()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Closing before every row is granted leaves the callback uncalled.
        if(allGranted){
            onPermissionGranted?.invoke()
        }
    }

    /**
     * A null permissions list marks the data-folder row; isGranted starts false and is changed
     * only by refreshPermissionState().
     */
    data class InstallPermission(
        val title: String,
        val desc: String,
        val permissions: List<String>?,
        var isGranted: Boolean
    )

    /**
     * 权限列表适配器
     */
    inner class InstallPermissionAdapter(data: MutableList<InstallPermission>? = null) :
        BaseHandheldBindingAdapter<InstallPermission, HandheldItemInstallPermissionBinding>(data) {
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemInstallPermissionBinding>,
            item: InstallPermission?
        ) {
            item ?: return
            // Registers the child click so setOnItemChildClickListener receives taps on
            // unauthorizedView.
            holder.addOnClickListener(R.id.unauthorizedView)
            holder.binding.run {
                titleTv.setText(item.title)
                descTv.setText(item.desc)
                // Exactly one of the two views is shown per row, matching isGranted.
                if (item.isGranted) {
                    unauthorizedView.setGone()
                    authorizedView.setVisible()
                } else {
                    unauthorizedView.setVisible()
                    authorizedView.setGone()
                }
            }
        }
    }

    /**
     * show() sets isDestroyOnDismiss(true), so each call creates a new dialog; customConfig runs
     * after the defaults and can override them.
     */
    companion object InstallPermissionFactory {

        fun show(
            context: Context,
            isNeedDataPermission: Boolean,
            customConfig: ((XPopup.Builder) -> Unit)? = null,
            onPermissionGranted: (() -> Unit)? = null
        ): BasePopupView {
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .apply {
                    if (customConfig != null) {
                        customConfig(this)
                    }
                }
                .asCustom(HandheldInstallPermissionDialog(context, isNeedDataPermission, onPermissionGranted))
                .show()
        }
    }
}
