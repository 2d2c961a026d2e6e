/*
 * Lists the user's installed apps in a RecyclerView with an optional batch-uninstall mode.
 * initView builds the adapter around a shared icon cache and wires the check, select-all,
 * single-uninstall and item listeners. loadData then calls refresh, which resets the selection and
 * reloads from InstalledAppCache. selectedPackages mirrors the adapter's checked ids and drives
 * the delete button's state and count, while toggleDeleteMode shows or hides the bottom bar and
 * switches the adapter's selectability. When the adapter reports an app, the server is asked for
 * an id by package name and the app jumps to it.
 */
package com.norvinor.market.ui.fragment

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiEndpoints
import app.activities.BackgroundExecutor
import app.activities.InstalledAppCache
import app.callback2.ErrorToastCallback
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.FragmentAmInstalledAppBinding
import com.norvinor.market.ui.adapter.AMInstalledAppAdapter
import com.norvinor.market.ui.adapter.CheckAdapter
import com.norvinor.market.util.AppResultListener
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.PackageUninstaller
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingLazyFragment
import com.lzy.okgo.request.PostRequest
import com.lzy.okgo.request.base.Request
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class AMInstalledAppFragment : BaseBindingLazyFragment<FragmentAmInstalledAppBinding>() {

    private var adapter: AMInstalledAppAdapter? = null
    /**
     * Holds the checked package names. It is rebuilt from the adapter's checkedIds on each check
     * change and cleared on refresh and after a batch uninstall.
     */
    private val selectedPackages = ArrayList<String>()

    /**
     * Maps package name to icon and is shared with the adapter; prefetchIcons writes to it only on
     * the UI thread.
     */
    private val iconCache = HashMap<String, Drawable>()

    private val appResultListener = object : AppResultListener {

        override fun onCancelled() {}

        // A null item or an empty package name is ignored; any other package is looked up on the
        // server.
        override fun onAppReceived(item: AppModel?) {
            if (item == null) {
                return
            }
            val packageName = item.packageName
            if (!TextUtils.isEmpty(packageName)) {
                requestAppId(packageName!!)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AMInstalledAppFragment {
            return AMInstalledAppFragment()
        }
    }

    override fun loadData() {
        refresh(false)
    }

    private fun updateDeleteButton() {
        val binding = binding ?: return
        // With nothing selected, the box is unchecked and the button is disabled with its plain
        // label. Otherwise the box is checked only when every listed app is selected (3 of 3, not
        // 2 of 3), and the label carries the count.
        if (selectedPackages.isEmpty()) {
            binding.checkBox.setChecked(false)
            binding.deleteButton.isEnabled = false
            binding.deleteButton.setText("批量卸载")
        } else {
            val checked = selectedPackages.size == getDataCount()
            binding.checkBox.setChecked(checked)
            binding.deleteButton.isEnabled = true
            binding.deleteButton.setTextInternal("批量卸载(${selectedPackages.size})", true)
            // The listener is reassigned on each update. On confirm, removeSelectedItems runs
            // before the selection is cleared, because it reads selectedPackages to find the rows
            // to drop.
            binding.deleteButton.setOnClickListener {
                val context = it.context
                NormalUtil.showConfirmDialog(context, "确定卸载选中的所有应用吗?",
                    {
                        uninstallPackages()
                        removeSelectedItems()
                        selectedPackages.clear()
                        toggleDeleteMode(null)
                        updateDeleteButton()
                    }, null)
            }
        }
    }

    /**
     * Starts one uninstall per selected package. The caller removes the rows straight after,
     * without waiting for these uninstalls to finish.
     */
    private fun uninstallPackages() {
        for (packageName in selectedPackages) {
            PackageUninstaller.uninstallPackage(hostActivity, packageName)
        }
    }

    /**
     * Posts Act=getAppId with the package name. The raw body is parsed into a BaseEntity, and on
     * code 0 its message is used as the numeric jump id.
     */
    private fun requestAppId(packageName: String) {
        val request = HttpRequestFactory.createPostRequest(ApiEndpoints.BASE_URL, hostActivity)
            .E("Act", "getAppId")
            .E("PackageName", packageName) as PostRequest<BaseEntity>
        request.d(object : ErrorToastCallback<BaseEntity>(hostActivity) {
            override fun onRequestStart(request: Request<BaseEntity, out Request<*, *>>?) {

            }

            override fun convertResponse(response: Response): BaseEntity? {
                val result = BaseEntity()
                result.parseResult(response.body()!!.string())
                return result
            }

            override fun onAfterFinish() {

            }

            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                val entity = response.body()
                // A missing body or a non-zero code shows the entity's message as a toast instead
                // of jumping.
                if (entity == null || entity.code != 0) {
                    NormalUtil.showToast(hostActivity, entity?.message)
                } else {
                    val id = entity.message
                    JumpTypeUtil.jumpByJumpId(hostActivity, id.toLong())
                }
            }
        })
    }

    /**
     * When isFresh is false, the loading state is shown first. In either case the selection is
     * cleared before reloading, so the button ends in its empty, disabled state.
     */
    fun refresh(isFresh: Boolean) {
        val binding = binding ?: return
        if (!isFresh) {
            binding.pagerLayout.showLoading()
        }
        selectedPackages.clear()
        loadAppList()
        updateDeleteButton()
    }

    /**
     * Reloads the user apps from DeviceUtil instead of narrowing the current list, and unchecks
     * all items first. A blank query shows every app.
     */
    fun filterApps(searchStr: String) {
        val binding = binding ?: return
        binding.pagerLayout.showLoading()
        val list = DeviceUtil.getUserAppModels(hostActivity)
        prefetchIcons(list)
        adapter?.clearChecked()
        if (StringUtil.isNullOrEmpty(searchStr)) {
            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
        } else {
            val searchList = ArrayList<AppModel>()
            for (appModel in list) {
                // Matching works both ways: the name "Notes" matches the query "Note" and also the
                // query "My Notes".
                if (appModel.appName!!.contains(searchStr) || searchStr.contains(appModel.appName!!)
                ) {
                    searchList.add(appModel)
                }
            }
            adapter?.setNewData(searchList)
            adapter?.notifyDataSetChanged()
        }
        binding.pagerLayout.showSuccess()
    }

    /**
     * Matches are collected first and removed in a second pass, so the list is not changed while
     * it is being iterated.
     */
    private fun removeSelectedItems() {
        val items = ArrayList<AppModel>()
        adapter?.data?.let {
            for (appModel in it) {
                if (selectedPackages.contains(appModel.packageName)) {
                    items.add(appModel)
                }
            }
        }
        for (item in items) {
            adapter?.data?.remove(item)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Brings the button's state and count back in line with the current selection whenever the
        // fragment returns to the foreground.
        updateDeleteButton()
    }

    /**
     * Toggles on the bar's current visibility. Showing it pads the list's bottom by dp_55 so the
     * last row stays clear of the bar; hiding it removes the padding. deleteView's label is
     * switched to match.
     */
    fun toggleDeleteMode(deleteView: TextView?) {
        val binding = binding ?: return
        val visibility = binding.deleteLayout.visibility
        if (visibility == View.VISIBLE) {
            binding.recyclerView.setPadding(0, 0, 0, 0)
            binding.deleteLayout.setVisibility(View.GONE)
            deleteView?.text = "编辑"
        } else {
            binding.recyclerView.setPadding(
                0, 0, 0,
                resources.getDimensionPixelOffset(R.dimen.dp_55)
            )
            binding.deleteLayout.setVisibility(View.VISIBLE)
            deleteView?.text = "完成"
        }
        // The adapter is selectable only while the bar is visible, and it is redrawn so rows show
        // or hide their check state.
        binding.recyclerView.adapter?.let {
            (it as CheckAdapter<*, *>).setSelectable(binding.deleteLayout.visibility == View.VISIBLE)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Runs on BackgroundExecutor. For each package with no cached icon, it loads the icon and
     * posts the cache write and a redraw to the UI thread, once per loaded package.
     */
    private fun prefetchIcons(appList: List<AppModel>?) {
        if (appList.isNullOrEmpty()) return
        BackgroundExecutor.getInstance().execute {
            for (appModel in appList) {
                val pkg = appModel.packageName ?: continue
                if (iconCache[pkg] == null) {
                    // A package is skipped if the fragment has no activity when its turn comes.
                    val act: Activity = this.activity ?: continue
                    val icon = DeviceUtil.getLaunchableAppIcon(act, pkg)
                    act.runOnUiThread {
                        if (icon != null) {
                            iconCache[pkg] = icon
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun loadAppList() {
        val binding = binding ?: return
        val list = InstalledAppCache.getInstalledApps(hostActivity)
        // An empty list clears the adapter and still shows the success state, not a loading or
        // error one.
        if (list.isEmpty()) {
            adapter?.setNewData(null)
            adapter?.notifyDataSetChanged()
            binding.pagerLayout.showSuccess()
            return
        }
        prefetchIcons(list)
        adapter?.setNewData(list)
        adapter?.notifyDataSetChanged()
        binding.pagerLayout.showSuccess()
    }

    override fun initView(view: View?) {
        val binding = binding ?: return
        binding.pagerLayout.showLoading()
        binding.deleteLayout.setVisibility(View.GONE)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter gets the same iconCache, so icons stored by prefetchIcons appear on its next
        // redraw.
        val localAdapter = AMInstalledAppAdapter(hostActivity, iconCache).also { adapter = it }
        localAdapter.bindToRecyclerView(binding.recyclerView)
        localAdapter.setCheckListener(object : CheckAdapter.OnCheckChangedListener {
            override fun onCheckChanged(id: String, isAdd: Boolean) {
                // The selection is rebuilt from the adapter's full checked set; the single id and
                // isAdd values are not used.
                selectedPackages.clear()
                selectedPackages.addAll(localAdapter.checkedIds)
                updateDeleteButton()
            }
        })
        // Tapping the row around the box forwards to the box's own click handling.
        binding.checkLayout.setOnClickListener { binding.checkBox.performClick() }
        binding.checkBox.setOnClickListener {
            // The click has already toggled the box: a now-checked box selects every item, and an
            // unchecked one clears the selection.
            if (binding.checkBox.isChecked()) {
                localAdapter.checkAll()
            } else {
                localAdapter.clearChecked()
            }
        }
        // Runs when one app is uninstalled. The app is dropped from the selection, with a button
        // update only if it was selected, and the first row with that package is removed.
        localAdapter.setUninstallListener { packageName ->
            if (selectedPackages.contains(packageName)) {
                selectedPackages.remove(packageName)
                updateDeleteButton()
            }
            var targinPosition = -1
            val size = localAdapter.data.size
            for (i in 0 until size) {
                if (localAdapter.data[i].packageName == packageName) {
                    targinPosition = i
                    break
                }
            }
            if (targinPosition != -1) {
                localAdapter.data.removeAt(targinPosition)
                localAdapter.notifyDataSetChanged()
            }
        }
        localAdapter.setListener(appResultListener)
    }

    fun getDataCount(): Int {
        val binding = binding ?: return 0
        try {
            // Returns 0 when the binding, adapter or data is missing, or when the attached adapter
            // is not an AMInstalledAppAdapter.
            return (binding.recyclerView.adapter as AMInstalledAppAdapter?)?.data?.size ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    fun getEditLabel(): String {
        // Gives the label for the current bar state, the same text toggleDeleteMode sets.
        val isShow = binding?.deleteLayout?.visibility == View.VISIBLE
        return if (isShow) "完成" else "编辑"
    }
}
