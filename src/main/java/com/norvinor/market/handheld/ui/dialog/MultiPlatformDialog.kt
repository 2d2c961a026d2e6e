/*
 * A centered popup lists the platform variants that share a join id, lets the user pick one and
 * reports the picked app id. By default, show builds a popup that closes only through a selection,
 * because outside taps and back presses are turned off. onCreate sets up a two-column grid and
 * starts the load. loadJoinPlatformData fetches on IO, filters and orders the list, and then hands
 * it to the adapter on the main thread. A tap dismisses the dialog and passes that item's app id
 * to onSelected.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.api.EmuApi
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.getPlatformIcon
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldDialogMultiPlatformBinding
import com.norvinor.market.databinding.HandheldItemDialogMultiPlatformBinding
import com.norvinor.market.handheld.base.adapter.BaseSingleFocusAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvGridLayoutManager
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.extension.bindSize
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class MultiPlatformDialog(
    context: Context,
    private val currentAppId: Long,
    private val joinId: Int,
    private val onSelected: ((appId: Long) -> Unit)?
) : BaseHandheldCenterPopupView(context) {

    companion object {
        fun show(
            context: Context,
            currentAppId: Long,
            joinId: Int,
            customConfig: ((XPopup.Builder) -> Unit)? = null,
            onSelected: ((appId: Long) -> Unit)? = null
        ): BasePopupView {
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .apply { customConfig?.invoke(this) }
                .asCustom(MultiPlatformDialog(context, currentAppId, joinId, onSelected))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.handheld_dialog_multi_platform

    private val binding by lazy { HandheldDialogMultiPlatformBinding.bind(popupImplView) }

    private val platformAdapter by lazy {
        PlatformAdapter(null).apply {
            // A position with no item does nothing, and the dialog stays open.
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    dismissWith {
                        // The callback runs inside dismissWith, so the caller gets the app id only
                        // after the dismissal finishes.
                        this@MultiPlatformDialog.onSelected?.invoke(it.appId)
                    }
                }
            }
        }
    }

    override fun getMaxHeightRatio(): Float? {
        // A maxHeight of 0 means no height was set, so the dialog is limited to 0.8 of the
        // available height. A null popupInfo falls through to the base class.
        return if (popupInfo?.maxHeight == 0) {
            0.8f
        } else {
            super.getMaxHeightRatio()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val binding = binding
        // Tapping the error page retries the same request.
        binding.swipeRefreshLayout.setOnPageErrorClickListener {
            loadJoinPlatformData()
        }
        binding.rv.run {
            layoutManager = TvGridLayoutManager(context, 2)
            setupOffsetDecoration {
                setCrossAxisSpaceRes(R.dimen.dp_10_handheld)
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
            }
            adapter = platformAdapter
        }
        loadJoinPlatformData()
    }

    override fun beforeShow() {
        super.beforeShow()
        // The refresh layout takes focus before the popup appears.
        binding.swipeRefreshLayout.requestFocus()
    }

    private fun loadJoinPlatformData() {
        lifecycleScope.launchSimple({
            val result = EmuApi.getJoinPlatform(joinId).await()
            // Entries with classType 0 are dropped. If the response has no data, the list stays
            // null and the adapter is given null.
            val list = result.data?.filter {
                it.classType != 0
            }?.onEach {
                // The current app is marked as checked, whatever the list size
                if (it.appId == currentAppId) it.checked = true
            }?.sortedWith(compareBy {
                // The current app goes first
                if (it.appId == currentAppId) {
                    -1
                } else {
                    // sortedWith is a stable sort, so only the current app moves to the front and
                    // the rest keep their server order. For example, with current app B, [A, B, C]
                    // becomes [B, A, C].
                    0
                }
            })
            // The filtered list replaces the response data.
            result.data = list
            // The request runs on IO, so showing the content and updating the adapter have to go
            // back to the main thread.
            withContext(Dispatchers.Main) {
                binding.swipeRefreshLayout.showSuccess()
                platformAdapter.setNewData(result.data)
            }
        }, {
            // A failed request shows the network error page. The onFinally block stops the refresh
            // indicator on both success and failure.
            it.printStackTrace()
            binding.swipeRefreshLayout.showNetError()
        }, onFinally = {
            binding.swipeRefreshLayout.isRefreshing = false
        }, blockContext = Dispatchers.IO)
    }

    inner class PlatformAdapter(data: List<AppModel>? = null) : BaseSingleFocusAdapter<AppModel, HandheldItemDialogMultiPlatformBinding>(data) {

        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemDialogMultiPlatformBinding>,
            item: AppModel?
        ) {
            // Null items are left unbound.
            item ?: return
            holder.binding.let {
                // The checked flag drives the selected state of the row, the size and language
                // layout and the platform label. It also sets the icon tint and the icon
                // background.
                it.root.isSelected = item.checked
                it.sizeAndLanguageLayout.isSelected = item.checked
                it.platformTv.isSelected = item.checked
                it.platformIv.run {
                    val drawable = getPlatformIcon(
                        item.classType,
                        context,
                        getColorCompat(
                            this, if (item.checked) R.color.color_on_surface_handheld else R.color.color_hint_handheld
                        )
                    )
                    // The default app icon is used when no icon exists for the classType.
                    setImageDrawable(
                        drawable ?: getDrawableFor(
                            this, R.drawable.ic_default_for_app_icon
                        )
                    )
                    setBackgroundResource(if (item.checked) R.color.color_151739 else R.color.blue_1b1b2e)
                }
                it.nameTv.text = item.appName
                it.sizeTv.run {
                    bindSize(item)
                }
                it.languageTv.text = item.language
                // The platform label comes from classType, the same value that chooses the icon.
                it.platformTv.text = EmulatorUtil.instance.getEmulatorName(item.classType)
            }
        }

    }

}
