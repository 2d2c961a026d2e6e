/*
 * Binds game browsing-history rows to list items. Each row shows the game card with a relative
 * browse time and, when delete mode is on, a check icon that shifts the card to the right. The
 * owner sets delete mode, the checked row ids and a check listener through the setters. These
 * setters only store state, so rows show the changes on their next bind. Tapping a check icon
 * passes the history row id to the listener without changing checkedIds here, and tapping the row
 * opens the game by app id and platform.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setInvisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.HistoryWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHistoryGameBinding
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.work.helper.DownloadHandleHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryGameAdapter : BaseBindingAdapter<HistoryWithAppAndVersion, ItemHistoryGameBinding>() {

    /**
     * Read on every bind; when true, each row shows its check icon and offsets the card by
     * checkIconWidth.
     */
    private var deleteMode = false
    /**
     * History row ids drawn as checked; null acts like an empty list because the lookup is a safe
     * call compared with true.
     */
    private var checkedIds: List<Long>? = null
    private var checkedListener: OnItemCheckedListener? = null

    /**
     * The formatter is built only on the first bind; it turns the row's millisecond timestamp into
     * a date string that DateUtils then turns into relative time.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE) }

    // 游戏模型缓存
    private val appModels = mutableMapOf<Long, AppModel>()

    /**
     * Check icon width in pixels, measured once after layout; it stays 0 until the first posted
     * measurement runs.
     */
    private var checkIconWidth = 0f

    fun setDeleteMode(isDeleteMode: Boolean) {
        deleteMode = isDeleteMode
    }

    fun setCheckedIds(checkIdList: List<Long>?) {
        checkedIds = checkIdList
    }

    /**
     * A null lambda still installs a wrapper, so checks are then ignored instead of the listener
     * becoming null.
     */
    fun setCheckedListener(onChecked: ((Long) -> Unit)?) {
        checkedListener = CheckedListenerWrapper(onChecked)
    }

    interface OnItemCheckedListener {
        fun onItemChecked(historyRowId: Long)
    }

    class CheckedListenerWrapper(
        private val onChecked: ((Long) -> Unit)?
    ) : OnItemCheckedListener {
        override fun onItemChecked(historyRowId: Long) {
            onChecked?.invoke(historyRowId)
        }
    }

    override fun convert(
        helper: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemHistoryGameBinding>,
        item: HistoryWithAppAndVersion?
    ) {
        val binding = helper.binding
        // Invisible rather than gone, so a null item still takes up its row's space.
        if (item == null) {
            binding.root.setInvisible()
            return
        } else {
            binding.root.setVisible()
        }

        val gameLayout = binding.gameLayout
        val rootView = gameLayout.root
        // 设置游戏内容布局边距
        val padding15 = rootView.resources.getDimensionPixelSize(R.dimen.dp_15)
        rootView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        rootView.setPadding(padding15, padding15, padding15, padding15)

        // Layout params can be null before the view has a parent; once they exist, the card gets
        // 15dp side margins and no vertical margins.
        val layoutParams = rootView.layoutParams
        if (layoutParams != null) {
            (layoutParams as ViewGroup.MarginLayoutParams).run {
                marginStart = padding15
                marginEnd = padding15
                topMargin = 0
                bottomMargin = 0
                rootView.layoutParams = layoutParams
            }
        }

        // 设置图标
        gameLayout.iconImageView.loadAppIcon(item.appIcon)

        // 设置蒙版图标
        gameLayout.iconMaskView.setMaskIcon(item.hasCheat, item.tag)

        // 设置名称
        gameLayout.nameView.text = item.appName

        // 使用缓存的 AppModel
        val model = appModels.getOrPut(item.appId) { AppModel() }.apply {
            // One AppModel is kept per appId and refilled from the row on every bind. Its language
            // field is then overwritten with the browse-time text, so binders that read language
            // below get that text.
            parseFromHistoryEntity(item)
            // 在浏览记录页显示浏览历史时间
            language = "${DateUtils.formatRelativeTime(dateFormat.format(Date(item.lastHistoryTime)))} 浏览"
        }
        
        // 使用扩展函数设置标签
        gameLayout.tagRecyclerView.bindTags(model)

        // 设置副标题（版本信息）
        if (model.edition.isNullOrEmpty()) {
            // A null or empty edition hides the subtitle with GONE, so it takes no space.
            gameLayout.subtitleView.visibility = View.GONE
        } else {
            gameLayout.subtitleView.visibility = View.VISIBLE
            gameLayout.subtitleView.text = model.edition ?: ""
        }

        // 设置语言
        gameLayout.languageView.bindLanguage(model)
        // Set after bindLanguage so the hint colour wins over any colour that call applied.
        gameLayout.languageView.setTextColor(getColorCompat(R.color.color_hint))

        // 设置大小与分隔线
        gameLayout.sizeView.bindSize(model)
        gameLayout.lineView.bindDivider(gameLayout.languageView, gameLayout.sizeView)

        // 计算选择图标宽度
        binding.checkIconView.post {
            // The posted block runs after this bind, so the first delete-mode bind uses an offset
            // of 0. Later binds use the measured width, for example 48 if the icon measures 48px.
            if (checkIconWidth == 0f) {
                checkIconWidth = binding.checkIconView.measuredWidth.toFloat()
            }
        }

        // 删除模式处理
        if (deleteMode) {
            binding.checkIconView.setVisible()
            gameLayout.root.translationX = checkIconWidth
            // The colour reflects checkedIds only as of this bind. The click below just notifies
            // the listener, so the colour changes only after the owner updates the ids and the row
            // is bound again.
            if (checkedIds?.contains(item.historyRowId) == true) {
                binding.checkIconView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            } else {
                binding.checkIconView.setTextColor(ContextCompat.getColor(mContext, R.color.text_tip2))
            }
            binding.checkIconView.setOnClickListener { view ->
                checkedListener?.onItemChecked(item.historyRowId)
            }
        } else {
            binding.checkIconView.setInvisible()
            // Reset because a recycled view may still carry the delete-mode shift from an earlier
            // row.
            gameLayout.root.translationX = 0f
        }

        // 初始化下载按钮
        gameLayout.downloadButton.setVisibility(View.VISIBLE)
        DownloadHandleHelper.attachDownloadButtonFromView(
            gameLayout.downloadButton,
            model
        )

        // 设置点击事件
        helper.itemView.setOnClickListener {
            // Navigation uses the history row's appId and platform, not the cached model.
            JumpTypeUtil.jumpByJumpId(mContext, item.appId, item.platform)
        }
    }
}
