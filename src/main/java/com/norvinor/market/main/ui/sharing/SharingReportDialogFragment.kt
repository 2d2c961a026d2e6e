/*
 * Lets the user enter a reason and report a shared resource. newInstance stores the SharingEntity
 * in the arguments, and onCreate reads it back. The confirm button checks the reason before
 * submitReport shows a loading dialog and sends the request with a ReportCallback that holds this
 * fragment. That callback closes the loading dialog, and on a zero response code it closes this
 * dialog too.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.main.entity.SharingEntity
import com.norvinor.market.util.android.NormalUtil
import api.DeleteApi
import net2.HttpRequestFactory

class SharingReportDialogFragment : GravityCenterDialogFragment() {

    /**
     * Null when the fragment was created without the "entity" argument; the confirm button then
     * does nothing.
     */
    private var entity: SharingEntity? = null

    override fun getLayoutId(): Int {
        return R.layout.sharing_dialog_report
    }

    override fun getHorizontalPadding(): Int {
        return this.resources.getDimensionPixelSize(R.dimen.dp_15)
    }

    val isFullscreen: Boolean
        get() = false

    val hasCloseButton: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same key that newInstance writes, so the two keys have to stay the same.
        entity = arguments?.getSerializable("entity") as SharingEntity?
    }

    override fun initViews(view: View) {
        val explainEditView = view.findViewById<EditText>(R.id.explainEditView) ?: return
        val cancelView = view.findViewById<ProgressBar>(R.id.cancelView)
        cancelView?.setOnClickListener { v -> onCancelClick(this@SharingReportDialogFragment, v) }
        val ensureView = view.findViewById<ProgressBar>(R.id.ensureView)
        ensureView?.setOnClickListener { v -> onEnsureClick(this@SharingReportDialogFragment, explainEditView, view, v) }
    }

    private fun submitReport(context: Context, sharingEntity: SharingEntity, explain: String) {
        LoadingDialog.showLoading(context, "提交举报请求...")
        // The request is built from the entity's id and the reason text. The callback receives
        // this fragment so it can close the dialog on success.
        HttpRequestFactory.createPostRequest(DeleteApi.URL, context).E("Act", "ReportUp")
            .D("UpId", sharingEntity.id)
            .E("vContent", explain)
            .d(ReportCallback(context, this))
    }

    companion object ReportDialogFactory {
        fun newInstance(sharingEntity: SharingEntity): SharingReportDialogFragment {
            val instance = SharingReportDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("entity", sharingEntity)
            instance.arguments = bundle
            return instance
        }

        /**
         * Cancel only closes the dialog; no request is sent.
         */
        private fun onCancelClick(fragment: SharingReportDialogFragment, v: View) {
            fragment.dismiss()
        }

        private fun onEnsureClick(
            fragment: SharingReportDialogFragment,
            explainEditView: EditText,
            view: View,
            v: View
        ) {
            val target = fragment.entity ?: return
            val text = explainEditView.text
            // An empty reason stops here with a prompt toast, and no request is sent.
            if (text == null || text.isEmpty()) {
                NormalUtil.showToast(view.context, "请输入举报理由")
                return
            }
            val context = v.context
            fragment.submitReport(context, target, text.toString())
        }
    }
}
