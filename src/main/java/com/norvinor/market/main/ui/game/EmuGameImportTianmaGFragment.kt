/*
 * Lets the user pick an installed emulator platform, a ROM folder and an optional txt metadata
 * file, then hands them to a batch-import screen. The platform list opens inline in a
 * RecyclerView, and its click handler writes the chosen id to the view model's platformIdLiveData.
 * An observer on that LiveData keeps the option label in step and resets unknown ids to 0. The two
 * picker launchers fill romPath and mataDataPath, and both are cleared whenever the platform
 * changes. The import button passes all of this to the result activity, whose RESULT_OK finishes
 * the host activity.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import analytics.EventTracker
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.FragmentEmuGameImportTianmaGBinding
import com.norvinor.market.databinding.ItemSelectEmuPlatformPopupWindowBinding
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.ui.activity.BatchImportEmuGameResultActivity
import com.norvinor.market.ui.activity.EmuFileExplorerActivity
import com.norvinor.market.ui.activity.EmuFileExplorerForBatchImportActivity
import com.norvinor.market.ui.activity.FeedbackWebViewForTuXiaoChaoActivity
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil

class EmuGameImportTianmaGFragment : BaseBindingBehaviorFragment<FragmentEmuGameImportTianmaGBinding>() {

    companion object {
        /**
         * Built once, when the companion object is first initialised, so emulators saved later in
         * the same process do not appear. Names follow the declaration order of
         * EmulatorUtil.EmuType, not the saved order, and the list stays empty when no emulator is
         * saved.
         */
        private val installedPlatformNames: List<String> = ArrayList<String>().apply {
            val installedTypes = EmulatorSharePreference.getAllEmulators()
                .mapTo(linkedSetOf()) { it.emuType }
            if (installedTypes.isNotEmpty()) {
                EmulatorUtil.EmuType.values()
                    .filter { installedTypes.contains(it.emuType) }
                    .forEach { add(it.alias) }
            }
        }

        fun newInstance(): EmuGameImportTianmaGFragment {
            return EmuGameImportTianmaGFragment()
        }
    }

    /**
     * Constructed directly in onCreate rather than obtained from a provider, so each fragment
     * instance gets its own view model.
     */
    private lateinit var mViewModel: ImportEmulatorGameViewModel

    // 文件选择器 Launcher
    private var batchFolderLauncher: ActivityResultLauncher<Intent>? = null

    private var mataDataFileLauncher: ActivityResultLauncher<Intent>? = null

    // 批量导入结果 Launcher
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    // 是否删除ROM
    private var deleteChecked = false
    // 最后选择的模拟器平台
    private var platformName: String = ""

    // ROM路径
    private var romPath: String = ""

    // 元数据文件路径
    private var mataDataPath = ""

    /**
     * 创建时初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The three launchers are registered here because result launchers must be registered
        // before the fragment reaches STARTED, and registering them later would throw.
        super.onCreate(savedInstanceState)
        EventTracker.track("移植游戏导入", "")
        mViewModel = ImportEmulatorGameViewModel()

        // 文件/文件夹选择器 Launchers
        batchFolderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleRomPathResult(it)
        }

        mataDataFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleMataDataPathResult(it)
        }

        // 批量导入结果 Launcher
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a successful import closes the host activity; cancelling the result screen
            // returns the user to this form.
            if (it.resultCode == Activity.RESULT_OK) {
                requireActivity().finish()
            }
        }
    }

    /**
     * 处理路经选择器结果
     */
    private fun handleRomPathResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            NormalUtil.showToast(context, "已取消选择文件")
            return
        }

        // romPath is assigned before the emptiness check, so a successful result with no "path"
        // extra clears the previously chosen folder rather than keeping it.
        val path: String = result.data?.getStringExtra("path") ?: ""
        this.romPath = path
        if (path.isEmpty()) {
            NormalUtil.showToast(context, "文件路径获取失败")
            return
        }
        //获取根路径
        val rootPath = Environment.getExternalStorageDirectory().absolutePath
        // Every occurrence of the external storage root is removed for display only, so
        // "/storage/emulated/0/Roms/x" shows as "/Roms/x" while romPath keeps the full path.
        binding?.pathView?.text = romPath.replace(rootPath, "")
    }

    /**
     * 处理元数据路经选择器结果
     */
    private fun handleMataDataPathResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            NormalUtil.showToast(context, "已取消选择文件")
            return
        }

        val path: String = result.data?.getStringExtra("path") ?: ""
        // Like the ROM handler, an empty result clears the earlier metadata path before the toast
        // is shown.
        this.mataDataPath = path
        if (path.isEmpty()) {
            NormalUtil.showToast(context, "文件路径获取失败")
            return
        }
        //获取根路径
        val rootPath = Environment.getExternalStorageDirectory().absolutePath
        binding?.mataDataPathView?.text = mataDataPath.replace(rootPath, "")
    }

    /**
     * 销毁时清理资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放文件夹选择器 Launcher
        batchFolderLauncher?.unregister()
    }

    /**
     * 初始化视图
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        val viewModel = mViewModel
        val binding = this.binding ?: return
        // 绑定模拟器平台有效性处理
        viewModel.platformIdLiveData.observe(viewLifecycleOwner) { platformId ->
            val name = EmulatorUtil.EmuType.getAliasByType(platformId ?: 0)
            // Both null and unknown ids reach this branch, because a null id is looked up as 0.
            if (name.isNullOrEmpty()) {
                // 平台无效重置为0
                if (platformId != 0) {
                    viewModel.platformIdLiveData.value = 0
                }
                binding.optionView.text = "请下拉选择模拟器平台"
                binding.optionView.setTextColor(getColorCompat(R.color.color_hint))
            } else {
                // 平台有效，设置文字
                binding.optionView.text = name
                binding.optionView.setTextColor(getColorCompat(R.color.color_on_surface))
            }
        }

        // 选择模拟器平台
        binding.optionParentView.setOnClickListener { v ->
            if (viewModel.isImporting) {
                NormalUtil.showTip(v.context, "请等待导入游戏结束")
                return@setOnClickListener
            }
            // The same row both opens and closes the inline list, and the arrow icon is switched
            // to match.
            if (binding.platformRecyclerView.visibility == View.GONE) {
                showOptionWindow(v)
            } else {
                binding.platformRecyclerView.visibility = View.GONE
                binding.optionArrowView.setBackgroundResource(R.drawable.icon_arrow_down_bold)
            }
        }

        // 浏览导入整合包游戏
        binding.lookButton.setOnClickListener { v ->
            if (viewModel.isImporting) {
                NormalUtil.showTip(v.context, "请等待导入游戏结束")
                return@setOnClickListener
            }

            // A missing LiveData value is treated as 0, which means no platform has been chosen.
            val platformId = viewModel.platformIdLiveData.value ?: 0
            if (platformId == 0) {
                NormalUtil.showTip(v.context, "请先选择您要导入的游戏平台")
                return@setOnClickListener
            }

            // The file explorer is limited to the platform's extensions, so a platform with no
            // extensions cannot be browsed at all.
            val suffixArray = EmulatorUtil.EmuType.getExtensionsByType(platformId)
            if (suffixArray.isNullOrEmpty()) {
                NormalUtil.showTip(v.context, "该版本暂不支持该平台的游戏导入")
                return@setOnClickListener
            }

            //打开指定路经界面
            batchFolderLauncher?.launch(
                EmuFileExplorerForBatchImportActivity.createIntent(
                    requireContext(),
                    platformId,
                    false,
                    suffixArray
                )
            )
        }

        // 下载整合包
        binding.downloadButton.setOnClickListener { v ->
            val intent = Intent(requireContext(), FeedbackWebViewForTuXiaoChaoActivity::class.java)
            intent.putExtra("URL", "https://support.qq.com/products/PRODUCT_ID/faqs/140475")
            intent.putExtra("Title", "下载整合包")
            requireContext().startActivity(intent)
        }

        // 天马G导入教程
        binding.hintView.setOnClickListener { v ->
            val intent = Intent(requireContext(), FeedbackWebViewForTuXiaoChaoActivity::class.java)
            intent.putExtra("URL", "https://support.qq.com/products/PRODUCT_ID/faqs/140477")
            intent.putExtra("Title", "天马G导入教程")
            requireContext().startActivity(intent)
        }

        // 浏览元数据文件
        binding.mateDataLookButton.setOnClickListener { v ->
            if (viewModel.isImporting) {
                NormalUtil.showTip(v.context, "请等待导入游戏结束")
                return@setOnClickListener
            }
            val platformId = viewModel.platformIdLiveData.value ?: 0
            if (platformId == 0) {
                NormalUtil.showTip(v.context, "请先选择您要导入的游戏平台")
                return@setOnClickListener
            }
            // The metadata file can only be chosen after the ROM folder, and the explorer for it
            // shows only txt files.
            if(romPath.isEmpty()){
                NormalUtil.showTip(v.context, "请先选择文件路径")
                return@setOnClickListener
            }
            val suffixArray = arrayOf("txt")
            //打开指定路经界面
            mataDataFileLauncher?.launch(
                EmuFileExplorerActivity.createIntent(
                    requireContext(),
                    platformId,
                    suffixArray
                )
            )
        }


        // The shadow is given a negative Y offset equal to the dp_5 radius, so it falls upward
        // onto the content above the bottom action bar.
        context?.let {
            ShadowDrawable.ShadowDrawableBuilder(it)
                .setShapeColor(getColorCompat(R.color.color_surface))
                .setShadowColorWithAlpha(getColorCompat(R.color.black_3), 0.1f)
                .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
                .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
                .setShadowSides(1)
                .applyTo(binding.bottomActionLayout)
        }

        // 开始导入
        binding.progressButton.setOnClickListener { v -> onStartImportClick(binding,v) }

        // 是否删除ROM
        binding.deteleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            deleteChecked = isChecked
        }

        binding.lookButton.text = "浏览"

        // 初始化ViewModel状态
        viewModel.platformIdLiveData.value = 0
        // Setting the id to 0 here fires the observer once, so the option label starts with the
        // hint text and hint colour.
        viewModel.importStatusLiveData.value = ImportEmulatorGameViewModel.ImportStatus(false, 0f)
    }

    /**
     * 开始导入点击事件
     */
    private fun onStartImportClick(binding: FragmentEmuGameImportTianmaGBinding,v: View) {
        // The import needs a ROM folder, but the metadata path may still be empty. romPath is only
        // set after the browse button has checked that a platform was chosen, and a platform
        // change clears it, so this check also covers the platform.
        if (romPath.isEmpty()) {
            NormalUtil.showTip(context, "请先选择路径")
            return
        }
        val platformId = mViewModel.platformIdLiveData.value ?: 0
        // The delete flag is read straight from the checkbox at launch time, not from
        // deleteChecked.
        resultLauncher?.launch(
            BatchImportEmuGameResultActivity.createIntent(
                requireContext(),
                platformId,
                romPath,
                mataDataPath,
                binding.deteleCheckBox.isChecked,
                true
            )
        )
    }

    /**
     * 适配器
     */
    inner class ItemAdapter : BaseBindingAdapter<String, ItemSelectEmuPlatformPopupWindowBinding>() {

        /**
         * Each row is rebound with a click handler that captures its own alias string.
         */
        @SuppressLint("NotifyDataSetChanged")
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemSelectEmuPlatformPopupWindowBinding>,
            classTypeName: String
        ) {
            val holderBinding = holder.binding
            holderBinding.nameView.run {
                text = classTypeName
                setOnClickListener { v ->

                    platformName = classTypeName

                    // Picking an entry closes the list the same way the option row does.
                    binding?.platformRecyclerView?.visibility = View.GONE
                    binding?.optionArrowView?.setBackgroundResource(R.drawable.icon_arrow_down_bold)
                    // An alias that has no EmuType match gives 0, and the observer then shows the
                    // hint text.
                    val platformId = EmulatorUtil.EmuType.findByAlias(platformName)?.emuType ?: 0
                    val oldPlatformId = mViewModel.platformIdLiveData.value ?: 0

                    // The ROM folder and metadata file were filtered by the old platform's
                    // extensions, so they are dropped when the platform changes. Choosing the same
                    // platform again keeps them.
                    if (platformId != oldPlatformId) {
                        mViewModel.platformIdLiveData.value = platformId
                        romPath=""
                        mataDataPath=""
                        binding?.pathView?.text=""
                        binding?.mataDataPathView?.text=""
                    }
                }
            }
        }
    }

    /**
     * 显示平台选项列表
     *
     * @param anchor 被点击的视图
     */
    private fun showOptionWindow(anchor: View) {
        val binding = this.binding ?: return
        val context = anchor.context
        if (NormalUtil.isKeyboardVisible(requireActivity())) {
            NormalUtil.hideKeyboard(context)
        }
        val id = mViewModel.platformIdLiveData.value ?: 0
        // platformName is refreshed from the current id, giving an empty string when no valid
        // platform is selected.
        platformName = EmulatorUtil.EmuType.getAliasByType(id) ?: ""
        binding.platformRecyclerView.visibility = View.VISIBLE
        binding.optionArrowView.setBackgroundResource(R.drawable.icon_arrow_up_blod)

        val recyclerView = binding.platformRecyclerView
        recyclerView.setVerticalLayout()
        // A new adapter is created and attached each time the list opens, filled with the fixed
        // installedPlatformNames list.
        val itemAdapter = ItemAdapter()
        itemAdapter.bindToRecyclerView(recyclerView)
        itemAdapter.setNewData(installedPlatformNames)
        recyclerView.adapter = itemAdapter
    }
}
