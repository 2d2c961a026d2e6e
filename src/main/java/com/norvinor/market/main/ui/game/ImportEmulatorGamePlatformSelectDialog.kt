/*
 * Shows a drop-down list of class type names attached to a view, highlights the current name, and
 * reports the name the user taps. show configures an XPopup attach popup and builds this view with
 * the anchor's measured width. onCreate then fills a vertical RecyclerView from the given list.
 * Tapping a row moves the highlight, calls the selection callback and dismisses the popup, which
 * is destroyed on dismissal.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.GameDialogImportEmulatorGamePlatformSelectBinding
import com.norvinor.market.databinding.ItemSelectEmuPlatformPopupWindowBinding
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.XPopup

/**
 * mCurrentClassTypeName is mutable because a tap replaces it before the rows are redrawn; when it
 * is null, no non-null row is highlighted.
 */
@SuppressLint("ViewConstructor")
class ImportEmulatorGamePlatformSelectDialog(
    context: Context,
    private var mCurrentClassTypeName: String?,
    private val mClassTypeNameList: List<String>,
    private val mAttachViewWidth: Int,
    private val mOnSelectBlock: (String) -> Unit
) : AttachPopupView(context) {

    companion object {
        fun show(
            context: Context,
            currentClassTypeName: String?,
            classTypeNameList: List<String>,
            attachView: View,
            onSelectBlock: (String) -> Unit
        ) {
            // The popup is destroyed on dismissal and closes on an outside touch or a back press;
            // offsetY moves it 15dp from the anchor. attachView.measuredWidth is read at this
            // moment, so it is 0 if the anchor has not been measured yet.
            XPopup.Builder(context)
                .atView(attachView)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .hasStatusBarShadow(false)
                .isRequestFocus(false)
                .offsetY(getDimensionSize(R.dimen.dp_15))
                .asCustom(
                    ImportEmulatorGamePlatformSelectDialog(
                        context,
                        currentClassTypeName,
                        classTypeNameList,
                        attachView.measuredWidth
                    ) {
                        onSelectBlock(it)
                    })
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId, so this binding must match that layout.
        val binding = GameDialogImportEmulatorGamePlatformSelectBinding.bind(popupImplView)
        val recyclerView = binding.recyclerView
        recyclerView.setVerticalLayout()
        recyclerView.setupOffsetDecoration {
            setMainEdgeSpaceAllRes(R.dimen.dp_20)
            setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
            setMainAxisSpaceRes(R.dimen.dp_10)
        }
        // Rows appear in the order of the given list, and duplicate names are kept.
        ItemAdapter().apply {
            bindToRecyclerView(recyclerView)
            setNewData(mClassTypeNameList)
        }.also { recyclerView.adapter = it }
    }

    override fun isShowUpToTarget(): Boolean {
        return false
    }

    override fun getImplLayoutId(): Int {
        return R.layout.game_dialog_import_emulator_game_platform_select
    }

    /**
     * The popup width equals the anchor width captured in show.
     */
    override fun getPopupWidth(): Int {
        return mAttachViewWidth
    }


    inner class ItemAdapter : BaseBindingAdapter<String, ItemSelectEmuPlatformPopupWindowBinding>() {
        @SuppressLint("NotifyDataSetChanged")
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemSelectEmuPlatformPopupWindowBinding>,
            classTypeName: String?
        ) {
            // Every row whose name equals the current name, duplicates included, gets the primary
            // color; all other rows get color_on_warning.
            val nameView = holder.binding.nameView
            nameView.text = classTypeName
            nameView.setTextColor(
                nameView.getColorCompat(
                    if (classTypeName == mCurrentClassTypeName) {
                        R.color.color_primary
                    } else {
                        R.color.color_on_warning
                    }
                )
            )
            // notifyDataSetChanged redraws every row so the highlight moves to the tapped name; a
            // null name reaches the callback as an empty string.
            nameView.setOnClickListener {
                mCurrentClassTypeName = classTypeName
                notifyDataSetChanged()
                mOnSelectBlock(classTypeName ?: "")
                this@ImportEmulatorGamePlatformSelectDialog.dismiss()
            }
        }
    }
}
