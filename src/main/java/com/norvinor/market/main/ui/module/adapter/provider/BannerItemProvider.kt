/*
 * Turns a module's app list into a single banner row and shows it in a paging view. toMixItems
 * filters and tags each AppModel, then wraps the whole list in one MixItemEntity that is not a
 * header and is marked as the last data. convertGroup later reads that list back out of the
 * entity's value and hands it to the banner pager. The child binding is an empty layout, and
 * nothing is bound to it.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import android.os.Build
import com.norvinor.core.base.adapter.BaseMixAdapter.MixItemEntity
import com.norvinor.core.base.adapter.BaseMixAdapter.MixItemProvider
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemBannerBinding
import com.norvinor.market.main.adapter.BannerAdapter
import com.norvinor.market.main.entity.ModuleStyleEntity

class BannerItemProvider : MixItemProvider<ModuleStyleEntity, ItemBannerBinding, AbcEmptyLayoutBinding>() {
    override fun convertChild(
        binding: AbcEmptyLayoutBinding,
        mixItemEntity: MixItemEntity?
    ) {
    }

    override fun convertGroup(
        binding: ItemBannerBinding,
        mixItemEntity: MixItemEntity?
    ) {
        val data = mutableListOf<AppModel>()
        (mixItemEntity?.value as? MutableList<*>)?.forEach {
            if (it is AppModel) {
                data.add(it)
            }
        }
        binding.bannerViewPager.apply {
            setPageStyle(8)
            setAdapter(BannerAdapter())
            create(data)
        }
    }

    override fun toMixItems(multiItemEntity: ModuleStyleEntity): MutableList<MixItemEntity> {
        val data = mutableListOf<AppModel>()
        multiItemEntity.data.forEach {
            // Items with jumpType 35 are kept only on Lollipop or newer and keep their
            // platformDefault as it is. Items with jumpType 30 get platformDefault 2, and every
            // other item gets 1.
            if (it.jumpType == 35) {
                if(isOsVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)){
                    data.add(it)
                }
            } else if (it.jumpType == 30) {
                it.platformDefault = 2
                data.add(it)
            } else {
                it.platformDefault = 1
                data.add(it)
            }
        }
        // One entity covers the whole module and is keyed by the module's hashCode and style.
        return mutableListOf(MixItemEntity(
            multiItemEntity.hashCode(),
            multiItemEntity.style,
            data,
            isHeader = false,
            isLastData = true,
            isBindWithHeader = false
        ))
    }
}
