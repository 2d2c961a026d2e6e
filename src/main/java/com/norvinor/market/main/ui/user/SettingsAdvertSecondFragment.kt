/*
 * Builds a list of switch rows that let the user hide kinds of ads, then uploads the changed
 * settings to the server. Each row is an AdvertPreferenceEntity whose two lambdas read and write a
 * flag in AdConfigManager directly, so toggling a switch changes local state at once. Which rows
 * appear depends on VIP status and on which ad types AdConfigManager reports open. After the list
 * is built, the value of getVipAdPermission is stored as a baseline. The Done button and the back
 * key compare the current value with it, and either upload through UserApi.setAdVip, ask the user
 * first, or just close.
 */
package com.norvinor.market.main.ui.user

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.runOnMainThread
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.data.entity.AdvertPreferenceEntity
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeTheme10Binding
import com.norvinor.market.event.EventManager
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.titlebar.TitleBarHelper

class SettingsAdvertSecondFragment : BaseFragment<BaseViewModel, AbcLayoutTitleListWithSwipeTheme10Binding>() {

    /**
     * Baseline captured at the end of onLazyLoadData and reset after a successful sync or a
     * discard. It stays null until the load runs, so any non-null current value counts as a
     * change.
     */
    private var savedConfig: String? = null
    /**
     * Overwritten on every hasConfigChanged call, and updateAdStatus uploads this field, so
     * hasConfigChanged must run before updateAdStatus; both callers of updateAdStatus do this.
     */
    private var currentConfig: String? = null
    private val mSettingsAdvertSecondAdapter by lazy { SettingsAdvertSecondAdapter() }


    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    /**
     * Only the title bar and the adapter binding are set up here; rows are filled later in
     * onLazyLoadData.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        TitleBarHelper(this).apply {
            updateTitle("关闭广告", false)
            setRightView1Text("完成")
            setRightView1ClickListener { view ->
                onActionClick(view)
            }
        }
        val recyclerView = binding.recyclerView
        recyclerView.setVerticalLayout()
        mSettingsAdvertSecondAdapter.bindToRecyclerView(recyclerView)
    }

    override fun initWidgetClick() {
    }

    override fun initEventObserver() {
    }

    override fun initDataObserver() {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    /**
     * Rows appear in the order they are added. For VIP rows, switching on adds numbered permission
     * 1 to 4 and switching off removes it. For the other rows the switch means "ad hidden", so
     * they invert the enabled flag: switching on calls, for example, setBusinessAdEnabled(false).
     */
    override fun onLazyLoadData() {
        val dataList = arrayListOf<AdvertPreferenceEntity>()
        val adConfig = AdConfigManager
        if (adConfig.isVip()) {
            dataList.add(AdvertPreferenceEntity().apply {
                title = "关闭站内所有第三方广告"
                isSwitchOn = {
                    AdConfigManager.hasVipPermission(1)
                }
                setSwitchStatus = {
                    if (it) {
                        AdConfigManager.addVipPermission(1)
                    } else {
                        AdConfigManager.removeVipPermission(1)
                    }
                }
            })
        }
        // Shown only to non-VIP users, and only when at least one of the two splash ad types is
        // open.
        if (!adConfig.isVip()
            && (adConfig.isAdOpen(AdType.SPLASH_AD)
                    || adConfig.isAdOpen(AdType.SPLASH_LANDSCAPE_AD))
        ) {
            dataList.add(AdvertPreferenceEntity().apply {
                title = "关闭第三方开屏广告"
                isSwitchOn = {
                    !AdConfigManager.isBusinessAdEnabled
                }
                setSwitchStatus = {
                    AdConfigManager.setBusinessAdEnabled(!it)
                }
            })
        }
        // This row does not depend on VIP status. It reads isVideoAdEnabled but writes through
        // setVideoAdAccepted.
        if (adConfig.isAdOpen(AdType.IMPEL_AD_DAILY_MISSION)) {
            dataList.add(AdvertPreferenceEntity().apply {
                title = "隐藏任务中心的广告任务"
                isSwitchOn = {
                    !AdConfigManager.isVideoAdEnabled()
                }
                setSwitchStatus = {
                    AdConfigManager.setVideoAdAccepted(!it)
                }
            })
        }
        // Added unconditionally, so the list always has at least this row.
        dataList.add(AdvertPreferenceEntity().apply {
            title = "关闭首页悬浮弹窗广告"
            isSwitchOn = {
                !AdConfigManager.isPublicityAdEnabled()
            }
            setSwitchStatus = {
                AdConfigManager.setPublicityAdAccepted(!it)
            }
        })

        // Non-VIP only, and only when the download-page ad type is open.
        if (!adConfig.isVip() && adConfig.isAdOpen(AdType.DOWN_PADE_AD)) {
            dataList.add(AdvertPreferenceEntity().apply {
                title = "关闭下载页面的广告"
                isSwitchOn = {
                    !AdConfigManager.isDownloadFragmentAdEnabled()
                }
                setSwitchStatus = {
                    AdConfigManager.setDownloadFragmentAdEnabled(!it)
                }
            })
        }
        // Same add/remove pattern as permission 1, here with permission 2 and a description line.
        if (adConfig.isVip()) {
            dataList.add(AdvertPreferenceEntity().apply {
                title = "关闭下载推广广告"
                description = "关闭下载管理、我的移植游戏等页面的推荐游戏"
                isSwitchOn = {
                    AdConfigManager.hasVipPermission(2)
                }
                setSwitchStatus = {
                    if (it) {
                        AdConfigManager.addVipPermission(2)
                    } else {
                        AdConfigManager.removeVipPermission(2)
                    }
                }
            })
        }
        // Non-VIP only, and only when the download-dialog ad type is open.
        if (!adConfig.isVip() && adConfig.isAdOpen(AdType.EMU_DOWN_INFO_AD)) {
            dataList.add(AdvertPreferenceEntity().apply {
                title = "关闭下载弹窗页面的广告"
                isSwitchOn = {
                    !AdConfigManager.isEmuDownloadDialogAdEnabled()

                }
                setSwitchStatus = {
                    AdConfigManager.setEmuDownloadDialogAdEnabled(!it)
                }
            })
        }
        // VIP only, toggling permission 3.
        if (adConfig.isVip()) {
            dataList.add(AdvertPreferenceEntity().apply {
                title = "关闭编辑精选游戏推荐"
                description = "关闭后，游戏详情页不再展示“编辑精选”版块的推荐游戏"
                isSwitchOn = {
                    AdConfigManager.hasVipPermission(3)
                }
                setSwitchStatus = {
                    if (it) {
                        AdConfigManager.addVipPermission(3)
                    } else {
                        AdConfigManager.removeVipPermission(3)
                    }
                }
            })
        }
        // VIP only, toggling permission 4.
        if (adConfig.isVip()) {
            dataList.add(AdvertPreferenceEntity().apply {
                title = "关闭列表游戏推荐"
                description = "关闭后，首页、游戏列表、搜索列表等不再展示推荐游戏"
                isSwitchOn = {
                    AdConfigManager.hasVipPermission(4)
                }
                setSwitchStatus = {
                    if (it) {
                        AdConfigManager.addVipPermission(4)
                    } else {
                        AdConfigManager.removeVipPermission(4)
                    }
                }
            })
        }
        // Taken after the rows are built and before the user can toggle any switch, so a later
        // difference from this value reflects the user's edits.
        savedConfig = AdConfigManager.getVipAdPermission()
        mSettingsAdvertSecondAdapter.setNewData(dataList)
        binding.swipeRefreshPagerLayout.showSuccess()
    }

    /**
     * With unsynced edits the Done button uploads them, and the page closes after success. Without
     * edits, handleBackPressed finds no change and defers to the base behaviour.
     */
    private fun onActionClick(view: View) {
        if(hasConfigChanged()) {
            updateAdStatus()
        } else {
            handleBackPressed()
        }
    }

    /**
     * Returning true consumes the back press while the dialog decides whether to sync or leave.
     */
    override fun handleBackPressed(): Boolean {
        if (hasConfigChanged()) {
            showExitDialog()
            return true
        }
        return super.handleBackPressed()
    }

    // Compares the current local ad permissions with the last synced value
    private fun hasConfigChanged(): Boolean {
        // Besides comparing, this refreshes currentConfig, which is the value updateAdStatus will
        // send.
        currentConfig = AdConfigManager.getVipAdPermission()
        return currentConfig != savedConfig
    }

    /**
     * Offers two ways out: sync now, or leave with the local change unsynced. Each path ends by
     * resetting the baseline before calling handleBackPressed again.
     */
    private fun showExitDialog() {
        NormalUtil.showDialog(
            context,
            "温馨提示",
            "本地修改的广告配置，未与服务器同步。是否立即同步？",
            "立即同步",
            {
                // Uses the currentConfig captured by the hasConfigChanged check that opened this
                // dialog.
                updateAdStatus()
            },
            "退出页面",
            {
                // Marking the edit as synced lets the next handleBackPressed pass its check and close
                // the page instead of reopening this dialog. The local change stays in
                // AdConfigManager.
                savedConfig = currentConfig
                handleBackPressed()
            },
            false,
            false
        )
    }

    /**
     * Shows a loading dialog, then runs the upload on the IO dispatcher inside the view
     * lifecycle's scope, so the coroutine is cancelled when the view is destroyed. On an exception
     * or a non-success response it shows a toast, hides the loading dialog and leaves savedConfig
     * unchanged, so the next exit attempt prompts again.
     */
    private fun updateAdStatus(): Boolean {
        LoadingDialog.showFragmentLoading(this, "正在同步广告配置...", true)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val response: BaseCodeEntity
            try {
                // A null currentConfig is sent as an empty string.
                response = UserApi.setAdVip(currentConfig ?: "").await()
            } catch (e: Exception) {
                e.printStackTrace()
                EventManager.getInstance()
                    .sendToastEvent("同步广告配置失败：${e.errorMessage()}")
                LoadingDialog.dismissFragmentLoadingDelayed(this@SettingsAdvertSecondFragment)
                return@launch
            }
            // Only a response flagged successful moves the baseline; the UI work and the close
            // then run on the main thread.
            if (response.isResponseSuccess) {
                EventManager.getInstance().sendToastEvent("同步广告配置成功")
                runOnMainThread {
                    LoadingDialog.dismissFragmentLoadingDelayed(this@SettingsAdvertSecondFragment)
                    // The new baseline is set before handleBackPressed, so the close goes through
                    // without another prompt.
                    savedConfig = currentConfig
                    handleBackPressed()
                }
            } else {
                // The server's message is appended to the failure toast; the user stays on the
                // page to retry via Done.
                EventManager.getInstance().sendToastEvent("同步广告配置失败：${response.message}")
                LoadingDialog.dismissFragmentLoadingDelayed(this@SettingsAdvertSecondFragment)
            }
        }
        return true
    }

    companion object {
        /**
         * Starts ContainerActivity and passes this class's canonical name under the "fragment"
         * key.
         */
        fun launch(context: Context) {
            ActivityMessenger.startActivity(
                context,
                ContainerActivity::class.java,
                "fragment" to SettingsAdvertSecondFragment::class.java.canonicalName
            )
        }
    }

}
