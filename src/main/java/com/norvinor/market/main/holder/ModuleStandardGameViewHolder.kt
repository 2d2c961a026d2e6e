/*
 * Binds a standard game row from either an AppModel or a MiniGameEntity. The isNeedSetBackground
 * flag switches between a card style (rounded surface background, equal padding, side margins, top
 * gap except on the first item) and a flat pressable style with zero margins. Styling runs before
 * the null checks, so every bind resets it. Icon, mask, name, tags, edition, language, size and
 * divider come next. The button then has three outcomes: selection mode when the adapter's
 * actionType is non-zero, download wiring when either flag is set, otherwise hidden.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.view.ViewGroup
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.MiniGameEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemStandardGameViewBinding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.work.helper.DownloadHandleHelper

/**
 * 模块标准游戏视图持有器
 * 展示游戏的基本信息，包括图标、名称、版本、标签等
 *
 * @constructor 创建模块标准游戏视图持有器
 * @param adapter 模块样式列表适配器
 * @param itemView 列表项视图
 */
class ModuleStandardGameViewHolder(
    adapter: ModuleStyleListItemAdapter,
    itemView: View,
    private val isNeedSetBackground: Boolean = false,
    private val isNeedDisplayDownloadButton: Boolean = false
) : ModuleViewHolder(adapter, itemView) {
    /**
     * 绑定数据
     *
     * @param itemData 模块数据模型
     */
    override fun bindItem(itemData: ModuleItemModel?) {
        val itemPadding = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_15)
        val itemPadding05 = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_10)
        // A null result means no locked tag names and no selection mode.
        val moduleAdapter = adapter as? ModuleStyleListItemAdapter
        if (isNeedSetBackground) {
            itemView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
            itemView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
            itemView.layoutParams?.let {
                val layoutParams = it as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = itemPadding
                layoutParams.marginEnd = itemPadding
                // The first card sits flush at the top, and each later card gets a dp_15 gap above
                // it.
                layoutParams.topMargin = if (adapterPosition == 0) 0 else itemPadding
                itemView.layoutParams = layoutParams
            }
        } else {
            itemView.setBackgroundResource(R.drawable.selector_solid_trans_press_deep)
            // The flat style uses dp_15 horizontal and dp_10 vertical padding, a shorter row than
            // the card's dp_15 on all sides.
            itemView.setPadding(itemPadding, itemPadding05, itemPadding, itemPadding05)
            itemView.layoutParams?.let {
                val layoutParams = it as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
                layoutParams.topMargin = 0
                itemView.layoutParams = layoutParams
            }
        }

        // Returning only after styling keeps margins and padding consistent on reused rows even
        // without data.
        if (itemData == null) {
            return
        }

        val viewData = itemData.viewData ?: return
        val appModel = viewData as? AppModel
        // After this line exactly one of appModel and gameEntity is non-null. A viewData that is
        // neither type returns here.
        val gameEntity = if (appModel == null) viewData as? MiniGameEntity ?: return else null
        // Mini games get appId 0, which is the value looked up in selectedIds.
        val appId = appModel?.appId ?: 0L
        val binding = ModuleItemStandardGameViewBinding.bind(itemView)
        val iconPath: String
        if (appModel == null) {
            iconPath = gameEntity?.icon ?: ""
        } else {
            iconPath = appModel.appIcon ?: ""
        }
        binding.iconImageView.loadAppIcon(iconPath)
        // Mini games pass false and a null tag, as do AppModels whose hasCheat is not true.
        binding.iconMaskView.setMaskIcon(appModel?.hasCheat == true, appModel?.tag)
        // For an AppModel gameEntity is null, so appName is used.
        binding.nameView.text = gameEntity?.gameName ?: appModel?.appName
        binding.tagRecyclerView.bindTags(appModel, gameEntity, moduleAdapter?.lockedTagNames)
        // A null or empty edition hides the subtitle, which always happens for mini games.
        if (appModel?.edition.isNullOrEmpty()) {
            binding.subtitleView.visibility = View.GONE
        } else {
            binding.subtitleView.visibility = View.VISIBLE
            binding.subtitleView.text = appModel?.edition ?: ""
        }
        binding.languageView.bindLanguage(
            appModel,
            miniGameEntity = gameEntity
        )
        binding.sizeView.bindSize(appModel)
        binding.lineView.bindDivider(
            binding.languageView,
            binding.sizeView
        )
        // For a mini game the jump receives a null id and platform.
        itemView.setOnClickListener {
            jumpToAppDetail(appModel, it)
        }

        val downloadButton = binding.downloadButton
        // In selection mode, an appId already in selectedIds shows status 1 with "已添加". Otherwise
        // the button shows status 0 with "分享" when actionType is 4, and "添加" for any other
        // non-zero value.
        if (moduleAdapter != null && moduleAdapter.actionType != 0) {
            downloadButton.visibility = View.VISIBLE
            if (moduleAdapter.selectedIds?.contains(appId) == true) {
                downloadButton.setNormalDisplayStatus(1)
                downloadButton.setText("已添加")
            } else {
                downloadButton.setNormalDisplayStatus(0)
                if (moduleAdapter.actionType == 4) {
                    downloadButton.setText("分享")
                } else {
                    downloadButton.setText("添加")
                }
            }
            // Registers the button id through addOnClickListener rather than attaching download
            // handling.
            addOnClickListener(downloadButton.id)
        } else {
            // Download handling is attached only for an AppModel. A mini game row with either flag
            // set shows the button without attaching it.
            if (isNeedSetBackground || isNeedDisplayDownloadButton) {
                downloadButton.visibility = View.VISIBLE
                if (appModel != null) {
                    DownloadHandleHelper.attachDownloadButtonFromView(
                        downloadButton,
                        appModel
                    )
                }
            } else {
                downloadButton.visibility = View.GONE
            }
        }
    }

    /**
     * 跳转到游戏详情页
     *
     * @param appModel 应用模型（可能为null）
     * @param view 点击的视图
     */
    private fun jumpToAppDetail(appModel: AppModel?, view: View) {
        // Uses the holder's context, and passes the id and platform through even when they are
        // null.
        JumpTypeUtil.jumpByJumpId(context, appModel?.appId, appModel?.platform)
    }
}
