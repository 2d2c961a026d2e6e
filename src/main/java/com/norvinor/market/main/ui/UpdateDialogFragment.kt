/*
 * Shows a centered update prompt for an AppModel, with its version name, update notes and a
 * download button wired through DownloadHandleHelper. Callers build it with newInstance, which
 * packs the model and the force flag into arguments, and onCreate reads them back before initViews
 * uses them. A forced update blocks back-button and outside-touch dismissal and hides the ignore
 * and close controls. An optional update lets the user skip this version code or simply close the
 * prompt.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.activities.AppSettings
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.helper.DownloadHandleHelper

class UpdateDialogFragment: GravityCenterDialogFragment() {

    companion object {
        fun newInstance(appModel: AppModel, isForce: Boolean): UpdateDialogFragment {
            val dialogFragment = UpdateDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("app", appModel)
            bundle.putBoolean("isForce", isForce)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    private var appModel: AppModel? = null
    private var isForce: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when arguments or the "app" entry is missing; initViews checks for that case before
        // using the model.
        appModel = arguments?.getSerializable("app") as AppModel?
        isForce = arguments?.getBoolean("isForce", false)!!
    }

    override fun getHorizontalPadding(): Int = getResources().getDimensionPixelSize(R.dimen.dp_30)
    /**
     * Both dismissal paths follow isForce, so a forced prompt offers no back or outside-touch way
     * out.
     */
    override fun canDismissOnTouchOutside(): Boolean = !isForce
    override fun canCancel(): Boolean = !isForce
    override fun getLayoutId(): Int = R.layout.dialog_update

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        val appModel = this.appModel
        // Without a model there is nothing to show, so it toasts and closes before touching any
        // view.
        if (appModel == null) {
            NormalUtil.showToast(context, "应用信息获取失败")
            dismiss()
            return
        }

        view.findViewById<TextView>(R.id.tv_version_name).text = "V" + appModel.versionName
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvContent.text = appModel.updateContent

        val downloadButton = view.findViewById<ProgressBar>(R.id.downloadButton)
        DownloadHandleHelper.attachDownloadButton(downloadButton, appModel)

        if (isForce) {
            view.findViewById<View>(R.id.tv_ignore).visibility = View.GONE
            view.findViewById<View>(R.id.closeView).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.tv_ignore).visibility = View.VISIBLE
            view.findViewById<View>(R.id.tv_ignore).setOnClickListener {
                // Stores this versionCode through AppSettings.setIgnoreUpdateMarket before
                // closing; the close button below dismisses without storing anything.
                AppSettings.setIgnoreUpdateMarket(appModel.versionCode)
                dismiss()
            }

            view.findViewById<View>(R.id.closeView).visibility = View.VISIBLE
            view.findViewById<View>(R.id.closeView).setOnClickListener {
                dismiss()
            }
        }
    }
}
