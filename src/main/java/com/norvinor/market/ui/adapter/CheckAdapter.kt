/*
 * Keeps a list of selected string ids and a selectable flag for a quick adapter; subclasses read
 * isSelectable while binding and define what selecting all adds. Each single change notifies the
 * listener with its id, while checkAll and clearChecked refresh the rows and then notify once with
 * an empty id.
 */
package com.norvinor.market.ui.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 带选中checkbox功能的适配器
 */
abstract class CheckAdapter<T, K: BaseViewHolder>(@LayoutRes layoutResId: Int, ): BaseQuickAdapter<T, K>(
    layoutResId) {

    /**
     * 选中条目id
     *
     * This is the live list. Changing it directly bypasses the listener.
     */
    val checkedIds: MutableList<String> = ArrayList()

    /** 是否可选中条目 */
    private var selectable = false

    /** 处理选中事件处理 */
    private var checkListener: OnCheckChangedListener? = null

    /**
     * 添加选中id
     */
    fun addCheckedId(id: String) {
        // Duplicates are ignored without a callback, so ids added through this method appear at
        // most once.
        if (checkedIds.contains(id)) {
            return
        }
        checkedIds.add(id)
        if (this.checkListener != null) {
            this.checkListener!!.onCheckChanged(id, true)
        }
    }

    /**
     * 全选
     */
    fun checkAll() {
        // The list is filled before the refresh so rebound rows show as checked.
        fillCheckedIdsWithAll()
        notifyDataSetChanged()
        if (this.checkListener != null) {
            this.checkListener!!.onCheckChanged("", true)
        }
    }

    /**
     * 是否可以被选中
     *
     * @return Boolean
     */
    fun isSelectable(): Boolean {
        return selectable
    }

    /**
     * 移除选中id
     */
    fun removeCheckedId(id: String) {
        if (checkedIds.contains(id)) {
            checkedIds.remove(id)
            if (this.checkListener != null) {
                this.checkListener!!.onCheckChanged(id, false)
            }
        }
    }

    /**
     * 清空选中
     */
    fun clearChecked() {
        // No per-id callbacks are sent here; listeners get only the single bulk call.
        checkedIds.clear()
        notifyDataSetChanged()
        if (this.checkListener != null) {
            this.checkListener!!.onCheckChanged("", false)
        }
    }

    /**
     * Changing the flag does not rebind rows, so callers must refresh the list to show or hide the
     * check boxes.
     */
    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setCheckListener(checkListener: OnCheckChangedListener?) {
        this.checkListener = checkListener
    }

    /**
     * Subclasses decide what "all" means and must add ids through addCheckedId or checkedIds.
     */
    abstract fun fillCheckedIdsWithAll()

    interface OnCheckChangedListener {
        fun onCheckChanged(id: String, isAdd: Boolean)
    }

}
