/*
 * Shows a swipe-to-refresh list of emulators in one of three modes held in dataType: all,
 * installed or updatable. The mode comes from the arguments in onRestoreState, and initData and
 * initDataObserver both branch on it, so it must be read before they run. initData asks the view
 * model to load the matching list. The observers then either show an empty tip or hand the list to
 * EmulatorListAdapter, which binds each row's download button through DownloadHandleHelper. Row
 * clicks open EmulatorDetailFragment, and download-button clicks travel from the adapter back to
 * the fragment, which opens EmulatorManagerDialogFragment.
 */
package com.norvinor.market.main.ui.emulator

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.EmulatorFullEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.databinding.EmulatorItemListBinding
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.JvmStatic

class EmulatorListFragment : BaseFragment<EmulatorListViewModel, AbcLayoutListWithSwipeBinding>() {

    companion object {

        /**
         * Bundle key that newInstance writes the mode under and onRestoreState reads it back from.
         */
        private const val DATA_TYPE = "DATA_TYPE"

        @JvmStatic
        fun newInstance(dataType: Int): EmulatorListFragment {
            return EmulatorListFragment().apply {
                arguments = Bundle().apply {
                    putInt(DATA_TYPE, dataType)
                }
            }
        }

        /**
         * Starts ContainerActivity with only the fragment class name and no DATA_TYPE argument, so
         * onRestoreState falls back to 0 and the full list is shown.
         */
        fun launch(context: Context) {
            ActivityMessenger.startActivity(context, ContainerActivity::class.java,
                    "fragment" to EmulatorListFragment::class.java.canonicalName
            )
        }
    }

    // 0: all emulators, 1: installed emulators, 2: updatable emulators
    private var dataType = 0
    private val emulatorAdapter by lazy {
        EmulatorListAdapter()
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return binding.swipeRefreshPagerLayout
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> {
        return emulatorAdapter
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val recyclerView = binding.recyclerView
        recyclerView.setVerticalLayout()
        recyclerView.setBackgroundResource(R.color.color_background)
        // The top margin is set only when the params support margins, and the params are assigned
        // back so the view picks up the change.
        recyclerView.layoutParams.also {
            if (it is ViewGroup.MarginLayoutParams) {
                it.topMargin = recyclerView.getDimensionSize(R.dimen.dp_15)
                recyclerView.layoutParams = it
            }
        }
        recyclerView.addItemDecoration(
                SuperOffsetDecoration.Builder()
                        .setMainAxisSpaceRes(R.dimen.dp_10)
                        .build()
        )

        emulatorAdapter.bindToRecyclerView(binding.recyclerView)
        // Each click parses a new AppModel from the clicked entity rather than reusing the
        // adapter's cached one.
        emulatorAdapter.setOnItemClickListener { adapter, view, position ->
            emulatorAdapter.getItem(position)?.let {
                AppModel().let { appModel ->
                    appModel.parseFromEmuSimulator(it)
                    EmulatorDetailFragment.start(recyclerView.context, appModel)
                }
            }
        }
        emulatorAdapter.downloadListener = object : DownloadHandleHelper.DownloadClickListener {
            override fun onDownloadClick(appModel: AppModel, oldVersionAppModel: AppModel?) {
                val activity = activity ?: return
                // With an older installed version, the old model goes first and the new one
                // second. For example, old v1 and new v2 become (v1, v2), and a plain install
                // becomes (appModel, null). Both flags are passed as false.
                val fragment = EmulatorManagerDialogFragment.createInstance(
                        oldVersionAppModel ?: appModel,
                        if (oldVersionAppModel == null) null else appModel,
                        false, false
                )
                if (fragment.isAdded) {
                    fragment.dismiss()
                }
                fragment.show(activity.supportFragmentManager, null)
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initDataObserver() {
        // The installed and updatable lists are derived from the full list, so any change to
        // allEmulators or refreshCount reloads the current mode through initData.
        if (dataType == 1 || dataType == 2) {
            viewModel?.allEmulators?.observe(this) {
                initData()
            }
            viewModel?.refreshCount?.observe(this) {
                initData()
            }

            // Mode 1 observes installedEmulators and mode 2 observes updatableEmulators. Each
            // shows its own empty tip on a null or empty list and otherwise shows the list.
            if (dataType == 1) {
                viewModel?.installedEmulators?.observe(this) {
                    if (it.isNullOrEmpty()) {
                        binding.swipeRefreshPagerLayout.showEmptyTip("未安装模拟器")
                        return@observe
                    }
                    binding.swipeRefreshPagerLayout.showSuccess()
                    emulatorAdapter.setNewData(it)
                }
            } else {
                viewModel?.updatableEmulators?.observe(this) {
                    if (it.isNullOrEmpty()) {
                        binding.swipeRefreshPagerLayout.showEmptyTip("暂无可更新模拟器")
                        return@observe
                    }
                    binding.swipeRefreshPagerLayout.showSuccess()
                    emulatorAdapter.setNewData(it)
                }
            }
        } else {
            // In mode 0 the LiveData carries the list itself, so no reload is needed here.
            viewModel?.allEmulators?.observe(this) {
                if (it.isNullOrEmpty()) {
                    binding.swipeRefreshPagerLayout.showEmptyTip("未收录模拟器")
                    return@observe
                }
                binding.swipeRefreshPagerLayout.showSuccess()
                emulatorAdapter.setNewData(it)
            }
            // A refresh in mode 0 only redraws the rows so their download buttons are re-styled;
            // it does not fetch the list again.
            viewModel?.refreshCount?.observe(this) {
                emulatorAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {

    }

    /**
     * Without arguments dataType keeps its current value, and a missing key yields 0.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        arguments?.let {
            dataType = it.getInt(DATA_TYPE, 0)
        }
    }

    /**
     * Maps the mode to a loader: 1 loads installed, 2 loads updatable, and any other value loads
     * all.
     */
    override fun initData() {
        when (dataType) {
            1 -> viewModel?.loadInstallData()

            2 -> viewModel?.loadUpdateData()

            else -> viewModel?.loadAllData()
        }
    }

    override fun shouldShareViewModel(): Boolean {
        return true
    }

    /**
     * Declared inner so that convert can call the fragment's viewModel.isUpdateAvailable.
     */
    inner class EmulatorListAdapter(data: List<EmulatorFullEntity>? = null) :
            BaseBindingAdapter<EmulatorFullEntity, EmulatorItemListBinding>(data) {

        /**
         * Assigned in initViews; convert forwards every download-button click to it, and the click
         * is dropped while it is null.
         */
        var downloadListener: DownloadHandleHelper.DownloadClickListener? = null

        /**
         * Colors are resolved once on first use and then reused for every row.
         */
        private val updateBgColor by lazy {
            getColorCompat(R.color.color_progress_background_yellow)
        }
        private val updateTextColor by lazy {
            getColorCompat(R.color.orange_ff9d1b)
        }
        private val otherBgColor by lazy {
            getColorCompat(R.color.color_button)
        }
        private val otherForegroundColor by lazy {
            getColorCompat(R.color.color_button_progress)
        }
        private val otherTextColor by lazy {
            getColorCompat(R.color.color_on_button)
        }
        private val otherTextColorHighlight by lazy {
            getColorCompat(R.color.color_on_button_progress)
        }
        /**
         * Entries are keyed by package and version code, for example "com.x_12", so a new version
         * code creates a new entry. Entries are never removed for the adapter's lifetime.
         */
        private val appModelCache = mutableMapOf<String, AppModel>()

        /**
         * Keeps button binding from parsing a new AppModel every time a row is bound.
         */
        private fun getAppModel(emulator: EmulatorFullEntity): AppModel {
            val key = "${emulator.packageName}_${emulator.versionCode}"
            appModelCache[key]?.let {
                return it
            }
            return AppModel().also {
                it.parseFromEmuSimulator(emulator)
                appModelCache[key] = it
            }
        }

        override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<EmulatorItemListBinding>, item: EmulatorFullEntity?) {
            // Null items leave the row unbound.
            item ?: return

            val binding = holder.binding

            binding.iconView.loadAppIcon(item.icon)
            binding.nameView.text = item.title
            binding.saveVersionView.text = "版本：${item.versionName}"
            binding.gameCountView.text = "游戏数：${item.gameCount}"

            // Each bind attaches the button again with the row's cached AppModel and the emulator
            // display string array, passing null for the old-version model.
            DownloadHandleHelper.attachDownloadButtonFromView(binding.progressButton, getAppModel(item),
                    null,
                    R.array.emulator_list_download_display_array,
                    object : DownloadHandleHelper.DownloadChangedListener {
                        override fun onDownloadChanged(downloadWithAppAndVersion: DownloadWithAppAndVersion?) {

                            // Update colors apply only when there is no download record for the
                            // app and the view model reports a newer version. Any active or
                            // finished download keeps the default colors.
                            val isUpdateAvailable = downloadWithAppAndVersion == null && viewModel?.isUpdateAvailable(item) == true

                            if (isUpdateAvailable) {
                                val button = holder.binding.progressButton
                                // The foreground is transparent, so in the update style only the
                                // yellow background and the orange text show.
                                button.setColors(updateBgColor, android.graphics.Color.TRANSPARENT)
                                button.setTextColor(updateTextColor)
                            } else {
                                // Default style: button background and progress foreground colors,
                                // with separate text colors for the normal and progress-covered
                                // parts.
                                val button = holder.binding.progressButton
                                button.setColors(otherBgColor, otherForegroundColor)
                                button.setTextColors(otherTextColor, otherTextColorHighlight)
                            }
                        }
                    },
                    object : DownloadHandleHelper.DownloadClickListener {
                        override fun onDownloadClick(appModel: AppModel, oldVersionAppModel: AppModel?) {
                            downloadListener?.onDownloadClick(appModel, oldVersionAppModel)
                        }
                    }
            )
        }

    }
}
