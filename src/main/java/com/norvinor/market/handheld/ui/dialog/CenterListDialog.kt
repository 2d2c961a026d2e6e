/*
 * Shows a centered, optionally titled list of strings, and reports the position and text of the
 * entry the user clicks to an OnItemSelectListener. The static showDialog caps the popup width,
 * applies customConfig and shows the dialog. initPopupContent computes spanCount first; the
 * width-ratio overrides and onCreate then use it to size the popup and choose between a linear and
 * a grid layout. The adapter highlights the entry at checkedPosition, and onCreate calls
 * setSelection on the list with that position.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldDialogCenterListBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvGridLayoutManager
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.handheld.util.applyStyleColors
import com.norvinor.market.handheld.util.setSelectedStyle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ruffian.library.widget.RTextView
import com.lxj.xpopup.XPopup
import listener.OnItemSelectListener

/**
 * 通用的中心列表对话框
 */
@SuppressLint("ViewConstructor")
class CenterListDialog(
    context: Context,
    private val style: Int,
    private val title: CharSequence?,
    private val data: List<String>,
    private val iconIds: List<Int>?,
    private val checkedPosition: Int?,
    private val selectListener: OnItemSelectListener?
) : BaseHandheldCenterPopupView(context) {

    private val binding: HandheldDialogCenterListBinding by lazy {
        HandheldDialogCenterListBinding.bind(popupImplView)
    }

    /**
     * With autoDismiss on, the listener runs only after the dismiss finishes, through dismissWith.
     * Otherwise it runs at once and the dialog stays open.
     */
    private val listAdapter: ListAdapter by lazy {
        ListAdapter(data).apply {
            setOnItemClickListener { _, _, position ->
                // 仅在自动关闭时关闭对话框并在关闭后回调选中项, 否则直接回调选中项
                if (popupInfo.autoDismiss) {
                    dismissWith {
                        selectListener?.onSelect(position, getItem(position))
                    }
                } else {
                    selectListener?.onSelect(position, getItem(position))
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        if (title.isNullOrEmpty()) {
            binding.titleTv.setGone()
        } else {
            binding.titleTv.text = title
        }

        val rv = binding.rv
        // Style 2 gets horizontal padding, item spacing and, for more than one column, a grid. Any
        // other style gets a plain vertical list with no extra decoration.
        if (style == 2) {
            rv.layoutManager = if (spanCount <= 1) {
                TvLinearLayoutManager(rv.context)
            } else {
                TvGridLayoutManager(rv.context, spanCount)
            }
            
            val padding = rv.getDimensionSize(R.dimen.dp_30_handheld)
            rv.setPadding(padding, rv.paddingTop, padding, rv.paddingBottom)
            // Cross-axis spacing is added only for a grid, because a single column has no gaps
            // between columns.
            rv.setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_5_handheld)
                setMainEdgeSpaceAllRes(R.dimen.dp_5_handheld)
                if (spanCount > 1) {
                    setCrossAxisSpaceRes(R.dimen.dp_5_handheld)
                }
            }
        } else {
            rv.layoutManager = TvLinearLayoutManager(rv.context)
        }
        rv.adapter = listAdapter
        
        // This is skipped when no checked position was given.
        checkedPosition?.let {
            rv.setSelection(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.handheld_dialog_center_list
    }

    /**
     * Stays 1 until initPopupContent runs, and the width-ratio overrides read it.
     */
    private var spanCount: Int = 1
    
    /**
     * Each extra column adds 0.1 to the base of 0.45. For example, 3 columns gives 0.45 + 0.2 =
     * 0.65.
     */
    override fun getMaxWidthRatio(): Float {
        return 0.45f + 0.1f * (spanCount - 1)
    }

    override fun getPopupWidthRatio(): Float? {
        // Uses the same formula as getMaxWidthRatio, but only for multiple columns when popupInfo
        // exists and its maxWidth is 0. Otherwise the parent's ratio is used.
        return if (spanCount > 1 && popupInfo != null && popupInfo.maxWidth == 0) {
            // showDialog always sets a nonzero maxWidth, so this branch is reached only if
            // customConfig resets maxWidth to 0.
            0.45f + 0.1f * (spanCount - 1)
        } else {
            super.getPopupWidthRatio()
        }
    }

    override fun initPopupContent() {
        // 列数: 样式2且数据超过15条时按每15条增加一列
        spanCount = if (style == 2 && data.size > 15) {
            // Integer division adds one column per 15 items. For example, 16 items gives 2
            // columns, 30 gives 3 and 40 gives 1 + 2 = 3. Style 2 with 15 or fewer items stays at
            // 1 column.
            1 + data.size / 15
        } else {
            1
        }
        // spanCount is assigned before the base setup runs, so any width-ratio query made during
        // that setup already sees the final column count.
        super.initPopupContent()
    }

    /**
     * 数据适配器
     */
    inner class ListAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(
        if (style == 1) {
            /**
             * Style 1 uses its own item layout, and every other style uses the style-2 item
             * layout.
             */
            R.layout.handheld_item_dialog_center_list_style_1
        } else {
            R.layout.handheld_item_dialog_center_list_style_2
        },
        data
    ) {

        private val textColor: Int by lazy {
            getColorCompat(R.color.color_hint_handheld)
        }
        private val selectedBgColor: Int by lazy {
            getColorCompat(R.color.color_17172A)
        }
        // A color int of 0 is fully transparent, so unselected style-1 rows show no background.
        private val unSelectedBgColor: Int by lazy {
            0
        }

        override fun convert(holder: BaseViewHolder, item: String?) {
            // If the item layout has no view with this id, the row is left unbound.
            val tv = holder.getView<RTextView>(R.id.tv) ?: return

            tv.text = item
            // Icons are matched by adapter position, and the icon is cleared when iconIds is null
            // or too short. For example, with two icons, row 3 gets getOrNull(3) == null and a
            // cleared icon. Clearing also stops a recycled row from keeping an old icon.
            iconIds?.getOrNull(holder.bindingAdapterPosition)?.let { resId ->
                val drawable = tv.getDrawableFor(resId)
                tv.helper.setIconNormalLeft(drawable)
            } ?: run {
                tv.helper.setIconNormalLeft(null)
            }
            // The highlight always follows the constructor's checkedPosition, so clicking another
            // row does not move it.
            val check = checkedPosition == holder.bindingAdapterPosition
            if (style == 2) {
                tv.setSelectedStyle(check)
            } else {
                // Selected and unselected rows use the same text color, so only the background
                // shows which row is selected.
                tv.applyStyleColors(
                    isSelected = check,
                    unSelectedBgColor = unSelectedBgColor,
                    unSelectedTextColor = textColor,
                    selectedBgColor = selectedBgColor,
                    selectedTextColor = textColor
                )
            }
        }
    }

    companion object {
        /**
         * style defaults to 2, the padded layout that can show multiple columns.
         */
        fun showDialog(
            context: Context,
            title: CharSequence?,
            data: List<String>,
            iconIds: List<Int>? = null,
            checkedPosition: Int? = null,
            selectListener: OnItemSelectListener?,
            style: Int = 2,
            customConfig: (XPopup.Builder.() -> Unit)? = null
        ): BasePopupView {
            // The maximum width is derived from the app height times 0.8, not from the width.
            val builder = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .maxWidth((XPopupUtils.getAppHeight(context) * 0.8f).toInt())

            // 应用自定义配置（如果有）
            customConfig?.let { builder.it() }

            // 构建并显示对话框
            return builder.asCustom(
                CenterListDialog(
                    context,
                    style,
                    title,
                    data,
                    iconIds,
                    checkedPosition,
                    selectListener
                )
            ).show()
        }
    }
}
