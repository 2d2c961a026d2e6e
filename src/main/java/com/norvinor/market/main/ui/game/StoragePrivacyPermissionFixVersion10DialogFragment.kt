/*
 * Shows a centered dialog that asks the user whether to migrate game data now or later. The dialog
 * cannot be cancelled. newInstance puts the app name in the arguments Bundle, and onCreate copies
 * it into appTitle. initViews reads appTitle to build the message text. Cancel only dismisses the
 * dialog. Confirm goes through InstallPermissionDialogFragment.checkInstallPermission, whose
 * callback opens GameStoragePrivacyMigrateActivity and then dismisses the dialog.
 */
package com.norvinor.market.main.ui.game

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.gamebox.R
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoragePrivacyPermissionFixVersion10DialogFragment : GravityCenterDialogFragment() {

    companion object{

        private const val ARG_APP_TITLE = "title"

        /**
         * @param appName 应用名称
         */
        fun newInstance(appName: String?): StoragePrivacyPermissionFixVersion10DialogFragment {
            // The name goes into the arguments Bundle because fragment arguments survive
            // re-creation by the system and constructor parameters do not. A null appName is
            // stored as is.
            val args = Bundle()
            args.putString(ARG_APP_TITLE, appName)
            val fragment = StoragePrivacyPermissionFixVersion10DialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var appTitle: String? = null

    override fun getLayoutId(): Int {
        return R.layout.game_fragment_storage_privacy_permission_fix_version_10_dialog
    }

    override fun initViews(view: View) {
        val titleView = view.findViewById<TextView>(R.id.titleView)
        val messageView = view.findViewById<TextView>(R.id.messageView)
        val cancelView = view.findViewById<TextView>(R.id.cancelView)
        val confirmView = view.findViewById<TextView>(R.id.confirmView)
        // If any of the four views is missing from the layout, this returns early and no labels or
        // click listeners are set.
        if (titleView == null || messageView == null || cancelView == null || confirmView == null){
            return
        }
        titleView.text = "数据迁移提醒"
        // A null or blank appTitle, such as "" or "  ", selects the generic sentence. Any other
        // title is quoted inside the message.
        messageView.text = "由于Android11安全策略修改，" +
                (if (appTitle.isNullOrBlank()){ "您下载的部分游戏需要先完成数据迁移操作后，" }else{
                    "您下载的这款游戏\"${appTitle ?: ""}\"需要完成数据迁移操作后，"}
                )+
                "方可正常启动。\n是否立即迁移游戏数据？"
        cancelView.text = "暂不迁移"
        confirmView.text = "立即迁移"
        cancelView.setOnClickListener {
            onCancelClick(it)
        }
        confirmView.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View){
        // The coroutine runs on the main thread within the fragment's lifecycle scope. If context
        // is null because the fragment is detached, nothing happens.
        lifecycleScope.launch(Dispatchers.Main){
            context?.let {
                // Request the install permission first, then open the migration page
                InstallPermissionDialogFragment.checkInstallPermission(it, 1, ""){
                    GameStoragePrivacyMigrateActivity.startActivity(it)
                    dismiss()
                }
            }
        }
    }

    /**
     * With canDismissOnTouchOutside also false, the dialog cannot be closed by cancelling or by
     * tapping outside, so the two buttons are the only way out.
     */
    override fun canCancel(): Boolean = false

    override fun canDismissOnTouchOutside(): Boolean = false

    override fun getHorizontalPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_15)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, appTitle stays null, and the message treats that like a
        // blank title.
        this.appTitle = arguments?.getString(ARG_APP_TITLE)
    }

}
