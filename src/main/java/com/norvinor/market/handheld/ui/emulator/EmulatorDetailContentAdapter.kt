/*
 * Shows one emulator's versions as rows in a single vlayout section, capped at collapseItemCount
 * rows unless the first entry's package is reported as expanded. Each row shows version and
 * save-archive text, plus update notes that are visible only while that row's status layout has
 * focus. Gaining focus rebinds every visible row, so the notes follow the focused row. Each row's
 * download button gets this row's AppModel and the first entry's AppModel, both from a cache, and
 * its clicks come back to onDownloadClick, which passes the pair to EmulatorManagerHelper.
 */
package com.norvinor.market.handheld.ui.emulator

import android.view.View
import androidx.activity.ComponentActivity
import app.activities.ActivityStack
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.setVisibility
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.EmulatorFullEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldItemEmulatorDetailContentBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.norvinor.market.handheld.util.EmulatorManagerHelper
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.alibaba.android.vlayout.LayoutHelper
import kotlin.math.min

/**
 * Expand state is looked up with the first emulator's package name, so all rows share one expanded
 * or collapsed state.
 */
class EmulatorDetailContentAdapter(
    private val emulatorList: List<EmulatorFullEntity>,
    private val collapseItemCount: Int,
    private val getExpandStatus: (String) -> Boolean
) : BaseBindingDelegateAdapter<HandheldItemEmulatorDetailContentBinding>(), DownloadHandleHelper.DownloadClickListener, View.OnFocusChangeListener {
    private val itemSpacing = getDimensionSize(R.dimen.dp_5_handheld)
    private val lastItemBottomPadding = getDimensionSize(R.dimen.dp_30_handheld)
    /**
     * Keyed by "packageName_versionCode" and never cleared, so every bind of the same version
     * hands the download helper the same AppModel instance.
     */
    private val appModelCache = mutableMapOf<String, AppModel>()

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows; with 5 versions and collapseItemCount 3, a collapsed list
        // shows 3 rows and an expanded one shows 5.
        val firstEmulator = emulatorList.firstOrNull() ?: return 0
        return if (getExpandStatus.invoke(firstEmulator.packageName)) {
            emulatorList.size
        } else {
            min(emulatorList.size, collapseItemCount)
        }
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<HandheldItemEmulatorDetailContentBinding>,
        position: Int
    ) {
        val emulator = emulatorList.getOrNull(position) ?: return
        holder.binding.apply {
            root.apply {
                // itemCount follows the current expand state, so the larger bottom padding lands
                // on the last visible row, for example row 2 of 3 when collapsed.
                if (position == itemCount - 1) {
                    // 如果 是最后一个item的话设置个大的底边距
                    setPadding(paddingLeft, paddingTop, paddingRight, lastItemBottomPadding)
                } else {
                    setPadding(paddingLeft, paddingTop, paddingRight, itemSpacing)
                }
                // Corners are rounded only when the whole list fits within collapseItemCount; for
                // example 2 versions with a cap of 3 round row 1, while 5 versions never round any
                // row.
                if (position == itemCount - 1 && !canExpand()) {
                    helper.setCornerRadius(itemSpacing.toFloat())
                } else {
                    helper.setCornerRadius(0f)
                }
            }

            versionTv.text = "版本:${emulator.versionName} · 存档版本:${emulator.archiveVersionCode}"
            updateInfoTv.apply {
                // Visibility is read from focus at bind time, and onFocusChange triggers the
                // rebind that updates it.
                setVisibility(statusLayout.hasFocus())
                text = if (emulator.updateInfo.isNullOrEmpty()) {
                    getStringSafe(R.string.emu_update_info_empty)
                } else {
                    getStringSafe(R.string.emu_update_info_prefix) + "\n" + emulator.updateInfo
                }
            }

            // The first entry's model goes in alongside this row's model, so every row is handled
            // against that same first version.
            DownloadHandleHelper.attachDownloadButtonFromView(
                statusView,
                getAppModel(emulatorList.first()),
                getAppModel(emulator),
                R.array.emulator_detail_version_list_download_display_array,
                downloadClickListener = this@EmulatorDetailContentAdapter,
            )

            statusLayout.onFocusChangeListener = this@EmulatorDetailContentAdapter
        }
    }

    /**
     * The model is built on the first call for a version and reused after that.
     */
    private fun getAppModel(emulator: EmulatorFullEntity): AppModel {
        val key = "${emulator.packageName}_${emulator.versionCode}"
        // 缓存AppModel
        return appModelCache.getOrPut(key) {
            AppModel().apply {
                parseFromEmuSimulator(emulator)
            }
        }
    }

    private fun canExpand(): Boolean {
        return emulatorList.size > collapseItemCount
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Losing focus does nothing by itself; the rebind caused by the next row gaining focus
        // hides the old row's notes.
        if (hasFocus) {
            // 当获取焦点的时候需要刷新布局，主要是要显示update Information
            notifyItemRangeChanged(0, itemCount)
        }
    }

    override fun onDownloadClick(appModel: AppModel, oldVersionAppModel: AppModel?) {
        // If the top activity is not a ComponentActivity, the click is dropped without any
        // feedback.
        val topActivity = ActivityStack.topActivity
        val context = if (topActivity is ComponentActivity) {
            topActivity
        } else {
            return
        }

        val newModel: AppModel
        val oldModel: AppModel?
        if (oldVersionAppModel == null) {
            newModel = appModel
            oldModel = null
        } else {
            newModel = oldVersionAppModel
            oldModel = appModel
        }
        EmulatorManagerHelper.resolveEmulatorVersion(
            context,
            newModel,
            oldModel,
            false,
            false,
        )
    }
}
