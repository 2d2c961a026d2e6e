/*
 * Shows a centred dialog for one home-page notice passed in as a serialized argument, and records
 * in AppSettings that the notice was shown. create() has to be used to build it, because onCreate
 * reads the "notice_data" argument and casts it with no fallback. initViews then fills in the
 * title, the content and the action label, and wires up two buttons. The action button opens the
 * notice's jump URL in WebActivity when there is one, and the ignore button stores the notice id
 * as ignored; both buttons close the dialog.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.HomeNoticeEntity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.StringUtil
import app.activities.AppSettings

class NoticeDialogFragment : GravityCenterDialogFragment() {

    /**
     * Assigned in onCreate; reading it before then throws, because it is lateinit.
     */
    private lateinit var noticeData: HomeNoticeEntity

    companion object Factory {
        fun create(noticeData: HomeNoticeEntity): NoticeDialogFragment {
            return NoticeDialogFragment().apply {
                this.arguments = Bundle().apply {
                    // This key must match the one onCreate reads back.
                    putSerializable("notice_data", noticeData)
                }
            }
        }
    }

    private fun onIgnoreClick(fragment: NoticeDialogFragment, view: View) {
        // Saves this notice id as ignored before the dialog closes.
        AppSettings.setIgnoreNoticeId(fragment.noticeData.noticeId)
        fragment.dismiss()
    }

    private fun onOperationClick(fragment: NoticeDialogFragment, context: Context, view: View) {
        // A null or empty jumpUrl leaves nothing to open, so the button only closes the dialog.
        if (!StringUtil.isNullOrEmpty(fragment.noticeData.jumpUrl)) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("extra_title", fragment.noticeData.title)
            intent.putExtra("extra_url", fragment.noticeData.jumpUrl)
            context.startActivity(intent)
            fragment.dismiss()
        } else {
            fragment.dismiss()
        }
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun canDismissOnTouchOutside(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is to a non-null type, so missing arguments or a missing "notice_data" entry
        // throw here.
        noticeData = arguments?.getSerializable("notice_data") as HomeNoticeEntity
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_notice
    }

    override fun getHorizontalPadding(): Int {
        return this.resources.getDimensionPixelSize(R.dimen.dp_30)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        val context = view.context

        // title
        val titleView = view.findViewById<TextView>(R.id.tv_title)
        titleView.text = noticeData.title

        // tip
        val contentView = view.findViewById<TextView>(R.id.tv_content)
        contentView.text = noticeData.content

        // 按钮名称
        var operationName = noticeData.buttonText
        // When buttonText is empty, the label depends on the link: with a jumpUrl present the
        // button reads "查看详情", and without one it reads "朕知道了".
        if (TextUtils.isEmpty(operationName)) {
            operationName = if (StringUtil.isNullOrEmpty(noticeData.jumpUrl)) {
                "朕知道了"
            } else {
                "查看详情"
            }
        }
        val operationView = view.findViewById<ProgressBar>(R.id.operation)
        operationView.setText(operationName)
        operationView.setOnClickListener { onOperationClick(this, context, it) }

        val ignoreView = view.findViewById<View>(R.id.tv_ignore)
        ignoreView.visibility = View.VISIBLE
        view.findViewById<View>(R.id.tv_ignore).setOnClickListener { onIgnoreClick(this, it) }

        // Runs each time the views are built; only notices that are not forced add one to the
        // stored alert count.
        AppSettings.setNoticeAlertId(noticeData.noticeId)
        if (!noticeData.isForce) {
            AppSettings.setNoticeAlertNum(AppSettings.getNoticeAlertNum() + 1)
        }
    }
}
