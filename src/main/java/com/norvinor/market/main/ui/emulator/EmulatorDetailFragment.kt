/*
 * Shows the versions of one emulator, passed in through the arguments bundle, as a grouped list,
 * and opens a manager dialog when a row is picked. initView reads the model, sets up the title
 * bar, builds the view model through a factory bound to that model, wires the adapter, scroll and
 * refresh handling, and then starts the first fetch. Results arrive through groupedModels, whose
 * observer also reads packageNames and latestModels, so those need to be current when
 * groupedModels changes. onResume fetches again, but only once the view model has been set.
 */
package com.norvinor.market.main.ui.emulator

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeBinding
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.titlebar.TitleBarHelper

class EmulatorDetailFragment : BaseBindingBehaviorFragment<AbcLayoutTitleListWithSwipeBinding>() {

    /**
     * Assigned only after the model argument has been read, so an early return in initView leaves
     * it unset; onResume checks for that before using it.
     */
    private lateinit var viewModel: EmulatorDetailViewModel

    override fun initView(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = binding ?: return

        // The safe cast gives null both when the key is missing and when it holds another type,
        // and either case only shows a toast and leaves the screen without a list.
        val emulatorModel = arguments?.getSerializable("detail.emu.model") as? AppModel
        if (emulatorModel == null) {
            NormalUtil.showToast(context, "未读取到模拟器信息")
            return
        }
        val titleBarHelper = TitleBarHelper(this)
        val appName = emulatorModel.appName
        titleBarHelper.updateTitle(appName ?: "模拟器详情", false)
        val gameCount = emulatorModel.gameCount
        // The right-hand title text is the count followed by a fixed suffix, so a count of 12
        // reads "12个游戏".
        titleBarHelper.setRightView1Text("${gameCount}个游戏")
        titleBarHelper.setRightView1TextSize(titleBarHelper.getDimensionFloat(R.dimen.textSizeBodyMedium))
        titleBarHelper.setRightView1ClickListener {
            ModuleGameListContainerFragment.startList(
                it.context,
                appName ?: "移植游戏列表",
                platform = 2,
                jsonParams = JSONObject().apply {
                    // The list filter is a JSON object whose ClassType entry is the string form of
                    // this emulator's classType.
                    put("ClassType", emulatorModel.classType.toString())
                }
            )
        }
        titleBarHelper.setLeftClickListener { _ ->
            activity?.finish()
        }
        // The factory passes the argument model into the view model, and ViewModelProvider keeps
        // one instance scoped to this fragment.
        val factory = EmulatorDetailViewModel.EmulatorDetailViewModelFactory(emulatorModel)
        viewModel = ViewModelProvider(this, factory)[EmulatorDetailViewModel::class.java]

        // Refresh starts enabled, and the scroll listener below then switches it on or off.
        binding.swipeRefreshPagerLayout.isEnabled = true
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@EmulatorDetailFragment.context, LinearLayoutManager.VERTICAL, false)
            // The bottom padding, together with clipToPadding set to false, lets the last row
            // scroll up into the padding instead of being cut at it.
            setPadding(0, 0, 0, this@EmulatorDetailFragment.resources.getDimensionPixelSize(R.dimen.dp_15))
            clipChildren = false
            clipToPadding = false
        }
        val emulatorDetailGroupAdapter = EmulatorDetailGroupAdapter()
        emulatorDetailGroupAdapter.bindToRecyclerView(binding.recyclerView)
        emulatorDetailGroupAdapter.setListener(object : EmulatorDetailGroupAdapter.EmulatorChangeListener {
            override fun onEmulatorChanged(emulatorModel: AppModel, oldEmulatorModel: AppModel?) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // With an installed version, offer it together with the clicked one as the newer version
                    val downloadModel = oldEmulatorModel ?: emulatorModel
                    // If nothing is installed (old is null), the clicked model is offered alone
                    // with no newer one; with A installed and B clicked, A is offered and B is the
                    // newer version.
                    val newestModel = if (oldEmulatorModel != null) emulatorModel else null
                    withContext(Dispatchers.Main) {
                        val dialog = EmulatorManagerDialogFragment.createInstance(
                            downloadModel,
                            newestModel,
                            false,
                            false
                        )
                        if (dialog.isAdded) {
                            dialog.dismiss()
                        }
                        // With no tag and a new instance from createInstance, each pick shows its
                        // own dialog.
                        dialog.show(requireActivity().supportFragmentManager, null)
                    }
                }
            }
        })
        viewModel.groupedModels.observe(this) { mapData ->
            val packages = viewModel.packageNames.value
            // An empty package list counts as empty even when the map holds data, and the tip then
            // names the emulator.
            if (packages.isNullOrEmpty() || mapData.isNullOrEmpty()) {
                emulatorDetailGroupAdapter.setNewData(null)
                binding.swipeRefreshPagerLayout.showEmptyTip("未获取到${emulatorModel.appName}信息")
            } else {
                // The grouped map and the newer versions are handed over before setNewData, so
                // rows bound from the package list can already read them; loadMoreEnd marks that
                // no further page follows.
                emulatorDetailGroupAdapter.setGroupedEmulators(mapData)
                emulatorDetailGroupAdapter.setNewVersionEmulators(viewModel.latestModels.value)
                emulatorDetailGroupAdapter.setNewData(packages)
                emulatorDetailGroupAdapter.loadMoreEnd()
                binding.swipeRefreshPagerLayout.showSuccess()
            }
        }
        // Pull-to-refresh is only enabled while the list rests at its top
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val topRowVerticalPosition =
                        try {
                            // With no child views, getChildAt(0) is null and reading top throws,
                            // so an empty list falls back to 0 and keeps refresh on; a first row
                            // at -30 turns it off.
                            recyclerView.getChildAt(0).top
                        } catch (_: Exception) {
                            0
                        }
                    binding.swipeRefreshPagerLayout.isEnabled = topRowVerticalPosition >= 0
                }
            }
        })
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            // A manual pull runs the same fetch as at startup, and its result comes back through
            // the groupedModels observer.
            viewModel.fetchData()
        }
        viewModel.fetchData()
    }

    override fun onResume() {
        super.onResume()
        if (::viewModel.isInitialized) {
            viewModel.fetchData()
        }
    }

    companion object {

        /**
         * The model is read back with getSerializable, so it travels in the bundle as a
         * Serializable, and the activity gets the bundle and the fragment name as two separate
         * extras.
         */
        fun start(context: Context, emulatorModel: AppModel) {
            // This key is read back in initView; ContainerActivity gets the fragment by its
            // canonical class name.
            val pairs = arrayOf("detail.emu.model" to emulatorModel)
            val bundle = Bundle()
            bundle.addExtra(*pairs)
            ActivityMessenger.startActivity(
                context,
                ContainerActivity::class.java,
                "fragment" to EmulatorDetailFragment::class.java.canonicalName,
                "bundle" to bundle
            )
        }
    }
}
