/*
 * Shows a bottom sheet that lists strings through XPopup, highlights the current selection, and
 * reports the tapped item before closing. show passes an empty builder block to showConfigured.
 * showConfigured enables dismissal on back press and on outside touch, runs the caller's block,
 * and then shows a new BottomDialog. onCreate binds the layout from getImplLayoutId and fills its
 * RecyclerView with an ItemAdapter. The adapter reads and updates the dialog's mSelectedItem.
 */
package com.norvinor.core.base.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.norvinor.core.R
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.databinding.DialogItemBottomBinding
import com.norvinor.core.databinding.DialogLayoutBottomBinding
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup

/**
 * 默认可滚动的列表选择框
 * @param context 上下文
 * @param mItemList 表
 * @param mSelectedItem 选定项目
 */
@SuppressLint("ViewConstructor")
class BottomDialog(
    context: Context,
    private val mItemList: MutableList<String>,
    private var mSelectedItem: String?,
    private val mOnSelectBlock: (String) -> Unit
) : BottomPopupView(context) {
    companion object {
        /**
         * 显示
         *
         * @param context 上下文
         * @param itemList 项目列表
         * @param selectedItem 选定项目
         * @param onSelectBlock 当选择
         * @return [BasePopupView]
         */
        fun show(
            context: Context,
            itemList: MutableList<String>,
            selectedItem: String?,
            onSelectBlock: (String) -> Unit
        ): BasePopupView {
            // With an empty block, the dialog keeps the two dismissal defaults set in
            // showConfigured.
            return showConfigured(context, itemList, selectedItem, onSelectBlock){}
        }

        /**
         * 显示底部配置
         *
         * @param context 上下文
         * @param itemList 项目列表
         * @param selectedItem 选定项目
         * @param onSelectBlock 当选择
         * @param block 块
         * @return [BasePopupView]
         */
        fun showConfigured(
            context: Context,
            itemList: MutableList<String>,
            selectedItem: String?,
            onSelectBlock: (String) -> Unit,
            block: XPopup.Builder.() -> Unit
        ): BasePopupView {
            return XPopup
                .Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .also(block)
                .asCustom(
                    BottomDialog(
                        context = context,
                        mItemList = itemList,
                        mSelectedItem = selectedItem,
                        mOnSelectBlock = onSelectBlock
                    )
                )
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, which matches the
        // dialog_layout_bottom binding.
        val binding = DialogLayoutBottomBinding.bind(popupImplView)
        binding.recyclerView.apply {
            setVerticalLayout()
            // Sets the list's edge and item spacing from dimension resources: 20dp along the main
            // axis edges, 15dp on the cross-axis edges, and 10dp between items.
            setupOffsetDecoration{
                setMainEdgeSpaceAllRes(R.dimen.dp_20)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
                setMainAxisSpaceRes(R.dimen.dp_10)
            }
            ItemAdapter().also {
                it.bindToRecyclerView(this)
                it.setNewData(mItemList)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_bottom
    }

    inner class ItemAdapter : BaseBindingAdapter<String, DialogItemBottomBinding>() {
        @SuppressLint("NotifyDataSetChanged")
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<DialogItemBottomBinding>,
            item: String?
        ) {
            holder.binding.nameView.apply {
                text = item
                // Uses string equality, so every entry equal to mSelectedItem is highlighted,
                // including duplicates. When mSelectedItem is null, only null items match.
                setTextColor(if (item == mSelectedItem) getColorCompat(R.color.color_primary) else getColorCompat(R.color.color_on_warning)
                )
                // The order is: record the selection, redraw the colors, notify the caller, then
                // close. A null item reaches the callback as an empty string.
                setOnClickListener {
                    mSelectedItem = item
                    notifyDataSetChanged()
                    mOnSelectBlock(item ?: "")
                    dismiss()
                }
            }
        }
    }

}
