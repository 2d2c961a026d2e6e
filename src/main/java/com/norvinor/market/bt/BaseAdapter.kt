/*
 * Base RecyclerView adapter that keeps the list in data and wraps it with an optional header,
 * footer and empty-state view. Adapter positions are shifted by the header count. When data is
 * empty and an empty view is set, only the header, empty and footer slots exist; otherwise the
 * order is header, items, footer. The special views are inflated once with data binding and
 * reused: onCreateViewHolder wraps their existing binding, and onBindViewHolder sets their render
 * data. Item rows go to the subclass through onCreateItemViewHolder and onBindItem, with the index
 * already corrected for the header.
 */
package com.norvinor.market.bt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.market.bt.entity.EmptyViewEntity
import com.norvinor.market.bt.mvvm.viewHolder.BaseViewHolder

/**
 * recyclerview adapter
 *
 * 1.支持头部，尾部，列表为空时的视图。
 * 2.item的布局子类必须实现。如：用setVariable(BR.item,data)方式来实现。
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>() : RecyclerView.Adapter<VH>() {

    /**
     * Subclasses read items from this list by the index passed to onBindItem.
     */
    val data = ArrayList<T>()
    /**
     * Captured from the first parent seen in onCreateViewHolder, so it stays null until a view
     * holder has been created.
     */
    private var adapterContext: Context? = null
    /**
     * 获取列表父视图的上下文
     * @return [Context]
     */
    val context: Context?
        get() = adapterContext
    /**
     * 头部视图
     */
    private var headerLayout: View? = null//头部
    /**
     * 头部视图渲染数据
     */
    private var headerData: Any? = null
    /**
     * 尾部视图
     */
    private var footerLayout: View? = null//底部布局
    /**
     * 尾部视图渲染数据
     */
    private var footerData: Any? = null
    /**
     * 空视图
     */
    private var emptyLayout: View? = null//空布局
    /**
     * 空视图渲染数据
     */
    private var emptyData: Any? = null

    /**
     * Item rows use the default RecyclerView view type, 0, so these markers must stay distinct
     * from it and from each other.
     */
    private val headerViewType = 0x0111
    private val footerViewType = 0x0333
    private val emptyViewType = 0x0555

    /**
     * These flags only affect the empty-state layout in getItemCount and getItemViewType, and in
     * setEmptyView.
     */
    private var isHeaderEnabled = true
    private var isFooterEnabled = true
    private var isEmptyEnabled = true

    private fun getHeaderLayoutCount(): Int {
        return if (headerLayout == null) 0 else 1
    }

    private fun getEmptyViewCount(): Int {
        if (emptyLayout == null) {
            return 0
        }
        if(!isEmptyEnabled){
            return 0
        }
        // The empty view counts as one slot only while the list has no items.
        return if (data.size == 0) 1 else 0
    }

    private fun getFooterLayoutCount(): Int {
        return if (footerLayout == null) 0 else 1
    }

    /**
     * The adapter position is the list index plus the header slot, for example list index 0
     * becomes position 1 when a header exists.
     */
    fun addData(position: Int, data: T) {
        this.data.add(position, data)
        notifyItemInserted(position + getHeaderLayoutCount())
    }

    fun clearData() {
        this.data.clear()
        notifyDataSetChanged()
    }

    fun addAllData(data: List<T>) {
        this.data.addAll(data)
        // Example: 3 items plus 2 new ones, with a header, gives start 5 - 2 + 1 = 4 and count 2.
        notifyItemRangeInserted(this.data.size - data.size + getHeaderLayoutCount(), data.size)
    }

    /**
     * 获取item数量
     * @return item数量。
     */
    override fun getItemCount(): Int {
        var count: Int
        count = if (getEmptyViewCount() == 1) {//当前数据源为0，且设置了空视图
            // Starts at 2 for the header plus the empty view, or 1 for the empty view alone. With
            // a header and footer both present this gives 3.
            var headerAndEmpty = if (isHeaderEnabled && getHeaderLayoutCount() != 0) 2 else 1
            if (isFooterEnabled && getFooterLayoutCount() != 0) {//尾部可用，且有尾部
                headerAndEmpty++
            }
            headerAndEmpty//返回头部+空视图+尾部
        } else {
            val headerAndFooterCount = getHeaderLayoutCount() + getFooterLayoutCount()
            // Example: a header, a footer and 5 items give 7.
            headerAndFooterCount + data.size
        }
        return count
    }

    /**
     * 设置item的type，因为要支持头部、尾部及空视图，需重写该方法
     * @param position 索引
     * @return 类型
     */
    override fun getItemViewType(position: Int): Int {
        // In the empty state, with a header the slots are 0 header, 1 empty, 2 footer; without a
        // header they are 0 empty, 1 footer.
        if (getEmptyViewCount() == 1) {
            val headerViewHolderCount = if(isHeaderEnabled) getHeaderLayoutCount() else 0
            var type = emptyViewType
            when (position) {
                0 -> if (headerViewHolderCount != 0) {
                    type = headerViewType//Header
                } else {
                    type = emptyViewType//Empty
                }
                1 -> if (headerViewHolderCount != 0) {
                    type = emptyViewType//Empty
                } else {
                    type = footerViewType//Footer
                }
                2 -> type = footerViewType//Footer
                else -> {
                }
            }
            return type
        }
        val headerViewHolderCount = getHeaderLayoutCount()
        if (position < headerViewHolderCount) {
            return headerViewType
        }
        // Example: with a header and 4 items, position 0 is the header, positions 1 to 4 are items
        // and position 5 is the footer.
        val adjPosition = position - headerViewHolderCount
        val adapterCount = data.size
        return if (adjPosition < adapterCount) {
            super.getItemViewType(position)
        } else {
            if (adjPosition - adapterCount < getFooterLayoutCount()) {
                footerViewType
            } else {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * 设置数据源
     * @param data 数据源
     */
    fun setData(data: List<T>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 初始化空状态视图，数据源为空时显示。
     * @param layoutId 视图id
     * @param vm         视图的渲染数据
     * @param context 用于加载视图的上下文
     * @param heightScale 高度占屏幕高度的比例，不在(0,1]内时占满父视图
     */
    fun setEmptyView(layoutId: Int, vm: Any?, context: Context,heightScale:Float = 0f) {
        // A null vm is replaced by a default EmptyViewEntity, so the layout always receives a
        // render object.
        emptyData = vm ?: EmptyViewEntity()
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
        emptyLayout = binding.root
        // Example: a heightScale of 0.5 on a 2000 px screen gives 1000 px; 0, a negative value or
        // 1.5 gives MATCH_PARENT.
        emptyLayout!!.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, if(heightScale <= 0 || heightScale > 1f) MATCH_PARENT else (ScreenUtils.getScreenHeight() * heightScale).toInt())
        isEmptyEnabled = true
        // A slot is announced only if the list is empty at this moment. It goes after the header
        // when one is shown, otherwise at 0.
        if (getEmptyViewCount() == 1) {
            val position = if (isHeaderEnabled && getHeaderLayoutCount() != 0) 1 else 0
            notifyItemInserted(position)
        }
    }

    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        val headerViewHolderCount = getHeaderLayoutCount()
        // Converts the adapter position to a data index; only item rows use it.
        val index = position - headerViewHolderCount
        // The holder's own view type decides the branch, which matches the type chosen for this
        // position in getItemViewType.
        val type = viewHolder.itemViewType
        if (type == headerViewType) {//header
            val binding = DataBindingUtil.findBinding<ViewDataBinding>(headerLayout!!)
            binding?.setVariable(17, headerData)
        } else if (type == emptyViewType) {//空数据视图
            val binding = DataBindingUtil.findBinding<ViewDataBinding>(emptyLayout!!)
            binding?.setVariable(3, emptyData)
        } else if (type == footerViewType) {//footer
            val binding = DataBindingUtil.findBinding<ViewDataBinding>(footerLayout!!)
            binding?.setVariable(17, footerData)
        } else {
            onBindItem(viewHolder, index)
        }
    }

    /**
     * 绑定数据。除了头尾及空视图，其他视图条目必须实现本方法。
     * @param viewHolder 视图持有者
     * @param position 索引
     */
    abstract fun onBindItem(viewHolder: VH, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Only the first parent's context is kept, even if later parents differ.
        if (adapterContext == null) {
            adapterContext = parent.context
        }
        return if (viewType == headerViewType) { //header
            // The header, empty and footer views must have been inflated through data binding;
            // otherwise findBinding returns null and the non-null assertion throws.
            val binding =
                DataBindingUtil.findBinding<ViewDataBinding>(headerLayout!!)
            // Every special type reuses the same view instance rather than inflating a new one.
            BaseViewHolder(binding!!) as VH
        } else if (viewType == emptyViewType) {//空数据视图
            val binding =
                DataBindingUtil.findBinding<ViewDataBinding>(emptyLayout!!)
            BaseViewHolder(binding!!) as VH
        } else if (viewType == footerViewType) {//footer
            val binding =
                DataBindingUtil.findBinding<ViewDataBinding>(footerLayout!!)
            BaseViewHolder(binding!!) as VH
        } else {
            onCreateItemViewHolder(parent, viewType)
        }
    }

    fun remove(position: Int) {
        // An empty list returns early; a position outside the list still fails in removeAt.
        if (data.size == 0)
            return
        data.removeAt(position)
        val delPosition = position + getHeaderLayoutCount()
        notifyItemRemoved(delPosition)
        // Rows after the removed one get a change notice, so subclasses that show their index get
        // rebound.
        notifyItemRangeChanged(delPosition, data.size - position)
    }

    /**
     * 渲染item的viewholder。
     *
     * @param parent 父视图
     * @param viewType         类型
     * @return user defined holder.
     */
    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH
}
