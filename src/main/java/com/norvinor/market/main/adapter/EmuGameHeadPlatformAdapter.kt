package com.norvinor.market.main.adapter

import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ItemEmuGamePlatformBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Emulator platform entries laid out as name tags (in a flex-box list); the caller handles clicks.
 */
class EmuGameHeadPlatformAdapter(data: List<ChannelItem>) :
    BaseQuickAdapter<ChannelItem, BaseViewHolder>(R.layout.item_emu_game_platform, data) {

    override fun convert(helper: BaseViewHolder, item: ChannelItem) {
        ItemEmuGamePlatformBinding.bind(helper.itemView).tagView.text = item.text
    }
}
