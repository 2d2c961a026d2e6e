/*
 * Shows a popup listing the emulators for one emulator class and saves the user's pick for one
 * game. When the popup is created, getEmulatorList loads the emulators from EmulatorSelector and
 * flags the last used one, the recommended one and the resolved default. Tapping a row goes
 * through resolveOnConfirm, which may first ask the user to confirm. selectEmulator then stores
 * the choice under gameUniqueCode and closes the popup before calling the callback. The show
 * helper builds a popup that back presses and outside taps cannot close.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.databinding.HandheldDialogSelectEmulatorBinding
import com.norvinor.market.databinding.HandheldItemDialogSelectEmulatorBinding
import com.norvinor.market.ext.setVisibleOrGone
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import app.activities.AppSettings

@SuppressLint("ViewConstructor")
class HandheldSelectEmulatorDialog(
    context: Context,
    private val emuClassType: Int,
    private val gameUniqueCode: String,
    private val gameDefaultEmuPackageName: String?,
    private val onSelectedCallback: ((packageName: String?) -> Unit)?
): BaseHandheldCenterPopupView(context) {

    companion object {
        fun show(
            context: Context,
            emuClassType: Int,
            gameUniqueCode: String,
            gameDefaultEmuPackageName: String?,
            onSelectedCallback: ((packageName: String?) -> Unit)? = null,
            customConfig: (XPopup.Builder.() -> Unit)? = null
        ): BasePopupView {
            // The caller's customConfig runs after these defaults, so it can override them.
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .let {
                    // The let block runs the optional customConfig, which returns Unit, and hands
                    // the same builder on so the chain can continue.
                    customConfig?.invoke(it)
                    it
                }
                .asCustom(
                    HandheldSelectEmulatorDialog(
                    context,
                    emuClassType,
                    gameUniqueCode,
                    gameDefaultEmuPackageName,
                    onSelectedCallback
                ))
                .show()
        }
    }

    /**
     * Binding is lazy so it is made from popupImplView only after the layout is inflated; onCreate
     * is the first place that reads it.
     */
    private val binding by lazy { HandheldDialogSelectEmulatorBinding.bind(popupImplView) }

    private val emulatorAdapter by lazy {
        EmulatorAdapter().apply {
            // A row whose item comes back null is ignored.
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let { selectEmu ->
                    resolveOnConfirm(selectEmu)
                }
            }
        }
    }

    // 按需先弹出确认提示，再保存所选模拟器
    private fun resolveOnConfirm(selectEmu: EmulatorEntity) {
        val lastUsedEmuPackageName = EmulatorSelector.getSelectedPackage(gameUniqueCode)
        // An empty stored package counts as no earlier choice, and this first-time hint has
        // priority over the switch hint.
        if (lastUsedEmuPackageName.isEmpty() && AppSettings.isEmuFirstSwitchDataHint()){
            //如果未选择并且是首次切换数据，给出提示
            NormalUtil.showConfirmDialog(
                context,
                getStringSafe(R.string.reminder),
                getStringSafe(R.string.emu_first_select_emu_msg),
                getStringSafe(R.string.emu_confirm_use),
                { selectEmulator(selectEmu) },
                getStringSafe(R.string.cancel),
                null,
                true,
                true,
                getStringSafe(R.string.not_prompt_again),
                { AppSettings.hideEmuFirstSwitchDataHint() },
            )
            return
        }
        // If the first-time hint is turned off, an empty stored value never equals a real package
        // name, so the switch hint can still appear on the very first pick.
        if (selectEmu.packageName != lastUsedEmuPackageName && AppSettings.isEmuSwitchDataHint()){
            //已选择并且不是本次选择的模拟器
            NormalUtil.showConfirmDialog(
                context,
                getStringSafe(R.string.reminder),
                getStringSafe(R.string.emu_change_select_emu_msg),
                getStringSafe(R.string.emu_confirm_use),
                { selectEmulator(selectEmu) },
                getStringSafe(R.string.cancel),
                null,
                true,
                true,
                getStringSafe(R.string.not_prompt_again),
                { AppSettings.hideEmuSwitchDataHint() },
            )
            return
        }
        // If neither hint applies, the choice is saved without asking.
        selectEmulator(selectEmu)
    }

    /**
     * The emulator name is always saved. The package name is kept only when the default-launch
     * checkbox is checked; otherwise it is cleared to an empty string.
     */
    private fun selectEmulator(selectEmu: EmulatorEntity) {
        //保存模拟器名称
        EmulatorSelector.saveEmulatorName(gameUniqueCode, selectEmu.packageName)
        //当用户选择游戏默认启动模拟器
        EmulatorSelector.savePackageName(gameUniqueCode, if (binding.gameDefaultLaunchCb.isChecked) selectEmu.packageName else "")

        // The callback runs only after the dismiss finishes.
        dismissWith {
            onSelectedCallback?.invoke(selectEmu.packageName)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.handheld_dialog_select_emulator

    private fun getEmulatorList(): MutableList<EmulatorEntity> {
        val lastUsedEmuPackageName = EmulatorSelector.getSelectedPackage(gameUniqueCode)
        // The emulator whose package equals this resolved package is flagged as the default
        // emulator.
        val defaultPackageName = EmulatorSelector.resolvePackageName(emuClassType, gameUniqueCode)
        val resultList = EmulatorSelector.loadEmulators(emuClassType)
        resultList.forEach {
            // isSelect is set again on every item, so only the item matching the stored package is
            // marked.
            it.isSelect = it.packageName == lastUsedEmuPackageName
            // When no game default is passed, isDefault keeps the value that loadEmulators gave
            // it.
            if (gameDefaultEmuPackageName.isNullOrEmpty().not()){
                it.isDefault = it.packageName == gameDefaultEmuPackageName
            }
            // This flag is only ever set to true here and never cleared.
            if (it.packageName == defaultPackageName){
                it.isDefaultEmulator = true
            }
        }
        return resultList
    }

    override fun onCreate() {
        super.onCreate()

        binding.rv.apply {
            // The layout manager and spacing are set before the adapter and data, so the first
            // layout already uses them.
            layoutManager = TvLinearLayoutManager(context)
            setupOffsetDecoration { setMainAxisSpaceRes(R.dimen.dp_5_handheld) }
            adapter = emulatorAdapter
        }

        emulatorAdapter.setNewData(getEmulatorList())

    }

    @SuppressLint("NotifyDataSetChanged")
    inner class EmulatorAdapter(
        data: List<EmulatorEntity>? = null
    ): BaseHandheldBindingAdapter<EmulatorEntity, HandheldItemDialogSelectEmulatorBinding>(data) {

        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemDialogSelectEmulatorBinding>,
            item: EmulatorEntity?
        ) {
            // A null item leaves the reused row showing its old content.
            if (item == null) return
            holder.binding.let {
                it.titleTv.text = item.title
                // The recommended label follows isDefault, which comes from
                // gameDefaultEmuPackageName when that is given.
                it.recommendedTv.setVisibleOrGone(item.isDefault)
                // The label joins the formatted file size and the version name, separated by a
                // bar.
                it.sizeAndVersionTv.text = "${FileUtils.formatFileSize(item.fileSize)} | 版本:${item.versionName}"
            }
        }

    }

}
