/*
 * Lets the user assign home tab menus to numbered slots, preview the resulting tab bar and upload
 * the arrangement. initData reads the stored arrangement string and loadTabData builds the slot
 * list plus two maps between slots and menus. Each choice in the selection dialog updates both
 * maps, after which updateCurrentParams turns the slots into a string and refreshes the preview.
 * When that string differs from the stored one, leaving the screen shows a prompt, and a
 * successful upload through syncRemote makes the two strings equal so the next back press closes
 * the page.
 */
package com.norvinor.market.main.ui.user

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.dialog.BottomDialog
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.runOnMainThread
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.HomeTabMenuEnum
import com.norvinor.market.databinding.UserFragmentVipEquityNavigationConfigBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.ui.home.HomeTabViewModel
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

/**
 * VIP权益 - 导航配置页面
 */
class VIPEquityNavigationConfigFragment : BaseFragment<BaseViewModel, UserFragmentVipEquityNavigationConfigBinding>() {

    companion object Launcher {
        /**
         * Opens ContainerActivity and passes this fragment's canonical class name under the
         * "fragment" extra.
         */
        fun launchActivity(context: Context) = ActivityMessenger.startActivity(
            context, ContainerActivity::class.java, "fragment" to VIPEquityNavigationConfigFragment::class.java.canonicalName
        )
    }

    /**
     * Taken from the application-level ViewModel provider, so it is the same instance other
     * screens get from that provider. It throws if the Application is not AppApplication.
     */
    private val tabViewModel: HomeTabViewModel by lazy {
        val application = requireActivity().application as? AppApplication
            ?: throw NullPointerException("你的Application类型错误，暂时无法使用getAppViewModel该方法")
        application.appViewModelProvider.get(HomeTabViewModel::class.java)
    }

    private val configAdapter by lazy { VIPNavigationConfigAdapter() }


    private val displayAdapter by lazy { VIPNavigationDisplayAdapter() }

    /**
     * Reverse lookup of positionToMenu for slots that hold a menu, used to find where a chosen
     * menu already sits.
     */
    private var menuToPosition = mutableMapOf<HomeTabMenuEnum, Int>()

    /**
     * Maps a slot number (starting at 1) to its menu, or to null when the slot is hidden or empty.
     * The config adapter's items are these slot numbers.
     */
    private var positionToMenu = mutableMapOf<Int, HomeTabMenuEnum?>()

    /**
     * Options shown in the selection dialog: every configurable menu name, followed by "隐藏".
     */
    private var menuNames = mutableListOf<String>()

    /**
     * 之前保存的导航参数
     */
    private var savedParams = ""

    /**
     * 用户当前的配置参数
     */
    private var currentParams = ""

    override fun initWidgetClick() {
    }


    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initViews(savedInstanceState: Bundle?) {
        val rootView = getRootView() ?: return
        // 初始化标题栏
        TitleBarHelper(this).apply {
            updateTitle("自定义选项卡", false)
            setRightView1Text("完成")
            // The "完成" button uploads when there are edits and otherwise behaves like back.
            setRightView1ClickListener(::onSaveClicked)
        }

        // 阴影背景
        ShadowDrawable.ShadowDrawableBuilder(rootView.context)
            .setShapeColor(getColorCompat(R.color.color_surface))
            .setShadowColorWithAlpha(0xFF000000.toInt(), 0.1f)
            .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_12).toFloat())
            .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_6).toFloat())
            .setShadowSides(1)
            .applyTo(mBinding.shadowView)

        // 配置列表
        mBinding.configRecyclerView.apply {
            // 布局
            setVerticalLayout()

            // 适配器
            configAdapter.bindToRecyclerView(this)

            // 分割线
            setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10)
            }

            // 点击事件
            configAdapter.setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(rootView, adapter, view, position)
            }
        }

        // 展示列表
        mBinding.displayRecyclerView.apply {
            // The preview list starts with 5; refreshDisplay later passes the number of visible
            // tabs instead.
            setVerticalLayout(5)
            displayAdapter.bindToRecyclerView(this)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun initDataObserver() {
    }

    override fun initEventObserver() {
    }

    override fun initData() {
        // 初始化数据
        savedParams = AppSettings.getHomeTabCodeSorted()
        // Runs after savedParams is read, so the first comparison is against the stored
        // arrangement.
        loadTabData()
    }

    override fun handleBackPressed(): Boolean {
        // 有未同步的修改时先提示
        if (hasUnsavedChanges()) {
            // The back press is consumed here, and the dialog decides whether the page closes.
            showSyncTipDialog()
            return true
        }
        return super.handleBackPressed()
    }

    /**
     * 保存
     */
    private fun onSaveClicked(view: View) {
        if (hasUnsavedChanges()) {
            syncRemote()
        } else {
            // With no edits this reaches super.handleBackPressed, so the page closes.
            handleBackPressed()
        }
    }

    /**
     * 点击Item子View
     */
    private fun onItemChildClick(
        rootView: View,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Adapter items are slot numbers, so this yields a slot number rather than a menu.
        val index = try {
            configAdapter.getItem(position)
        } catch (e: Exception) {
            null
        } ?: return
        val currentMenu = try {
            positionToMenu[index]
        } catch (e: Exception) {
            null
        }
        // Empty slots pass this check and open the dialog with "隐藏" as the current choice.
        if (currentMenu != null && !currentMenu.isConfigEnable) {
            EventManager.getInstance().sendToastEvent("当前选项卡不可自定义")
            return
        }
        showSelectDialog(rootView, currentMenu?.menuName ?: "隐藏", currentMenu, index)
    }

    /**
     * 是否有未保存的更改
     * @return [Boolean]
     */
    private fun hasUnsavedChanges(): Boolean {
        // currentParams stays blank until the first edit in the dialog, and discarding resets it,
        // so either state counts as unchanged.
        if (currentParams.isBlank()) {
            return false
        }
        return savedParams != currentParams
    }

    /**
     * 加载标签数据
     */
    private fun loadTabData() {
        // 重置默认值
        tabViewModel.resetDefaultTabs()
        // 获取本地保存的数据
        val tabMenus = tabViewModel.getTabMenus().toMutableList()
        // 填充空的数据
        if (tabMenus.size < 5) {
            // Pads the front with empty slots so there are at least 5. For example, 3 stored menus
            // [A, B, C] become [null, null, A, B, C].
            for (i in 0 until (5 - tabMenus.size)) {
                tabMenus.add(0, null)
            }
        }
        // 去除不可配置的
        val delIterator = tabMenus.iterator()
        while (delIterator.hasNext()) {
            // Null slots stay in the list because null?.isConfigEnable gives null, not false.
            if (delIterator.next()?.isConfigEnable == false) {
                delIterator.remove()
            }
        }
        // 提取可配置的
        val names = mutableListOf<String>()
        HomeTabMenuEnum.values().forEach {
            if (it.isConfigEnable) {
                names.add(it.menuName)
            } else {
                // 补充不可配置的
                tabMenus.add(it)
            }
        }
        names.add("隐藏")
        menuNames = names
        // 列表数据
        val itemsData = mutableListOf<Int>()
        var index = 0
        val menuToPositionMap = mutableMapOf<HomeTabMenuEnum, Int>()
        val positionToMenuMap = mutableMapOf<Int, HomeTabMenuEnum?>()
        tabMenus.forEach {
            // Numbering starts at 1, and each slot number is both the adapter item and the key of
            // both maps.
            ++index
            itemsData.add(index)
            if (it != null) {
                menuToPositionMap[it] = index
            }
            positionToMenuMap[index] = it
        }
        menuToPosition = menuToPositionMap
        positionToMenu = positionToMenuMap
        configAdapter.setMenuData(itemsData, positionToMenuMap)
        // 展示数据
        refreshDisplay()
    }

    /**
     * 提示是否同步到服务端
     */
    private fun showSyncTipDialog() {
        val rootView = getRootView() ?: return
        NormalUtil.showDialog(
            rootView.context,
            "温馨提示",
            "自定义的选项卡配置已修改，未与服务器同步。是否立即同步？",
            "立即同步", { syncRemote() },
            "放弃同步", {
                // Clearing both strings makes hasUnsavedChanges false, so the handleBackPressed
                // call below reaches super and the page closes.
                currentParams = ""
                savedParams = ""
                handleBackPressed()
            },
            false,
            false
        )
    }

    /**
     * 选择弹框
     */
    private fun showSelectDialog(
        rootView: View,
        currentMenuName: String,
        menu: HomeTabMenuEnum?,
        index: Int
    ) {
        BottomDialog.show(rootView.context, menuNames, currentMenuName) {
            // Picking the option that is already shown changes nothing and leaves currentParams as
            // it was.
            if (it == currentMenuName) {
                return@show
            }
            // 移除之前的配置
            menu?.let { tm ->
                menuToPosition.remove(tm)
            }

            // 应用最新配置
            if (it == "隐藏") {
                positionToMenu[index] = null
                try {
                    val dataIndex = configAdapter.data.indexOf(index)
                    configAdapter.notifyItemChanged(dataIndex)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val selectMenu = HomeTabMenuEnum.fromMenuName(it)
                // 查询已配置的位置
                val currentPosition = menuToPosition[selectMenu]
                // 已配置到其他位置的清空掉
                if (currentPosition != null) {
                    menuToPosition.remove(selectMenu)
                    positionToMenu[currentPosition] = null
                    try {
                        configAdapter.notifyItemChanged(configAdapter.data.indexOf(currentPosition))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                menuToPosition[selectMenu] = index
                positionToMenu[index] = selectMenu
                try {
                    configAdapter.notifyItemChanged(configAdapter.data.indexOf(index))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // This is reached for every changed choice, whether the slot was hidden or filled.
            updateCurrentParams()
        }
    }

    /**
     * 同步到云端
     */
    private fun syncRemote() {
        // The request runs on the IO dispatcher, and only the closing handleBackPressed is posted
        // to the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            showLoadingDialog("正在同步保存至云端...", true)
            val result = try {
                UserApi.setMarketTabVip(currentParams).await()
            } catch (e: Exception) {
                EventManager.getInstance().sendToastEvent("同步选项卡失败：" + e.errorMessage())
                dismissLoadingDialog()
                return@launch
            }
            if (result.isResponseSuccess) {
                EventManager.getInstance().sendToastEvent("同步选项卡成功")
                // Makes hasUnsavedChanges false, so the handleBackPressed that follows reaches
                // super and the page closes.
                savedParams = currentParams
                dismissLoadingDialog()
                runOnMainThread {
                    handleBackPressed()
                }
            } else {
                // On failure currentParams is kept, so the edits stay pending and the next back
                // press prompts again.
                EventManager.getInstance().sendToastEvent("同步选项卡失败：" + result.message)
                dismissLoadingDialog()
            }
        }
    }

    /**
     * 更新当前页面的配置参数
     */
    private fun updateCurrentParams() {
        val menus = mutableListOf<HomeTabMenuEnum?>()
        // Walks the slots in adapter order and keeps nulls, so the list records hidden positions
        // as well as the order.
        configAdapter.data.forEach {
            menus.add(positionToMenu[it])
        }
        // The string returned by saveSortedTabs becomes the value compared with savedParams and
        // later uploaded.
        currentParams = tabViewModel.saveSortedTabs(menus)
        refreshDisplay()
    }

    /**
     * 刷新展示区域UI
     */
    private fun refreshDisplay() {
        // Only filled slots are kept, in slot order, so the preview shows the tabs as they will
        // appear.
        val displayTabs = mutableListOf<HomeTabMenuEnum>()
        configAdapter.data.forEach {
            try {
                val menuEnum = positionToMenu[it]
                if (menuEnum != null) {
                    displayTabs.add(menuEnum)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The list is re-laid with the number of visible tabs before the new data is set.
        mBinding.displayRecyclerView.setVerticalLayout(displayTabs.size)
        displayAdapter.setNewData(displayTabs)
    }
}
