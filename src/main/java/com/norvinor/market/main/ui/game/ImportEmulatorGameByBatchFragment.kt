/*
 * Lets the user pick one emulator platform from those stored in EmulatorSharePreference, browse
 * for game files of that platform and open a batch import result screen for them. The chosen
 * platform id lives in the view model's platformIdLiveData, where 0 means none chosen; its
 * observer keeps the option label in step. The browse button launches a file explorer through a
 * result launcher registered in onCreate, and handleImportResult turns the returned "path" extra
 * into the result screen. A dismiss callback from the host dialog runs only once this page stops
 * behind that screen.
 */
package com.norvinor.market.main.ui.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.GameFragmentImportEmulatorGameByBatchBinding
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.ui.activity.BatchImportEmuGameResultActivity
import com.norvinor.market.ui.activity.EmuFileExplorerForBatchImportActivity
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * ClassName: ImportEmulatorGameByBatchFragment
 * Description: 模拟器游戏导入（批量）
 */
class ImportEmulatorGameByBatchFragment : BaseFragment<ImportEmulatorGameViewModel, GameFragmentImportEmulatorGameByBatchBinding>(), ImportEmulatorGameDialogFragment.ImportPage {

    companion object {

        /**
         * Built once, when the companion is first used, so emulators stored later are not listed
         * until the process restarts. Aliases follow EmuType declaration order, not stored order,
         * and the list is empty when no emulators are stored.
         */
        private val platformNames: List<String> = run {
            val names = ArrayList<String>()
            val localEmuTypes = EmulatorSharePreference.getAllEmulators().map { it.emuType }.toSet()
            if (localEmuTypes.isNotEmpty()) {
                for (emuType in EmulatorUtil.EmuType.values()) {
                    if (localEmuTypes.contains(emuType.emuType)) {
                        names += emuType.alias
                    }
                }
            }
            names
        }

        /**
         * Puts the class type in the arguments bundle so it survives fragment recreation.
         */
        fun createInstance(classType: Int) = ImportEmulatorGameByBatchFragment().apply {
            arguments = Bundle().apply {
                putInt("arg.class_type", classType)
            }
        }

    }

    /**
     * Set by setDismissListener; while null, attachDismissBlock does nothing.
     */
    private var dismissBlock: (() -> Unit)? = null

    /**
     * Non-null from onCreate until onDestroy unregisters it.
     */
    private var importLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * A cancelled result or one without a "path" extra only shows a tip. Otherwise the platform id
     * read at return time is used, 0 if the view model is gone. The dismiss observer is attached
     * before the result activity starts, so the ON_STOP that launch causes is caught.
     */
    private fun handleImportResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            NormalUtil.showTip(context, "已取消选择文件")
            return
        }
        val path = result.data?.getStringExtra("path").orEmpty()
        if (path.isEmpty()) {
            NormalUtil.showTip(context, "文件路径获取失败")
            return
        }
        val emuType = viewModel?.platformIdLiveData?.value ?: 0
        attachDismissBlock(dismissBlock)
        BatchImportEmuGameResultActivity.startActivity(requireContext(), emuType, path)
    }

    /**
     * Without a view model no listeners are set and the state is not reset.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        val viewModel = this.viewModel ?: return

        // A null id counts as 0. An id with no alias, such as one not in EmuType, is written back
        // as 0, which runs this observer once more and shows the prompt. For 0 itself nothing is
        // written, so this cannot loop.
        viewModel.platformIdLiveData.observe(this) {
            val emuName = EmulatorUtil.EmuType.getAliasByType(it ?: 0)
            if (emuName.isNullOrEmpty()) {
                if (it != 0) {
                    //返回默认
                    viewModel.platformIdLiveData.value = 0
                }
                binding.optionView.text = "请下拉选择模拟器平台"
            } else {
                binding.optionView.text = emuName
            }
        }


        //显示模拟器选择列表
        binding.optionView.setOnClickListener {
            // Both buttons refuse to act while the view model reports an import in progress.
            if (viewModel.isImporting) {
                NormalUtil.showToast(it.context, "请等待导入游戏结束")
                return@setOnClickListener
            }
            showOptionWindow(it)
        }

        //选择要导入的游戏文件
        binding.lookButton.setOnClickListener {
            if (viewModel.isImporting) {
                NormalUtil.showToast(it.context, "请等待导入游戏结束")
                return@setOnClickListener
            }
            val emuType = viewModel.platformIdLiveData.value ?: 0
            if (emuType == 0) {
                NormalUtil.showToast(it.context, "请先选择您要导入的游戏平台")
                return@setOnClickListener
            }
            val extensions = EmulatorUtil.EmuType.getExtensionsByType(emuType)
            if (extensions.isNullOrEmpty()) {
                NormalUtil.showToast(it.context, "该版本暂不支持该平台的游戏导入")
                return@setOnClickListener
            }
            // Clears any earlier file choice before the explorer opens.
            viewModel.importFileLiveData.value = null
            importLauncher?.launch(
                EmuFileExplorerForBatchImportActivity.createIntent(
                    requireContext(),
                    emuType,
                    false,
                    extensions
                )
            )
        }

        binding.lookButton.text = "浏览"

        // Each initViews starts from no platform, no file and a stopped import at 0 progress.
        // Setting 0 makes the observer show the prompt text.
        viewModel.platformIdLiveData.value = 0
        viewModel.importFileLiveData.value = null
        viewModel.importStatusLiveData.value = ImportEmulatorGameViewModel.ImportStatus(
            false,
            0f
        )

    }

    /**
     * 显示模拟器平台选择弹窗
     * @param view View
     */
    private fun showOptionWindow(view: View) {
        val viewModel = this.viewModel ?: return

        val context = view.context
        if (NormalUtil.isKeyboardVisible(requireActivity())) {
            NormalUtil.hideSoftInput(context)
        }
        // The current alias, or an empty string when none is chosen, is passed as the current
        // selection. The callback maps the chosen alias back to its type, 0 if unknown.
        ImportEmulatorGamePlatformSelectDialog.show(
            context,
            EmulatorUtil.EmuType.getAliasByType(viewModel.platformIdLiveData.value ?: 0) ?: "",
            platformNames,
            view
        ) { selectedClassType ->
            val emuType = EmulatorUtil.EmuType
                .findByAlias(selectedClassType)?.emuType ?: 0
            // Only a real change clears the chosen file, so picking the same platform again keeps
            // it.
            if (emuType != (viewModel.platformIdLiveData.value ?: 0)) {
                viewModel.platformIdLiveData.value = emuType
                viewModel.importFileLiveData.value = null
            }
        }

    }

    override fun initDataObserver() {

    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {

    }

    /**
     * This page has no paged list, so both the pager layout and its adapter are null.
     */
    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    override fun isImporting(): Boolean {
        // Also false when the view model is null.
        return viewModel?.isImporting == true
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    /**
     * Only used after the next successful file selection.
     */
    override fun setDismissListener(onDismissBlock: () -> Unit) {
        dismissBlock = onDismissBlock
    }

    /**
     * Runs [block] once, when this page stops under the result screen, so the dialog closes behind
     * that screen rather than before it shows.
     */
    private fun attachDismissBlock(block: (() -> Unit)?) {
        block ?: return
        // The observer removes itself before running the block, so each attach runs it at most
        // once; every successful import adds a new observer.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    source.lifecycle.removeObserver(this)
                    block()
                }
            }
        })
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        importLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleImportResult(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in onCreate.
        importLauncher?.unregister()
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

}
