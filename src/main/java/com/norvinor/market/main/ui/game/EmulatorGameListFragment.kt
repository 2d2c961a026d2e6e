/*
 * Shows the signed-in user's uploaded emulator games for one tab as a paged, pull-to-refresh list,
 * and lets the user delete a game or take it offline with a written reason. Every load goes
 * through loadPage, which picks a status view and then calls requestPage. requestPage either sends
 * the user to login or posts the page number and tab code, and its callback fills or extends the
 * adapter. The shared pageNo field drives all of this: refresh, tag changes and the first load
 * reset it to 1, load-more raises it, and a failed later page lowers it again. Deletions and
 * take-offs, whether done here or reported back by the editor screen, update the adapter in place
 * instead of reloading.
 */
package com.norvinor.market.main.ui.game

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getIntegerRes
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.SharingFragmentListBinding
import com.norvinor.market.main.adapter.EmulatorGameUploadListAdapter
import com.norvinor.market.main.entity.EmulatorGameUpEntity
import com.norvinor.market.main.ui.sharing.SelectTagPopupWindow
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.request.PostRequest
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import api.DeleteApi
import net2.HttpRequestFactory

class EmulatorGameListFragment : BaseBindingBehaviorFragment<SharingFragmentListBinding>() {

    companion object {
        /**
         * Stores the tab name and code under the keys that onCreate reads back, so tabCode only
         * reaches the list request when the fragment is built here.
         */
        fun newInstance(tabName: String, tabCode: String): EmulatorGameListFragment {
            return EmulatorGameListFragment().apply {
                arguments = Bundle().apply {
                    putString("tab_name", tabName)
                    putString("tab_code", tabCode)
                }
            }
        }
    }

    /**
     * Built on the first filter click and reused on later clicks, so its dismiss and selection
     * listeners are attached once.
     */
    private var tagPopup: SelectTagPopupWindow? = null
    private var tabName: String = ""
    private var tabCode: String = ""
    /**
     * Tag names picked in the popup, passed back in each time it opens so earlier choices show as
     * selected.
     */
    private val selectedTags = mutableListOf<String>()
    /**
     * 1-based page index shared by every load path; loadPage lifts any value below 1 back to 1.
     */
    private var pageNo: Int = 1
    /**
     * Tip text for the empty or error state. The list request and the logged-out branch both
     * overwrite it, so it reflects whichever of them ran last.
     */
    private var emptyText: String? = "暂无数据"

    private val listAdapter by lazy { EmulatorGameUploadListAdapter() }

    private fun buildGameListRequest(context: Context): PostRequest<BaseBodyEntity<List<EmulatorGameUpEntity>>> {
        // Each list request resets the empty tip, so after a login prompt the next signed-in load
        // shows the upload prompt again.
        emptyText = "有好游戏不私藏，赶快上传吧"
        return HttpRequestFactory.createPostRequest(DeleteApi.URL, context)
            .params("Page", pageNo)
            .params("TypeId", tabCode)
            .let { request ->
                @Suppress("UNCHECKED_CAST")
                request as PostRequest<BaseBodyEntity<List<EmulatorGameUpEntity>>>
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation starts with no filter tags selected.
        selectedTags.clear()
        arguments?.let {
            tabName = it.getString("tab_name", "")
            tabCode = it.getString("tab_code", "")
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.menuNameView.visibility = View.GONE
        binding.menuMoreView.visibility = View.GONE
        val spanString = SpannableStringBuilder().apply {
            append("筛选")
            append(resources.getString(R.string.icon_page_turning_right_e669))
        }
        // Captured by both the selection listener and the dismiss callback, so it carries "tags
        // changed" from the selection to the closing of the same popup showing.
        var isUpdateTag = false
        binding.menuMoreView.text = spanString
        // Each click swaps the label to a collapse icon, and the dismiss listener restores the
        // original label.
        binding.menuMoreView.setOnClickListener {
            binding.menuMoreView.text = resources.getString(R.string.icon_show_less_e66a)
            if (tagPopup == null) {
                tagPopup = SelectTagPopupWindow(binding.menuNameView, 1).apply {
                    setOnDismissListener {
                        binding.menuMoreView.text = spanString
                        // Reloads from page 1 only when a selection arrived while this showing was
                        // open; closing without picking leaves the list as it is.
                        if (isUpdateTag) {
                            pageNo = 1
                            loadPage()
                        }
                    }
                }
                tagPopup?.listener = object : SelectTagPopupWindow.OnTagSelectedListener {
                    override fun onTagsSelected(selectedTagNameList: List<String>) {
                        selectedTags.clear()
                        selectedTags.addAll(selectedTagNameList)
                        isUpdateTag = true
                    }
                }
            }
            tagPopup?.showWithSelection(binding.menuNameView, selectedTags)
            // Reset right after showing, so a selection made during an earlier showing cannot
            // trigger a reload on this dismissal.
            isUpdateTag = false
        }

        binding.recyclerView.apply {
            setVerticalLayout()
            setupOffsetDecoration {
                setMainEdgeSpaceAllRes(R.dimen.dp_15)
                setMainAxisSpaceRes(R.dimen.dp_15)
            }
        }
        listAdapter.bindToRecyclerView(binding.recyclerView)
        binding.swipeRefreshPagerLayout.apply {
            isEnabled = true

            setOnRefreshListener {
                pageNo = 1
                loadPage()
            }

            // Tapping the tip opens login only for a signed-out user and otherwise does nothing.
            setOnPageTipClickListener {
                if (AppSettings.isUserIdEmpty()) {
                    startActivity(Intent(this@EmulatorGameListFragment.context, LoginActivity::class.java))
                }
            }
        }

        listAdapter.setOnLoadMoreListener({
            // Moves to the next page. If that request fails, onResult lowers pageNo again, so the
            // next scroll asks for the same page.
            pageNo++
            loadPage()
        }, binding.recyclerView)

        listAdapter.setOnItemClickListener { adapter, view, i ->
            val item = safeGetItem(listAdapter, i) ?: return@setOnItemClickListener
            // Opens the editor with a request code that onActivityResult matches in order to apply
            // deletions or take-offs made there.
            EmulatorGameUploadEditorFragment.startFragment(this, 33795, item)
        }
        //点击item
        listAdapter.setOnItemChildClickListener { adapter, view, i ->

            val activity = this.activity
            // The confirm dialogs need a live activity, so child clicks are ignored while it is
            // finishing or destroyed.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return@setOnItemChildClickListener
            }

            val item = safeGetItem(listAdapter, i) ?: return@setOnItemChildClickListener

            when (view.id) {
                R.id.deleteView -> {
                    //删除
                    showDeleteConfirmDialog(item)
                }

                R.id.offView -> {
                    //下架
                    showOffConfirmDialog(item)
                }
            }
        }

    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // pageNo starts at 1, so the first load fetches the first page.
        loadPage()
    }

    /**
     * Lets other screens reload the list from the first page.
     */
    fun refresh() {
        pageNo = 1
        loadPage()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results that carry data are handled; a cancelled editor leaves the list
        // untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        val action: String?
        val item: EmulatorGameUpEntity?
        when (requestCode) {
            33795 -> {
                action = data.getStringExtra("action")
                // The entity arrives as a deserialized copy, so rows are matched by upId rather
                // than by reference. A missing or wrong-typed extra ends the handling.
                item = data.getSerializableExtra("entity") as? EmulatorGameUpEntity ?: return
                if (action == "DelEmuUp") {
                    try {
                        listAdapter.data.forEach {
                            if (it.upId == item.upId) {
                                val index = listAdapter.data
                                    .indexOf(it)
                                listAdapter.remove(index)
                                // Once the last row is removed, the empty tip replaces the list.
                                if (listAdapter.data.isEmpty()) {
                                    binding?.swipeRefreshPagerLayout?.showEmptyTip(
                                        emptyText
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (action == "OffEmuUp") {
                    try {
                        listAdapter.data.forEach {
                            if (it.upId == item.upId) {
                                val index = listAdapter.data.indexOf(it)
                                // The row stays in the list with its status set to the deleting
                                // code, and only that row is redrawn.
                                it.status = getIntegerRes(R.integer.emulator_game_up_post_code_deleting)
                                listAdapter.notifyItemChanged(index)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Returns null for an out-of-range position or an item of another type, so the click handlers
     * just skip.
     */
    private fun safeGetItem(adapter: BaseQuickAdapter<*, *>, position: Int): EmulatorGameUpEntity? {
        return try {
            adapter.data[position] as? EmulatorGameUpEntity
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 删除
     */
    private fun deleteGame(c: EmulatorGameUpEntity) {
        LoadingDialog.showLoading(context, "正在删除游戏")
        HttpRequestFactory.createPostRequest(DeleteApi.URL, context)
            .params("Act", "DelEmuUp")
            .params("Id", c.upId)
            .execute(object : BaseBodyCallback<Int>() {
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<Int>?
                ) {
                    // On failure, shows the returned message, or a fallback when there is none,
                    // and closes the loading dialog.
                    NormalUtil.showToast(
                        context,
                        if (message.isNullOrEmpty()) "游戏删除失败" else message
                    )
                    LoadingDialog.dismissLoading(context)
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<Int>) {
                    // Code 0 means the game was deleted. The row is located by the same instance
                    // that was clicked and removed, and the empty tip appears if nothing remains.
                    if (bodyEntity.code == 0) {
                        try {
                            val index = listAdapter.data
                                .indexOf(c)
                            listAdapter.remove(index)
                            if (listAdapter.data.isEmpty()) {
                                binding?.swipeRefreshPagerLayout?.showEmptyTip(
                                    emptyText
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        NormalUtil.showToast(context, "游戏已删除")
                        LoadingDialog.dismissLoading(context)
                        return
                    }
                    // Non-zero codes are handed to dispatchResult from the base callback.
                    dispatchResult(bodyEntity)
                }

                // The body value is never read, so parsing always yields 0.
                override fun parseData(data: JSON?, parseObject: JSONObject): Int {
                    return 0
                }
            })
    }

    private fun loadPage() {
        val binding = binding ?: return
        // Keeps pageNo at 1 or above before the request uses it.
        if (pageNo < 1) {
            pageNo = 1
        }
        if (pageNo == 1) {
            // During pull-to-refresh the spinner already shows progress, so the content stays
            // visible. A first load without refresh shows the full loading view, and later pages
            // keep the list shown.
            if(binding.swipeRefreshPagerLayout.isRefreshing) {
                binding.swipeRefreshPagerLayout.showSuccess()
            }else{
                binding.swipeRefreshPagerLayout.showLoading()
            }
        } else {
            binding.swipeRefreshPagerLayout.showSuccess()
        }
        requestPage()
    }

    private fun requestPage() {
        val binding = binding ?: return
        // Without a user id, no request is sent. Instead, login opens, the list is cleared,
        // load-more is turned off and the login tip is shown.
        if (AppSettings.isUserIdEmpty()) {
            startActivity(Intent(activity, LoginActivity::class.java))
            emptyText = "登录后查看"
            pageNo = 1
            listAdapter.setNewData(null)
            listAdapter.loadMoreEnd()
            listAdapter.setEnableLoadMore(false)
            binding.swipeRefreshPagerLayout.showStatusWithTip(
                SwipeRefreshPagerLayout.PageStatus.TIP,
                emptyText
            )
            return
        }
        val context = context ?: return
        buildGameListRequest(context)
            .execute(object : BaseBodyCallback<List<EmulatorGameUpEntity>>() {
                override fun onSuccess(bodyEntity: BaseBodyEntity<List<EmulatorGameUpEntity>>) {
                    // The view may be gone when the reply arrives, in which case the result is
                    // dropped.
                    val binding = this@EmulatorGameListFragment.binding ?: return
                    if (bodyEntity.code == 0) {
                        val body = bodyEntity.body
                        // An empty first page clears the list and shows the empty tip, while an
                        // empty later page keeps what is already loaded. Both cases stop
                        // load-more.
                        if (body.isNullOrEmpty()) {
                            if (pageNo == 1) {
                                listAdapter.setNewData(null)
                                binding.swipeRefreshPagerLayout.showEmptyTip(
                                    emptyText
                                )
                            } else {
                                binding.swipeRefreshPagerLayout.showSuccess()
                            }
                            listAdapter.loadMoreEnd()
                            listAdapter.setEnableLoadMore(false)
                        } else {
                            if (pageNo == 1) {
                                listAdapter.setNewData(body)
                            } else {
                                listAdapter.addData(body)
                            }
                            // A short page means there are no more pages. For example, with
                            // pageSize 20, a page of 12 rows ends load-more, while a full page of
                            // 20 keeps it on for the next scroll.
                            if (body.size < bodyEntity.pageSize) {
                                listAdapter.loadMoreEnd()
                                listAdapter.setEnableLoadMore(false)
                            } else {
                                listAdapter.loadMoreComplete()
                                listAdapter.setEnableLoadMore(true)
                            }
                            binding.swipeRefreshPagerLayout.showSuccess()
                        }
                        return
                    }
                    dispatchResult(bodyEntity)
                }

                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<List<EmulatorGameUpEntity>>?
                ) {
                    val binding = this@EmulatorGameListFragment.binding ?: return
                    // A failed first page shows the tip in place of the list. A failed later page
                    // keeps the list, undoes the increment and marks load-more failed: if page 3
                    // fails, pageNo returns to 2 and the next scroll requests 3 again.
                    if (pageNo == 1) {
                        //网络请求失败
                        binding.swipeRefreshPagerLayout.showEmptyTip(
                            emptyText
                        )
                    } else {
                        pageNo--
                        listAdapter.loadMoreFail()
                        binding.swipeRefreshPagerLayout.showSuccess()
                    }
                    NormalUtil.showMessage(
                        context,
                        if (message.isNullOrEmpty()) "请求出错" else message
                    )
                }

                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): List<EmulatorGameUpEntity>? {
                    // Converts the data node to entities. Null data yields an empty list, which
                    // onSuccess treats as an empty page.
                    data?.toJSONString()?.let {
                        return JsonUtils.fromJsonList(
                            it, EmulatorGameUpEntity::class.java
                        )
                    }
                    return emptyList()
                }
            })
    }


    private fun showDeleteConfirmDialog(emulatorGameUpEntity: EmulatorGameUpEntity){
        val context = context ?: return
        NormalUtil.showConfirmDialog(
            context,
            null,
            "删除游戏后将无法恢复。是否确认删除？",
            "删除游戏",
            {
                // Only the confirm action calls deleteGame; the cancel action does nothing.
                deleteGame(emulatorGameUpEntity)
            }, "取消",
            {

            }, false, false
        )
    }


    private fun showOffConfirmDialog(emulatorGameUpEntity: EmulatorGameUpEntity) {
        val context = context ?: return

        NormalUtil.showConfirmDialog(
            context,
            null,
            "下架游戏后，再次发布需要重新审核。是否确认下架？",
            "下架游戏",
            {
                // Confirming opens a second dialog for the reason, and the request is sent from
                // that dialog.
                showOffReasonDialog(context,emulatorGameUpEntity)
            }, "取消",
            {

            }, false, false
        )

    }

    private fun showOffReasonDialog(context: Context, emulatorGameUpEntity: EmulatorGameUpEntity){
        // The confirm action passes the dialog and its text field to submitOffReason, which
        // dismisses the dialog itself once a request finishes.
        NormalUtil.showInputDialog(context, "下架理由", "", "请填写下架理由", { di, editText ->
            submitOffReason(context,emulatorGameUpEntity,di,editText)
        }, { di, sequence ->
            onOffReasonCancel(di, sequence)
        },true,true)
    }
    private fun submitOffReason(context: Context,emulatorGameUpEntity: EmulatorGameUpEntity,di: DialogInterface?,editText: EditText){

        val text = editText.text
        // A blank reason shows a toast and returns before dismissing, so the dialog stays open for
        // another try.
        if (text == null || StringUtil.isNullOrEmpty(text.toString())) {
            NormalUtil.showToast(context, "下架理由不能为空")
            return
        }
        LoadingDialog.showLoading(context, "正在下架游戏")
        HttpRequestFactory.createPostRequest(DeleteApi.URL, context)
            .params("Act", "OffEmuUp")
            .params("Id", emulatorGameUpEntity.upId)
            .params("OffExplain", text.toString())
            .execute(object : BaseBodyCallback<Int>() {
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<Int>?
                ) {
                    NormalUtil.showToast(
                        context,
                        (if (message.isNullOrEmpty()) "游戏下架失败" else message)
                    )
                    LoadingDialog.dismissLoading(context)
                    // The reason dialog also closes on failure, along with the loading dialog.
                    di?.dismiss()
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<Int>) {
                    if (bodyEntity.code == 0) {
                        try {
                            // The row is found by the clicked instance and keeps its place; only
                            // its status changes to the deleting code. If the lookup throws, the
                            // request has still succeeded, so a success toast is shown either way.
                            val index = listAdapter.data.indexOf(emulatorGameUpEntity)
                            listAdapter.data[index].status = getIntegerRes(R.integer.emulator_game_up_post_code_deleting)
                            listAdapter.notifyItemChanged(index)
                            NormalUtil.showToast(context, "游戏已下架")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            NormalUtil.showToast(context, "游戏已下架成功")
                        }
                        LoadingDialog.dismissLoading(context)
                        di?.dismiss()
                        return
                    }
                    dispatchResult(bodyEntity)
                }

                override fun parseData(data: JSON?, parseObject: JSONObject): Int {
                    return 0
                }
            })
    }

    private fun onOffReasonCancel(di: DialogInterface?, sequence: CharSequence?){

    }

}
