/*
 * Shows a paged, swipe-refresh list of shared cloud archives for one app and lets the user open an
 * archive or import it. The app model arrives through the arguments bundle written by newInstance
 * and read in initView. loadPage posts a request whose ArchiveListCallback updates currentPage and
 * archiveAdapter through the internal members. The first page is requested from onFirstLoad, or,
 * when the user is logged out, deferred through pendingFirstPage until a later onResume after
 * login. An import runs the CloudArchiveUtil check, then a download dialog, then an import warning
 * on the UI thread.
 */
package com.norvinor.market.main.ui.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import api.ApiEndpoints
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CloudArchiveEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.adapter.AppDetailTabCloudArchiveAdapter
import com.norvinor.market.util.CloudArchiveUtil
import com.norvinor.market.util.android.NormalUtil
import net2.HttpRequestFactory
import app.activities.AppSettings
import app.device.BuildInfo
import com.norvinor.market.util.LoginUtil

class AppDetailTabCloudArchiveFragment : BaseBindingBehaviorFragment<AbcLayoutListWithSwipeBinding>() {

    private var appModel: AppModel? = null

    /**
     * Set by the callback from the server's pageIndex, so load-more asks for the page after the
     * last one reported: after page 2 arrives, reaching the end requests page 3.
     */
    internal var currentPage: Int = 1

    internal val archiveAdapter by lazy {
        AppDetailTabCloudArchiveAdapter(null)
    }

    // 供列表请求回调访问界面绑定
    internal val listBinding: AbcLayoutListWithSwipeBinding?
        get() = binding

    /**
     * The first onResume only clears this flag, so only later resumes check login or run a
     * deferred first load.
     */
    private var isFirstResume = true

    /**
     * Set when onFirstLoad found no login; the first later resume with a logged-in user loads page
     * 1 once and clears it.
     */
    private var pendingFirstPage = false

    /**
     * Assigned before the import check runs, so it holds the chosen archive even when the import
     * is refused.
     */
    private var selectedArchive: CloudArchiveEntity? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding ?: return
        val arguments = arguments
        if (arguments != null) {
            appModel = arguments?.getSerializable("appEntity") as AppModel?
        }
        val recyclerView = binding.recyclerView
        recyclerView.setVerticalLayout()
        recyclerView.addItemDecoration(
            SuperOffsetDecoration.Builder()
                .setMainEndEdgeSpaceRes(R.dimen.dp_15)
                .setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
                .build()
        )

        archiveAdapter.bindToRecyclerView(recyclerView)
        // The callback ends or fails each load-more, which tells the adapter whether to ask again.
        archiveAdapter.setOnLoadMoreListener({
            loadPage(currentPage + 1)
        }, recyclerView)
        archiveAdapter.setOnItemClickListener { adapter, view,
                                                position ->
            archiveAdapter.getItem(position)?.let {
                CloudArchiveDetailForAllUserActivity.startActivity(recyclerView.context, it.id)
            }
        }

        archiveAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = archiveAdapter.getItem(position)
            when(view.id) {
                // Only the import button reacts; clicks on any other child view are ignored.
                R.id.pb_import -> {
                    importArchive(entity!!)
                }
            }
        }

    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val binding = this.binding ?: return
        binding.recyclerView.scrollToPosition(0)
    }

    private fun loadPage(page: Int) {
        val context = context ?: return
        // Page 1 shows the full loading state, while later pages keep the current list shown as
        // new items are appended.
        if (page <= 1) {
            binding?.swipeRefreshPagerLayout?.showLoading()
        } else {
            binding?.swipeRefreshPagerLayout?.showSuccess()
        }
        // The request carries the page, the fixed act value and the app id, which falls back to 0
        // when no model was passed; the callback keeps the same page number.
        HttpRequestFactory.createPostRequest(ApiEndpoints.API_URL, context)
            .C("Page", page)
            .E("Act", "getGameShare")
            .D("AppId", appModel?.getAppId() ?: 0L)
            .d(ArchiveListCallback(context, this, page))
    }

    private fun importArchive(mCloudArchiveEntity: CloudArchiveEntity) {
        selectedArchive = mCloudArchiveEntity
        // The import state is reset on every attempt, including one that canImportArchive then
        // refuses.
        CloudArchiveUtil.resetImportState()
        val activity = activity ?: return
        // 先检查是否能导入
        if (!CloudArchiveUtil.canImportArchive(activity, mCloudArchiveEntity)) {
            return
        }
        // 使用 NativeArchiveDownloadDialog 下载文件
        NativeArchiveDownloadDialog.show(activity, mCloudArchiveEntity) { path ->
            activity.runOnUiThread {
                CloudArchiveUtil.showImportWarning(activity, mCloudArchiveEntity, path)
            }
        }
    }

    // 处理存档操作返回的错误信息
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data is handled; a missing error_message extra is not equal to
        // the cancel text, so it also opens the support dialog.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null) {
            val errorMessage = data.getStringExtra("error_message")
            if (errorMessage != "用户取消了存档") {
                NormalUtil.showDialog(
                    hostContext,
                    "温馨提示",
                    "检测到发生错误:" + errorMessage + ",请联系客服处理！",
                    "联系客服",
                    {
                        // The support page opens in WebActivity with a URL built from the user id
                        // and the device model.
                        val intent = Intent(hostContext, WebActivity::class.java)
                        intent.putExtra("extra_title", "在线客服")
                        intent.putExtra(
                            "extra_url",
                            "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserId() +
                                    "&Phone=" + BuildInfo.getInstance().model +
                                    "&AppVersion=2.4.2.3"
                        )
                        hostContext?.startActivity(intent)
                    },
                    null,
                    null
                )
            } else {
                NormalUtil.showToast(hostContext, "您取消了上传存档")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstResume) {
            // A logged-out user is sent to login on every later resume; once logged in, page 1
            // loads only if onFirstLoad deferred it.
            if (LoginUtil.isNotLoggedIn()) {
                LoginUtil.startLoginActivity(requireContext())
            } else if (pendingFirstPage) {
                pendingFirstPage = false
                loadPage(1)
            }
        } else {
            isFirstResume = false
        }

    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        if (LoginUtil.isNotLoggedIn()) {
            pendingFirstPage = true
            LoginUtil.startLoginActivity(requireContext())
        } else {
            loadPage(1)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(mAppEntity: AppModel): AppDetailTabCloudArchiveFragment {
            val fragment = AppDetailTabCloudArchiveFragment()
            val args = Bundle()
            // This key must match the one read in initView.
            args.putSerializable("appEntity", mAppEntity)
            fragment.arguments = args
            return fragment
        }
    }
}
