/*
 * Turns a list of source entities into a flat list of display rows for a RecyclerView, with one
 * provider per item type deciding how each source expands into rows and how those rows are
 * inflated and bound. Each source's rows form a contiguous group whose index range is stored under
 * the source's hashCode, and the first row of every group gets a reserved view type so it can use
 * a separate group layout. Providers must be registered with addItemProvider before data is set,
 * because the rebuild looks them up by item type. Rows are rebuilt and diffed on a background
 * coroutine, and only a result whose job was not cancelled is applied on the main thread.
 */
package com.norvinor.core.base.adapter

import android.content.Context
import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.binding.bindView
import com.norvinor.core.kotlin.binding.inflateBinding
import com.norvinor.core.runOnMainThread
import com.norvinor.core.getScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseMixAdapter<T : MultiItemEntity> :
    BaseQuickAdapter<BaseMixAdapter.MixItemEntity, BaseViewHolder>(null) {
    /**
     * Maps each raw item type to the reserved view type of its group's first row; a view type
     * found among the values marks a group row.
     */
    private val itemTypeToViewType = SparseIntArray()
    /**
     * Source entities; setMixData keeps the caller's list, so addMixData appends to that same
     * list.
     */
    private var mixData: MutableList<T>? = null
    /**
     * Each provider is stored twice, under its raw item type and under its reserved view type, so
     * either kind of key finds it.
     */
    private val providers = mutableMapOf<Int, MixItemProvider<T, *, *>>()
    /**
     * Source hashCode to the (first, last) row indexes of that source's group in the current rows;
     * it is replaced only when a diff result is applied.
     */
    private var groupPairMap: Map<Int, Pair<Int, Int>>? = null
    private var diffJob: Job? = null

    override fun convert(viewHolder: BaseViewHolder, item: MixItemEntity?) {
        // Removes the header rows so the position indexes mData directly.
        val position = viewHolder.bindingAdapterPosition - headerLayoutCount
        try {
            val itemViewType = getDefItemViewType(position)
            val provider = getProvider(itemViewType)
            // Reserved view types bind with the group binding; every other row binds with the
            // child binding.
            if (itemTypeToViewType.indexOfValue(itemViewType) >= 0) {
                provider.bindGroupView(viewHolder.itemView, item)
            } else {
                provider.bindChildView(viewHolder.itemView, item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // The lookup only matches when the provider fills sourceHashCode with the source's
        // hashCode(), which is the key diffData stores.
        val hashCode = mData[position].sourceHashCode
        // 分组的第一个Item使用预留的ViewType
        val isFirstData = groupPairMap?.get(hashCode)?.let {
            // Example: a group stored as (3, 5) gives position 3 the reserved type, while
            // positions 4 and 5 keep the raw item type.
            it.first == position
        } ?: false
        val itemType = mData[position].itemType
        return if (isFirstData) {
            itemTypeToViewType[itemType]
        } else {
            itemType
        }
    }

    fun setMixData(data: MutableList<T>?) {
        mixData = data
        diffData()
    }

    fun addMixData(newData: Collection<T>) {
        val list = mixData ?: ArrayList<T>().apply {
            mixData = this
        }
        list.addAll(newData)
        diffData()
    }

    /**
     * Cancels any running rebuild first, so only the newest request can reach the main thread.
     */
    private fun diffData() {
        cancelDiffJob()
        val groupPairMap = groupPairMap
        // Copies the sources so later additions to mixData don't change the list being walked on
        // the background thread.
        val mixData = mixData?.toList()
        val oldMixData = data
        diffJob = getScope().launch(Dispatchers.Default) {
            val newMixData = ArrayList<MixItemEntity>()
            val newGroupPairMap = LinkedHashMap<Int, Pair<Int, Int>>()
            mixData?.forEachIndexed { _, mixItemEntity ->
                val itemType = mixItemEntity.itemType
                val hashCode = mixItemEntity.hashCode()
                val oldGroupPair = groupPairMap?.get(hashCode)
                // A source not in the previous map is expanded by its provider; a missing provider
                // or an empty row list adds no rows and no group entry.
                if (oldGroupPair == null) {
                    providers[itemType]?.apply {
                        toMixItems(mixItemEntity).apply {
                            if (size > 0) {
                                val offsetPosition = newMixData.size
                                newMixData.addAll(this)
                                // Example: sources A with three rows and B with one row give A (0,
                                // 2) and B (3, 3). A source whose hashCode repeats keeps only the
                                // range of its last occurrence.
                                newGroupPairMap[hashCode] = offsetPosition to newMixData.size - 1
                            }
                        }
                    }
                } else {
                    // 已有分组直接复用旧数据
                    try {
                        val offsetPosition = newMixData.size
                        if (oldGroupPair.first == oldGroupPair.second) {
                            // A source already grouped copies its previous rows from the old list
                            // instead of calling the provider again, so a group stored as (4, 6)
                            // moves to the new offset unchanged.
                            newMixData.add(oldMixData[oldGroupPair.first])
                        } else {
                            newMixData.addAll(oldMixData.subList(oldGroupPair.first, oldGroupPair.second + 1))
                        }
                        newGroupPairMap[hashCode] = offsetPosition to newMixData.size - 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return oldMixData.size
                }

                override fun getNewListSize(): Int {
                    return newMixData.size
                }

                // Compares whole rows with data-class equality; an index out of range becomes 0,
                // which no row equals.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val old = try {
                        oldMixData[oldItemPosition]
                    } catch (e: Exception) {
                        0
                    }
                    val new = try {
                        newMixData[newItemPosition]
                    } catch (e: Exception) {
                        0
                    }
                    return old == new
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int, newItemPosition: Int
                ): Boolean {
                    val oldHashCode = try {
                        // Contents count as equal when the row values have equal hashCodes; a null
                        // value counts as 0.
                        oldMixData[oldItemPosition].value?.hashCode() ?: 0
                    } catch (e: Exception) {
                        0
                    }
                    val newHashCode = try {
                        newMixData[newItemPosition].value?.hashCode() ?: 0
                    } catch (e: Exception) {
                        0
                    }
                    return oldHashCode == newHashCode
                }
            }, false)
            // Captured on the background thread so the main-thread callback can check whether a
            // newer request cancelled this one.
            val currentJob = coroutineContext[Job]
            runOnMainThread {
                if (currentJob?.isCancelled != true) {
                    setNewDiffData(diffResult, newMixData)
                    // The map is swapped only after the rows are set, keeping group ranges paired
                    // with the rows they index.
                    this@BaseMixAdapter.groupPairMap = newGroupPairMap
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops a pending rebuild so its result is not applied while detached;
        // onAttachedToRecyclerView restarts it.
        cancelDiffJob()
    }

    private fun cancelDiffJob() {
        try {
            if (diffJob != null && !diffJob!!.isCancelled) {
                diffJob!!.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fallback that produces no rows and binds nothing.
     */
    protected fun createEmptyProvider(): MixItemProvider<T, *, *> {
        return EmptyMixItemProvider()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return try {
            val mixItemProvider: MixItemProvider<T, *, *> = getProvider(viewType)
            // A reserved view type inflates the provider's group binding, any other the child
            // binding; if creation throws an Exception, the base adapter's holder is used.
            if (itemTypeToViewType.indexOfValue(viewType) >= 0) {
                MixViewHolder(mixItemProvider.createGroupBinding(parent))
            } else {
                MixViewHolder(mixItemProvider.createChildBinding(parent))
            }
        } catch (e: Exception) {
            super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Reruns a rebuild that a detach cancelled, so that update is not lost.
        if (diffJob?.isCancelled == true) {
            diffData()
        }
        (0 until itemTypeToViewType.size()).forEach {
            itemTypeToViewType.keyAt(it)
            val viewType = itemTypeToViewType.valueAt(it)
            providers[viewType]?.let { mixItemProvider ->
                recyclerView.recycledViewPool.setMaxRecycledViews(
                    viewType,
                    mixItemProvider.getMaxRecycledViews()
                )
            }
        }
    }

    protected fun getProvider(type: Int): MixItemProvider<T, *, *> {
        // An unknown type gets a new empty provider on each call.
        return providers[type] ?: createEmptyProvider()
    }

    protected fun addItemProvider(
        type: Int, provider: MixItemProvider<T, *, *>
    ) {
        // Attaches the provider first, so its lookup and refresh helpers can reach this adapter.
        provider.attachAdapter(this)
        val viewType = provider.toViewType(type)
        itemTypeToViewType.put(type, viewType)
        // Example with the default toViewType: raw type 3 is stored under 3 and under 7575.
        providers[viewType] = provider
        providers[type] = provider
    }

    /**
     * 混合类型Item
     * @property sourceHashCode Int 源数据hashCode
     * @property itemType Int
     * @property value Any?
     * @property isFirstData Boolean
     * @property isLastData Boolean
     */
    data class MixItemEntity(
        val sourceHashCode: Int,
        val itemType: Int,
        val value: Any?,
        val isHeader: Boolean = false,
        val isFirstData: Boolean = false,
        val isLastData: Boolean = false,
        val isBindWithHeader: Boolean,
    )

    /**
     * Produces no rows, so a source routed to it adds nothing to the list.
     */
    private class EmptyMixItemProvider<T : MultiItemEntity> :
        MixItemProvider<T, AbcEmptyLayoutBinding, AbcEmptyLayoutBinding>() {
        override fun toMixItems(multiItemEntity: T): List<MixItemEntity> {
            return ArrayList()
        }

        override fun convertChild(binding: AbcEmptyLayoutBinding, mixItemEntity: MixItemEntity?) {

        }

        override fun convertGroup(binding: AbcEmptyLayoutBinding, mixItemEntity: MixItemEntity?) {
        }
    }

    /**
     * 混合类型ItemProvider
     * @param T : T
     * @param GROUP : ViewBinding
     * @property maxRecycledViews Int 缓存池大小
     * @property adapter BaseMixAdapter<T>?
     */
    abstract class MixItemProvider<T : MultiItemEntity, GROUP : ViewBinding, CHILDREN : ViewBinding> {

        /**
         * Set by attachAdapter; until then every adapter-based helper returns null, -1 or does
         * nothing.
         */
        private var adapter: BaseMixAdapter<T>? = null
        private val maxRecycledViews = 5

        /**
         * 获取适配器实例值
         * @param index Int
         * @return MixItemEntity?
         */
        fun getMixItem(index: Int): MixItemEntity? {
            return try {
                // Indexes the adapter's rows without the header offset; a bad index gives null.
                adapter?.data?.get(index)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * 转换Mix item
         * @param multiItemEntity T
         * @return List<MixItemEntity>
         */
        abstract fun toMixItems(multiItemEntity: T): List<MixItemEntity>

        /**
         * 设置第一个Item预留的ViewType
         * @param type Int 原始ViewType
         * @return Int 返回预留的ViewType
         */
        open fun toViewType(type: Int): Int {
            // Multiplies the raw type to get the reserved view type for a group's first row; type
            // 0, whose product would be 0 itself, gets Int.MIN_VALUE instead.
            // Overrides must not return a value that equals another provider's raw item type.
            return if (type == 0) Int.MIN_VALUE else type * 2525
        }

        open fun getMaxRecycledViews(): Int {
            return maxRecycledViews
        }

        /**
         * Throws when parent is null. Index 2 is the position of CHILDREN among MixItemProvider's
         * type parameters, and bindChildView passes the same class and index.
         */
        open fun createChildBinding(parent: ViewGroup?): CHILDREN {
            parent ?: throw Throwable("parent is null")
            return inflateBinding<CHILDREN>(parent, MixItemProvider::class.java, 2).apply {
                onChildBindingCreated(this)
            }
        }

        open fun onChildBindingCreated(binding: CHILDREN) {
        }

        abstract fun convertGroup(binding: GROUP, mixItemEntity: MixItemEntity?)

        open fun createGroupBinding(parent: ViewGroup?): GROUP {
            parent ?: throw Throwable("parent is null")
            // Index 1 is the position of GROUP among the type parameters, matching bindGroupView.
            return inflateBinding<GROUP>(parent, MixItemProvider::class.java, 1).apply {
                onGroupBindingCreated(this)
            }
        }

        open fun onGroupBindingCreated(binding: GROUP) {
        }

        open fun bindGroupView(itemView: View, mixItemEntity: MixItemEntity?) {
            convertGroup(bindView<GROUP>(itemView, MixItemProvider::class.java, 1), mixItemEntity)
        }

        fun bindChildView(itemView: View, mixItemEntity: MixItemEntity?) {
            convertChild(bindView<CHILDREN>(itemView, MixItemProvider::class.java, 2), mixItemEntity)
        }

        abstract fun convertChild(binding: CHILDREN, mixItemEntity: MixItemEntity?)

        /**
         * 刷新Item
         * @param position Int
         */
        fun refreshItem(position: Int) {
            try {
                adapter?.refreshNotifyItemChanged(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 刷新Item.
         * @param data MixItemEntity?
         * @see MixItemEntity
         */
        fun notifyMixItemChanged(data: MixItemEntity?) {
            adapter?.let { adapter ->
                try {
                    // Finds the row by data-class equality, then adds the header count to get the
                    // adapter position; a missing row notifies nothing.
                    val indexOf = adapter.data.indexOf(data)
                    if (indexOf >= 0) adapter.notifyItemChanged(indexOf + adapter.headerLayoutCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 查找Item在列表中的位置
         * @param data 目标值
         * @return 索引值
         */
        fun indexOfMixItem(data: MixItemEntity?): Int {
            data ?: return -1
            return adapter?.let {
                // Returns the row index without the header offset, unlike notifyMixItemChanged.
                it.data.indexOf(data)
            } ?: -1
        }

        open fun getDivideSpaceType(mixItemEntity: MixItemEntity?): MixDivideSpaceType {
            // Header rows and group-ending rows get no spacing and all other rows get item
            // spacing; SPACE_EDGE is never returned by this default.
            return if (mixItemEntity?.isHeader == true || mixItemEntity?.isLastData == true) {
                MixDivideSpaceType.SPACE_NONE
            } else {
                MixDivideSpaceType.SPACE_ITEM
            }
        }

        fun attachAdapter(adapter: BaseMixAdapter<T>) {
            this.adapter = adapter
        }
    }

    /**
     * 混合类型ViewHolder
     * @param VB : ViewBinding
     * @property binding VB
     * @property context Context
     * @property resources Resources
     */
    class MixViewHolder<VB : ViewBinding>(
        private val binding: VB,
    ) : BaseViewHolder(binding.root) {
        /**
         * Context and resources are read once from the item view when the holder is created.
         */
        val context: Context = itemView.context
        val resources: Resources = context.resources
    }

    /**
     * 混合类型分隔类型
     * @property SPACE_NONE 不设置分隔
     * @property SPACE_EDGE 设置边缘分隔
     * @property SPACE_ITEM 设置间隔
     */
    enum class MixDivideSpaceType {
        /**
         * Spacing kinds returned by getDivideSpaceType.
         */
        SPACE_NONE, SPACE_EDGE, SPACE_ITEM
    }
}
