package com.norvinor.market.bt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norvinor.market.bt.mvvm.viewHolder.BaseViewHolder
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel

/**
 * 本类只负责item布局的渲染
 * item的vm需有public无参构造方法。
 */
open class ListItemAdapter<T> : BaseAdapter<T, BaseViewHolder<*>> {

    private val parentViewModel: BaseViewModel
    /**
     * Keyed by data position. Binding a position again releases the earlier view model before it
     * is replaced.
     */
    private val itemViewModels: HashMap<Int, BaseItemViewModel<T>> =
        HashMap()
    private val layoutId: Int
    private val brVariableId: Int
    private lateinit var inflater: LayoutInflater
    private val itemViewModelClass: Class<out BaseItemViewModel<T>>?

    /**
     * 创建adapter
     * @param parentViewModel [BaseItemViewModel]的父vm。将注入到item的vm中
     * @param itemViewModelClazz item的vm，在item对应的binding中的variable必须是vm
     * @param layoutId item布局
     * @param brId item数据在binding中的variable id
     */
    constructor(parentViewModel:BaseViewModel,itemViewModelClazz: Class<out BaseItemViewModel<T>>?,layoutId: Int, brId: Int) : super() {
        this.parentViewModel = parentViewModel
        itemViewModelClass = itemViewModelClazz
        this.layoutId = layoutId
        this.brVariableId = brId
    }

    /**
     * 创建adapter
     * @param layoutId item布局
     * @param brId item数据在binding中的variable id
     */
    constructor(parentViewModel:BaseViewModel,layoutId: Int, brId: Int) : this(parentViewModel, null, layoutId, brId)

    /**
     * 绑定数据。除了头尾及空视图，其他视图条目必须实现本方法。
     *
     * @param viewHolder 视图持有者
     * @param position          索引
     */
    override fun onBindItem(viewHolder: BaseViewHolder<*>, position: Int) {
        val binding = viewHolder.binding
        // brVariableId receives the item data, and variable 7 receives the item view model.
        binding.setVariable(brVariableId, data[position])
        if (itemViewModelClass != null) {
            if (itemViewModels[position] != null) {
                itemViewModels[position]!!.onRecycle()//先把内置的vm释放掉
            }
            // Created by reflection, so the class needs a public no-argument constructor.
            val itemVM: BaseItemViewModel<T> = itemViewModelClass.newInstance()
            itemVM.position = position
            itemVM.item = data[position]
            itemVM.viewModel = parentViewModel
            itemVM.items = data
            itemVM.binding = binding
            // onUnbind runs before initData, so initData and onBind begin from a cleared state.
            itemVM.onUnbind()//清空vm数据
            itemVM.initData()
            itemVM.onBind()
            itemViewModels[position] = itemVM
            binding.setVariable(7, itemVM)
        }
        // Bindings are applied now rather than on the next frame, so the row shows its data when
        // it is displayed.
        binding.executePendingBindings()
    }

    /**
     * @param parent 父视图
     * @param viewType         类型
     * @return user defined holder.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The inflater is refreshed from each parent that creates a holder.
        inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
        return BaseViewHolder(binding)
    }
}
