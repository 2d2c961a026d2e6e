/*
 * Builds a storage debug screen with a collapsible list of device info pairs and, once the app
 * folder is writable, grouped storage paths whose entries can be created or deleted. The view
 * model's two LiveData streams feed InfoAdapter and StorageAdapter, and StorageAdapter builds a
 * StorageFileAdapter for each group. refreshPermissionState checks write access; without it, a
 * button opens the system folder picker. The picked tree is saved in onActivityResult and applied
 * on the next onResume through the directoryGranted flag. File actions run only after
 * PermissionHelper reports the permission, and failures are reported through showMessage.
 */
package com.norvinor.market.test

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.storage.FileHelper
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.TestFragmentStorageBinding
import com.norvinor.market.databinding.TestItemStorageBinding
import com.norvinor.market.databinding.TestItemStorageFileBinding
import com.norvinor.market.event.EventManager
import app.log.logWarning
import ui.titlebar.TitleBarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.io.File
import java.lang.ref.WeakReference

class StorageTestFragment : BaseFragment<StorageTestViewModel, TestFragmentStorageBinding>() {

    private var infoAdapter: InfoAdapter? = null

    /**
     * Adapter for the grouped path list, kept so initDataObserver can push each new map from
     * pathsLiveData into it.
     */
    private var storageAdapter: StorageAdapter? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started; PermissionHelper receives it in requestPermissionThen.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPermissionResult(result)
    }

    /**
     * Set in onActivityResult after a tree URI is stored and cleared in onResume, so the
     * permission state is refreshed once, after the picker returns, rather than on every resume.
     */
    private var directoryGranted: Boolean = false

    private fun onPermissionResult(result: ActivityResult) {
        // 暂不需要处理
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initViews(savedInstanceState: Bundle?) {
        TitleBarHelper(this).setTitle("存储调试")

        binding.infoRecyclerView.let { rv ->
            rv.setVerticalLayout()
            // The adapter is kept in infoAdapter so the info observer can replace its data later.
            InfoAdapter().also { infoAdapter = it }.bindToRecyclerView(rv)
        }

        binding.storageRecyclerView.let { rv ->
            rv.setVerticalLayout()
            // Applies 15dp spacing on the edges and between group cards.
            rv.setupOffsetDecoration {
                setMainEdgeSpaceAllRes(R.dimen.dp_15)
                setMainAxisSpaceRes(R.dimen.dp_15)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            }
            // The fragment is passed in so the nested file adapters can call its private
            // permission and message helpers.
            StorageAdapter(this@StorageTestFragment).also { storageAdapter = it }.bindToRecyclerView(rv)
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun initData() {
        // The first call runs with no tag set on infoLayout, so the panel starts at the collapsed
        // 170dp height and the tag becomes true.
        updateInfoLayout()
        // This may trigger loadStoragePaths when the app folder is already writable; device info
        // is loaded independently below.
        refreshPermissionState()

        viewModel?.loadDeviceInfo()
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
        binding.infoArrowView.setOnClickListener {
            updateInfoLayout()
        }
        // Passes the current info list, if any, to logWarning; nothing happens before the first
        // value arrives.
        binding.infoCopyView.setOnClickListener {
            viewModel?.infoLiveData?.value?.let {
                logWarning(it)
            }
        }
    }

    override fun initDataObserver() {
        // The fragment itself is the lifecycle owner, so updates stop when it is destroyed.
        viewModel?.infoLiveData?.observe(this) {
            infoAdapter?.setNewData(it)
        }

        viewModel?.pathsLiveData?.observe(this) {
            storageAdapter?.setNewData(it)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    /**
     * 方法简述：请求权限
     *
     * @param alreadyBlock 已授权后操作
     */
    private fun requestPermissionThen(alreadyBlock: () -> Unit) {
        // If the fragment is detached, neither the request nor the block runs.
        val context = this.activity ?: return
        if (!PermissionHelper.hasPermission(context)) {
            // When permission is missing, only the request is launched and alreadyBlock is not
            // run, so the user has to tap the action again after granting.
            PermissionHelper.requestPermission(context, permissionLauncher)
        } else {
            alreadyBlock()
        }
    }

    private fun showMessage(message: String) {
        // The match ignores case, and the fixed failure texts do not contain it, so only appended
        // exception messages, such as ones naming an obb path, trigger action event 41 instead of
        // a toast.
        if (message.contains("obb", true)) {
            EventManager.getInstance().sendActionEvent(41)
        } else {
            EventManager.getInstance().sendToastEvent(message)
        }
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith(
            "super.onActivityResult(requestCode, resultCode, data)",
            "com.norvinor.core.base.fragment.BaseFragment"
        )
    )
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4354 must match the request code used in openDirectoryTree; other results only go to the
        // base class.
        if (requestCode == 4354
            && resultCode == Activity.RESULT_OK
        ) {
            val uri = data?.data
            if (uri != null) {
                logWarning("directoryTreeUri=${uri}")
                // The tree URI is resolved to a document file first, and the URI is persisted only
                // if that succeeds.
                val directoryUri = FileHelper.getDocumentFile(uri)
                if (directoryUri == null) {
                    EventManager.getInstance().sendToastEvent("设置文件夹使用权限失败")
                } else {
                    FileHelper.saveTreeUri(directoryUri, uri)
                    // The refresh is deferred to onResume instead of running here.
                    directoryGranted = true
                }
            } else {
                EventManager.getInstance().sendToastEvent("获取文件夹使用权限失败")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (directoryGranted) {
            directoryGranted = false
            refreshPermissionState()
        }
    }

    /**
     * 请求访问整个目录权限
     */
    private fun openDirectoryTree(file: File) {
        // Below Android R, only a toast carrying the error text is shown and no picker opens.
        if (isOsVersionAtLeast(Build.VERSION_CODES.R)) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            // The persistable and prefix flags let the grant cover the whole chosen tree and be
            // stored for later use.
            intent.flags = (
                Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
            val uri = FileHelper.toDocumentUri(file)
            logWarning("openDirectory->documentUri=${uri}")
            // Starts the picker at the app folder so the user can confirm that folder directly.
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            startActivityForResult(intent, 4354)
        } else {
            val error = Throwable("Intent.ACTION_OPEN_DOCUMENT_TREE requires Build.VERSION.SDK_INT >= Build.VERSION_CODES.R")
            EventManager.getInstance().sendToastEvent(error.message.orEmpty())
        }
    }

    private fun updateInfoLayout() {
        // The tag records the next state: true means the panel is collapsed and the next call
        // expands it. For example, tag null gives 170dp and then true; tag true gives MATCH_PARENT
        // and then false.
        val infoLayoutHeightDefault = binding.infoLayout.tag == true
        binding.infoLayout.run {
            (this.layoutParams as? LinearLayout.LayoutParams)?.let {
                // The height and tag change only when the params are LinearLayout params; the
                // arrow rotation below still follows the old tag.
                it.height = if (infoLayoutHeightDefault) {
                    LinearLayout.LayoutParams.MATCH_PARENT
                } else {
                    getDimensionSize(R.dimen.dp_170)
                }
                this.layoutParams = it
                this.tag = !infoLayoutHeightDefault
            }
        }

        // The arrow turns 180 degrees while expanded and returns to 0 when collapsed.
        binding.infoArrowView.rotation = if (infoLayoutHeightDefault) {
            180f
        } else {
            0f
        }
        // Scrolls back to the top after each resize so the list does not keep a stale offset.
        binding.infoRecyclerView.layoutManager?.scrollToPosition(0)
    }

    private fun refreshPermissionState() {
        val appPath = FileHelper.appAbsolutePath
        val appDirectory = File(appPath)
        // mkdirs is tried only when the folder is missing; if creation fails, both the grant
        // button and the path list are hidden.
        if (!appDirectory.exists() && !appDirectory.mkdirs()) {
            EventManager.getInstance()
                .sendToastEvent("创建应用文件夹${FileHelper.appRelativePath}失败")
            binding.permissionView.setGone()
            binding.storageRecyclerView.setGone()
        } else {
            // Write access to the app folder decides between showing the path list with a fresh
            // load and showing the grant button that opens the folder picker.
            val hasWriteAccess = FileHelper.hasWriteAccess(appDirectory)
            if (hasWriteAccess) {
                binding.permissionView.run {
                    this.text = "已授权ExampleApp访问"
                    setOnClickListener {
                        EventManager.getInstance().sendToastEvent("已授权")
                    }
                }
                binding.storageRecyclerView.setVisible()
                viewModel?.loadStoragePaths()
            } else {
                binding.permissionView.run {
                    this.text = "授权ExampleApp访问"
                    setOnClickListener {
                        openDirectoryTree(appDirectory)
                    }
                }
                binding.storageRecyclerView.setGone()
            }
        }
    }

    class InfoAdapter :
        BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(android.R.layout.simple_list_item_1) {

        override fun convert(holder: BaseViewHolder, item: Pair<String, String>?) {
            holder.getView<TextView>(android.R.id.text1)?.run {
                // Null items render as empty text; other items render as key and value joined by a
                // full-width colon.
                this.text = if (item == null) {
                    ""
                } else {
                    "${item.first}：${item.second}"
                }
            }
        }

    }

    class StorageAdapter(storageTestFragment: StorageTestFragment) :
        BaseQuickAdapter<Map.Entry<String, List<File>>, BaseViewHolder>(R.layout.test_item_storage) {

        /**
         * A weak reference keeps the adapter from holding the fragment alive; if it has been
         * collected, the group is shown without its file list.
         */
        private val fragmentRef = WeakReference(storageTestFragment)

        override fun convert(holder: BaseViewHolder, item: Map.Entry<String, List<File>>?) {
            if (item == null) {
                return
            }
            TestItemStorageBinding.bind(holder.itemView).run {
                // Known map keys get fixed labels, and any other key falls back to a generic
                // label.
                this.dirNameView.text = when (item.key) {
                    "externalStorageDir" -> "根目录"
                    "dataDir" -> "DATA目录"
                    "obbDir" -> "OBB目录"
                    else -> "其他目录"
                }
                this.fileRecyclerView.run {
                    // Nested scrolling is disabled so the inner list scrolls with the outer one.
                    // Each bind attaches a new StorageFileAdapter holding this group's files.
                    isNestedScrollingEnabled = false
                    setVerticalLayout()
                    setupOffsetDecoration { }
                    fragmentRef.get()?.let { fragment ->
                        val adapter = StorageFileAdapter(fragment)
                        adapter.bindToRecyclerView(this)
                        adapter.setNewData(item.value)
                    }
                }
            }

        }
    }

    class StorageFileAdapter(storageTestFragment: StorageTestFragment) :
        BaseQuickAdapter<File, BaseViewHolder>(R.layout.test_item_storage_file) {

        private val fragmentRef = WeakReference(storageTestFragment)

        override fun convert(holder: BaseViewHolder, item: File?) {
            if (item == null) {
                return
            }
            TestItemStorageFileBinding.bind(holder.itemView)
                .run {
                    this.pathView.text = item.path
                    // The case-sensitive check shows the action only for test entries, such as
                    // "testDir" or "a.test"; other paths are display only.
                    if (item.name.startsWith("test") || item.name.endsWith(".test")) {
                        this.createView.setVisible()
                    } else {
                        this.createView.setGone()
                    }

                    this.createView.run {
                        // Existence is read at bind time, so after notifyItemChanged the label and
                        // action switch between delete and create.
                        if (item.exists()) {
                            this.text = "删除"
                            setOnClickListener { view ->
                                fragmentRef.get()?.requestPermissionThen {
                                    try {
                                        if (item.delete()) {
                                            EventManager.getInstance().sendToastEvent("文件删除成功")
                                            // Rebinds the row so the new existence state is shown.
                                            this@StorageFileAdapter.notifyItemChanged(this@StorageFileAdapter.data.indexOf(item))
                                        } else {
                                            fragmentRef.get()?.showMessage("文件删除失败")
                                        }
                                    } catch (exception: Exception) {
                                        // The reported reason uses the exception message, then its
                                        // cause's message, then the exception's string form.
                                        fragmentRef.get()?.showMessage("文件删除失败,${exception.message ?: (exception.cause?.message
                                            ?: exception.toString())}")
                                    }
                                }
                            }
                        } else {
                            this.text = "创建"
                            setOnClickListener { view ->
                                fragmentRef.get()?.requestPermissionThen {
                                    // Names ending in ".test", ignoring case, are created as
                                    // files, and any other name is created as a directory with its
                                    // parents. For example, "a.test" becomes a file and "testDir"
                                    // becomes a folder.
                                    if (item.name.endsWith(".test", true)) {
                                        try {
                                            // createNewFile returns false when the file already
                                            // exists, which is reported as a failure.
                                            if (item.createNewFile()) {
                                                EventManager.getInstance().sendToastEvent("文件创建成功")
                                                this@StorageFileAdapter.notifyItemChanged(this@StorageFileAdapter.data.indexOf(item))
                                            } else {
                                                fragmentRef.get()?.showMessage("文件创建失败")
                                            }
                                        } catch (exception: Exception) {
                                            fragmentRef.get()?.showMessage("文件创建失败,${exception.message ?: (exception.cause?.message
                                                ?: exception.toString())}")
                                        }
                                    } else {
                                        try {
                                            if (item.mkdirs()) {
                                                EventManager.getInstance().sendToastEvent("文件夹创建成功")
                                                this@StorageFileAdapter.notifyItemChanged(this@StorageFileAdapter.data.indexOf(item))
                                            } else {
                                                fragmentRef.get()?.showMessage("文件夹创建失败")
                                            }
                                        } catch (exception: Exception) {
                                            fragmentRef.get()?.showMessage("文件夹创建失败,${exception.message ?: (exception.cause?.message
                                                ?: exception.toString())}")
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Every row labels this button as the grant action, but its click listener is
                    // empty.
                    this.grantView.run {
                        this.text = "授权"
                        setOnClickListener { }
                    }
                }
        }
    }

    companion object Starter {
        /**
         * Opens ContainerActivity with the fragment's canonical class name under the "fragment"
         * extra.
         */
        fun start(starter: Activity) {
            ActivityMessenger.startActivity(
                starter,
                ContainerActivity::class.java,
                "fragment" to StorageTestFragment::class.java.canonicalName
            )
        }
    }
}
