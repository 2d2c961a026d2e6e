/*
 * Filters a module's app list and shows it as an auto-looping banner. toMixItems packs the
 * filtered list into a single entry, and convertGroup reads that list back, configures the banner
 * view pager, hands it the data and starts the loop. The entry has no child rows, so convertChild
 * binds nothing into its empty layout.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import com.norvinor.core.base.adapter.BaseMixAdapter.MixItemEntity
import com.norvinor.core.base.adapter.BaseMixAdapter.MixItemProvider
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemBannerForLocalBinding
import com.norvinor.market.main.adapter.BannerAdapter
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.beizi.ad.R
import density.DensityUtils

/**
 * @desc 本地轮播
 */
class LocalBannerProvider :
    MixItemProvider<ModuleStyleEntity, ItemBannerForLocalBinding, AbcEmptyLayoutBinding>() {

    /**
     * Items with jumpType 35 are kept only when isOsVersionAtLeast(21) holds. All other items are
     * kept, and setPlatformDefault gets 2 for jumpType 30 and 1 otherwise. For example, jumpTypes
     * [35, 30, 7] give three items (the last two set to 2 and 1) when the check passes, and two
     * items when it fails.
     */
    override fun toMixItems(multiItemEntity: ModuleStyleEntity): MutableList<MixItemEntity> {
        val data = mutableListOf<AppModel>()
        for (datum in multiItemEntity.data) {
            if (datum.jumpType == 35) {
                if (isOsVersionAtLeast(21)) {
                    data.add(datum)
                }
            } else {
                if (datum.jumpType == 30) {
                    datum.setPlatformDefault(2)
                } else {
                    datum.setPlatformDefault(1)
                }
                data.add(datum)
            }
        }
        // Exactly one entry is produced per module, and its id comes from the module's hashCode.
        return mutableListOf(
            MixItemEntity(
                multiItemEntity.hashCode(),
                multiItemEntity.style,
                data, true, false, true, false
            )
        )
    }

    override fun convertChild(
        binding: AbcEmptyLayoutBinding,
        mixItemEntity: MixItemEntity?
    ) {
    }

    override fun convertGroup(
        binding: ItemBannerForLocalBinding,
        mixItemEntity: MixItemEntity?
    ) {
        // If the value is missing or not a list, an empty list is used. Elements that are not
        // AppModel are dropped.
        val data = (mixItemEntity?.value as? MutableList<*>)?.filterIsInstance<AppModel>() ?: mutableListOf()
        // This runs on every bind, so each bind installs a new BannerAdapter and reapplies the
        // page and indicator settings before create.
        binding.bannerViewPager.apply {
            // The same white colour is passed twice to setIndicatorSliderColor.
            val color = getColorCompat(R.color.white)
            setPageStyle(0)
            setRevealWidth(resources.getDimensionPixelOffset(com.norvinor.gamebox.R.dimen.dp_15))
            setRoundCorner(DensityUtils.dp2px(0f))
            setAdapter(BannerAdapter())
            setIndicatorStyle(4)
            setIndicatorSliderRadius(DensityUtils.dp2px(4f))
            setIndicatorGravity(4)
            setIndicatorGap(resources.getDimensionPixelOffset(com.norvinor.gamebox.R.dimen.dp_4))
            setIndicatorSliderColor(color, color)
            setIndicatorSliderWidth(
                resources.getDimensionPixelOffset(com.norvinor.gamebox.R.dimen.dp_4),
                resources.getDimensionPixelOffset(com.norvinor.gamebox.R.dimen.dp_10)
            )
        }
        binding.bannerViewPager.create(data)
        // The loop starts only after create has received the data.
        binding.bannerViewPager.startLoop()
    }
}
