/*
 * Shows a module's vouchers as one group row holding a hint and a horizontal voucher list. On each
 * bind, convertGroup builds a new ModuleDiyItemVoucherAdapter, fills it from the module's
 * voucherList and hands it the receiveListener given to the provider. That listener, through
 * VoucherReceiveListener, is how the caller learns which voucher was acted on. A null module or
 * voucherList passes null to the adapter's setNewData.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import android.widget.TextView
import com.norvinor.core.base.adapter.BaseMixAdapter
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.market.data.entity.VoucherEntity
import com.norvinor.market.databinding.ItemDiyViewVoucherParentBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.ui.adapter.ModuleDiyItemVoucherAdapter

class VoucherParentProvider(
    private val receiveListener: VoucherReceiveListener
) : BaseMixAdapter.MixItemProvider<ModuleStyleEntity, ItemDiyViewVoucherParentBinding, AbcEmptyLayoutBinding>() {

    override fun toMixItems(multiItemEntity: ModuleStyleEntity): MutableList<BaseMixAdapter.MixItemEntity> {
        val list = mutableListOf<BaseMixAdapter.MixItemEntity>()
        list.add(
            BaseMixAdapter.MixItemEntity(
                multiItemEntity.hashCode(),
                multiItemEntity.style,
                multiItemEntity,
                true,
                false,
                true,
                false
            )
        )
        return list
    }

    override fun convertGroup(
        binding: ItemDiyViewVoucherParentBinding,
        mixItemEntity: BaseMixAdapter.MixItemEntity?
    ) {
        val item = mixItemEntity?.value as? ModuleStyleEntity
        val dataList = item?.voucherList
        binding.tvHint.text = item?.explain
        val recyclerView = binding.rvVoucher
        recyclerView.setHorizontalLayout()
        // A new adapter replaces the one left on the recycled view from an earlier bind.
        val adapter = ModuleDiyItemVoucherAdapter()
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(dataList)
        adapter.setListener(receiveListener)
    }

    override fun convertChild(
        binding: AbcEmptyLayoutBinding,
        mixItemEntity: BaseMixAdapter.MixItemEntity?
    ) {

    }

    /**
     * This callback is handed to the voucher adapter, and it receives the voucher along with the
     * TextView used as its receive control.
     */
    interface VoucherReceiveListener {
        fun onReceive(item: VoucherEntity, receiveView: TextView)
    }
}
