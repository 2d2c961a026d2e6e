/*
 * A dropdown under an anchor view that lists emulator types and marks one as selected. showAt
 * shows the window first, then stores the selected index and the list. setupList then builds a
 * vertical list with a new adapter, so every call rebuilds the rows from that stored state.
 * Tapping a row only reports its position to listener; the window does not close or move the
 * highlight by itself. Tapping the frame layout dismisses the window.
 */
package com.norvinor.market.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.widget.DimPopupWindow
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 过滤器弹窗
 *
 * @param anchorView 锚点View
 *
 */
class MyEmulatorGameListFilterPopupWindow(anchorView: View) : DimPopupWindow(
    anchorView,
    R.layout.my_emulator_game_list_type_popup_window,
    anchorView.context.resources.getDimensionPixelSize(R.dimen.dp_120)
) {

    fun interface OnTypeSelectedListener {
        fun onSelected(position: Int)
    }

    var listener: OnTypeSelectedListener? = null

    /**
     * Compared with each row's adapter position in convert. The matching row gets the primary text
     * colour and a visible, always-checked check box; the other rows hide the check box.
     */
    private var selectedIndex: Int = 0

    private var types: List<EmulatorEntity>? = null

    fun setupList() {
        contentView.findViewById<View>(R.id.frameLayout)?.setOnClickListener {
            dismiss()
        }
        val recyclerView = contentView.findViewById<RecyclerView?>(R.id.recyclerView)
        // If the layout has no list view, the window is dismissed instead of being left open and
        // empty.
        if (recyclerView == null)  {
            dismiss()
            return
        }
        recyclerView.layoutManager =
            LinearLayoutManager(contentView.context, RecyclerView.VERTICAL, false)
        val adapter = object : BaseQuickAdapter<EmulatorEntity, BaseViewHolder>(
            R.layout.item_my_emulator_game_list_popup_window
        ) {
            override fun convert(holder: BaseViewHolder, item: EmulatorEntity?) {
                // Read when the row is bound and captured by the click listener below, so the
                // callback gets the position from bind time.
                val position = holder.adapterPosition
                val isSelected = position == selectedIndex
                holder.getView<TextView?>(R.id.textView)?.let {
                    it.text = "${(item?.emuName ?: "")}游戏"
                    it.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            if (isSelected) R.color.colorPrimary else R.color.text_title
                        )
                    )
                }
                holder.getView<SmoothCircleFillCheckBox?>(R.id.checkBox)?.let {
                    it.isChecked = true
                    it.visibility = if (isSelected) View.VISIBLE else View.GONE
                }
                holder.itemView.setOnClickListener {
                    // 处理选中事件
                    listener?.onSelected(position)
                }
            }
        }
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(types)
    }

    override fun onSetupContent() {
    }

    fun showAt(anchorView: View, typeList: List<EmulatorEntity>?, selectedIndex: Int) {
        super.showAtAnchor(anchorView)
        this.selectedIndex = selectedIndex
        types = typeList
        setupList()
    }
}
