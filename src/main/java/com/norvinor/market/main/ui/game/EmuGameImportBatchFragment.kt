/*
 * Lets the user pick an emulator platform from an inline list, choose a path in a file-explorer
 * activity, and then start a batch import on a result screen. The view model's platformIdLiveData
 * holds the current platform. Its observer redraws the option text, and list clicks write a new id
 * and reset the chosen path and the recursive-folder checkbox. The browse button needs a nonzero
 * id whose type has suffixes, and the start button needs the nonempty selectedPath set by
 * handleFileResult. Both launchers are registered in onCreate, before initView uses them.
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
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.FragmentEmuGameImportBatchBinding
import com.norvinor.market.databinding.ItemSelectEmuPlatformPopupWindowBinding
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.ui.activity.BatchImportEmuGameResultActivity
import com.norvinor.market.ui.activity.EmuFileExplorerForBatchImportActivity
import com.norvinor.market.ui.activity.FeedbackWebViewForTuXiaoChaoActivity
import com.norvinor.market.util.EmulatorUtil.EmuType
import com.norvinor.market.util.android.NormalUtil
import analytics.EventTracker

class EmuGameImportBatchFragment :
  BaseBindingBehaviorFragment<FragmentEmuGameImportBatchBinding>() {
  /**
   * Built directly in onCreate rather than obtained from a provider, so it does not outlive this
   * fragment instance.
   */
  private lateinit var viewModel: ImportEmulatorGameViewModel
  /**
   * Whatever the result screen returns, its callback finishes the hosting activity.
   */
  private var resultLauncher: ActivityResultLauncher<Intent>? = null
  /**
   * Its results are routed to handleFileResult.
   */
  private var fileExplorerLauncher: ActivityResultLauncher<Intent>? = null

  /**
   * Alias of the platform last shown or clicked; item clicks look the type up by this alias.
   */
  private var platformName: String = ""
  /**
   * Path returned by the explorer; empty means nothing is chosen, which blocks the start button,
   * and a platform change clears it.
   */
  private var selectedPath: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EventTracker.track("移植游戏导入", "")
    viewModel = ImportEmulatorGameViewModel()
    // Result launchers must be registered before the fragment reaches STARTED, or androidx throws,
    // which is why this happens in onCreate and not in initView.
    fileExplorerLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleFileResult(result)
      }
    resultLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        requireActivity().finish()
      }
  }

  override fun onDestroy() {
    super.onDestroy()
    if (fileExplorerLauncher != null) {
      fileExplorerLauncher!!.unregister()
    }
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    val viewModel = this.viewModel
    val binding = binding ?: return
    // A null id counts as 0. An id with no alias is written back as 0 so that later checks see no
    // platform. Writing 0 fires this observer again with 0, the name is still empty, and the guard
    // skips a second write, so it does not loop.
    viewModel.platformIdLiveData.observe(viewLifecycleOwner) { platformId ->
      val name = EmuType.getAliasByType(platformId ?: 0)
      if (name.isNullOrEmpty()) {
        if (platformId != 0) {
          viewModel.platformIdLiveData.setValue(0)
        }
        binding.optionView.setText("请下拉选择模拟器平台")
        binding.optionView.setTextColor(getColorCompat(this, R.color.color_hint))
      } else {
        binding.optionView.text = name
        binding.optionView.setTextColor(getColorCompat(this, R.color.color_on_surface))
      }
    }
    // Toggles the inline platform list instead of opening a popup, and is ignored while an import
    // runs.
    binding.optionParentView.setOnClickListener {
      if (viewModel.isImporting) {
        NormalUtil.showToast(it.context, "请等待导入游戏结束")
        return@setOnClickListener
      }
      if (binding.platformRecyclerView.visibility == View.GONE) {
        showOptionWindow(it)
      } else {
        binding.platformRecyclerView.visibility = View.GONE
        binding.optionArrowView.setBackgroundResource(R.drawable.icon_arrow_down_bold)
      }
    }
    // Checks run in order: import in progress, then platform chosen, then suffixes known for that
    // platform. Only then is the explorer opened with the id, the recursion flag and the suffixes.
    binding.lookButton.setOnClickListener {
      if (viewModel.isImporting) {
        NormalUtil.showToast(it.context, "请等待导入游戏结束")
        return@setOnClickListener
      }
      val platformId = viewModel.platformIdLiveData.getValue() ?: 0
      if (platformId == 0) {
        NormalUtil.showToast(it.context, "请先选择您要导入的游戏平台")
        return@setOnClickListener
      }
      val suffixes = EmuType.getExtensionsByType(platformId)
      if (suffixes.isNullOrEmpty()) {
        NormalUtil.showToast(it.context, "该版本暂不支持该平台的游戏导入")
        return@setOnClickListener
      }
      fileExplorerLauncher?.launch(
        EmuFileExplorerForBatchImportActivity.createIntent(
          requireContext(),
          platformId,
          binding.includeKidFileView.isChecked,
          suffixes
        )
      )
    }
    // Recursion cannot be switched on before a platform is chosen; the box is unchecked again at
    // once.
    binding.includeKidFileView.setOnCheckedChangeListener { view, isChecked ->
      if (isChecked) {
        val platformId = viewModel.platformIdLiveData.getValue() ?: 0
        if (platformId == 0) {
          NormalUtil.showToast(requireContext(), "请先选择您要导入的游戏平台")
          view.setChecked(false, false, false)
        }
      }
    }
    // The platform id falls back to 0 if unset. The delete and recursion flags are read from their
    // checkboxes at the moment of the click.
    binding.progressButton.setOnClickListener {
      if (selectedPath.isEmpty()) {
        NormalUtil.showToast(
          this@EmuGameImportBatchFragment.getContext(),
          "请先选择路径"
        )
        return@setOnClickListener
      }
      val `val` = viewModel.platformIdLiveData.getValue() ?: 0
      resultLauncher?.launch(
          BatchImportEmuGameResultActivity.createIntent(
            requireContext(),
            `val`,
            selectedPath,
            isNeedDelete = binding.deteleCheckBox.isChecked,
            isTianMaG = false,
            isRecursion = binding.includeKidFileView.isChecked
          )
        )
    }
    val context = this@EmuGameImportBatchFragment.context
    if (context != null) {
      // Draws a dp_5 shadow on one side of the bottom bar, with a negative vertical offset of the
      // same size.
      ShadowDrawable.ShadowDrawableBuilder(context)
        .setShapeColor(getColorCompat(this, R.color.color_surface))
        .setShadowColorWithAlpha(getColorCompat(this, R.color.black_3), 0.1f)
        .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
        .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
        .setShadowSides(1)
        .applyTo(binding.bottomActionLayout)
    }
    // Opens the batch-import help page in a web view activity, passed through the URL and Title
    // extras.
    binding.hintView.setOnClickListener {
      val intent = Intent(requireContext(), FeedbackWebViewForTuXiaoChaoActivity::class.java)
      intent.putExtra("URL", "https://support.qq.com/products/PRODUCT_ID/faqs-more/?id=FAQ_ID")
      intent.putExtra("Title", "批量导入教程")
      requireContext().startActivity(intent)
    }
    binding.lookButton.text = "浏览"
    // Starting at 0 makes the observer show the hint text; the import status starts as not
    // importing with progress 0.
    viewModel.platformIdLiveData.setValue(0)
    viewModel.importStatusLiveData.setValue(
      ImportEmulatorGameViewModel.ImportStatus(
        false,
        0f
      )
    )
  }

  /**
   * Hides the keyboard if it is open, then shows the list with the up arrow. A new adapter is
   * built and filled with platformNames on each opening.
   */
  private fun showOptionWindow(optionParentView: View) {
    val binding = binding ?: return
    val context = optionParentView.context
    if (NormalUtil.isKeyboardVisible(requireActivity())) {
      NormalUtil.hideSoftInput(context)
    }
    val platformId = viewModel.platformIdLiveData.getValue() ?: 0
    this.platformName = EmuType.getAliasByType(platformId) ?: ""
    binding.platformRecyclerView.visibility = View.VISIBLE
    binding.optionArrowView.setBackgroundResource(R.drawable.icon_arrow_up_blod)
    val recyclerView = binding.platformRecyclerView
    recyclerView.setVerticalLayout()

    val adapter = ItemAdapter()
    adapter.bindToRecyclerView(recyclerView)
    adapter.setNewData(platformNames)
    recyclerView.setAdapter(adapter)
  }

  /**
   * A cancel leaves any earlier selectedPath in place. An OK result without a "path" extra empties
   * it, which blocks the start button.
   */
  private fun handleFileResult(result: ActivityResult) {
    if (result.resultCode != Activity.RESULT_OK) {
      NormalUtil.toast(context, "已取消选择文件")
      return
    }
    selectedPath = result.data?.getStringExtra("path").orEmpty()
    if (selectedPath.isEmpty()) {
      NormalUtil.toast(context, "文件路径获取失败")
      return
    }
    val basePath = selectedPath
    // Only the text shown is shortened. For example, "/storage/emulated/0/Roms/gba" shows as
    // "/Roms/gba" when that is the storage root. replace removes every occurrence of the prefix,
    // not only a leading one.
    val prefix = Environment.getExternalStorageDirectory().absolutePath
    binding?.pathView?.text = basePath.replace(prefix, "")
  }

  companion object {
    fun newInstance(): EmuGameImportBatchFragment = EmuGameImportBatchFragment()

    // Names of the platforms of the stored emulators that have suffixes, built once
    private val platformNames: List<String>

    /**
     * Runs once, when the companion is first loaded, so the list reflects the emulators stored at
     * that time. Stored types are gathered into a set to drop duplicates. EmuType.values() is then
     * walked in enum order, keeping aliases of stored types that declare extensions. The list
     * therefore follows enum order, not storage order, and is empty if nothing is stored.
     */
    init {
      val stringList = ArrayList<String>()
      val typeSet = LinkedHashSet<Int>()
      val emulatorTypeList = EmulatorSharePreference.getAllEmulators()
      for (entity in emulatorTypeList) {
        typeSet.add(entity.emuType)
      }
      if (typeSet.size > 0) {
        val emuTypes = EmuType.values()
        for (type in emuTypes) {
          if (typeSet.contains(type.emuType) && type.extensions.isNotEmpty()) {
            stringList.add(type.alias)
          }
        }
      }
      platformNames = stringList
    }
  }

  /**
   * Inner so that item clicks can reach the fragment's binding, view model and fields.
   */
  inner class ItemAdapter : BaseBindingAdapter<String, ItemSelectEmuPlatformPopupWindowBinding>() {
    @SuppressLint("NotifyDataSetChanged")
    override fun convert(
      holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemSelectEmuPlatformPopupWindowBinding>,
      classTypeName: String
    ) {
      val host = this@EmuGameImportBatchFragment
      holder.binding.nameView.setText(classTypeName)
      holder.binding.nameView.setOnClickListener {
        host.platformName = classTypeName
        host.binding?.platformRecyclerView?.setVisibility(View.GONE)
        host.binding?.optionArrowView?.setBackgroundResource(R.drawable.icon_arrow_down_bold)
        // An alias with no matching type gives id 0. If the clicked platform is already selected,
        // nothing below runs, so the path and checkbox are kept.
        val type = EmuType.findByAlias(host.platformName)
        val id = type?.emuType ?: 0
        val `val` = host.viewModel.platformIdLiveData.getValue() ?: 0
        if (id != `val`) {
          host.viewModel.platformIdLiveData.setValue(id)
          host.selectedPath = ""
          host.binding?.pathView?.text = ""
          val suffixes = EmuType.getExtensionsByType(id)
          // Any suffix beginning with FOLDER_, in any case, marks a folder-based platform. For
          // such a platform the recursion checkbox is disabled and a hint view explains why when
          // tapped.
          val disabled = suffixes?.any { it.startsWith("FOLDER_", ignoreCase = true) } == true
          host.binding?.includeKidFileView?.setEnabled(!disabled)
          if (disabled) {
            host.binding?.kidFileCheckBoxHintView?.setVisibility(View.VISIBLE)
            host.binding?.kidFileCheckBoxHintView?.setOnClickListener {
              NormalUtil.showToast(host.requireContext(), "该平台不支持递归子文件夹导入")
            }
          } else {
            host.binding?.kidFileCheckBoxHintView?.setVisibility(View.GONE)
            host.binding?.kidFileCheckBoxHintView?.setOnClickListener(null)
          }
          // Recursion is always reset to unchecked after a platform change, whatever its previous
          // state.
          host.binding?.includeKidFileView?.setChecked(false)
        }
      }
    }
  }
}
