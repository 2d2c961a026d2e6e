/*
 * Fetches the supported-game list, fills in each game's pinyin from its title, sorts the games by
 * pinyin and hands them to the adapter. The sorted order is what the activity's side bar uses to
 * find a letter's position.
 */
package com.norvinor.market.bt.ui.voucher

import app.callback.ResultCallback
import com.norvinor.market.bt.entity.SupportGameListEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.adapter.GameFilterAdapter
import cn.hutool.extra.pinyin.PinyinUtil

class MonthlyCardSupportGameViewModel : BaseActivityViewModel() {
    val adapter = GameFilterAdapter(this)

    private val supportGameModel = NormalModel(SupportGameListEntity::class.java)

    init {
        titleText.set("支持游戏")
    }

    fun loadSupportGames() {
        supportGameModel.loadData(NetWorkManager.getInstance().apiService.getSupportGameData(), object : ResultCallback<SupportGameListEntity> {

            override fun onSuccess(entity: SupportGameListEntity) {
                val data = entity.data
                data.forEach {
                    val title = it.Title
                    // Converts the title with an empty separator, so the syllables run together
                    // and sort as one string.
                    val pinyin: String = PinyinUtil.getPinyin(title, "")
                    it.pinyin = pinyin
                }
                // With zero or one game there is nothing to sort.
                if (data.size > 1) {
                    data.sortWith(PinyinComparator())
                }
                adapter.setData(data)
            }

            // On failure only a toast is shown, and the adapter keeps whatever data it had before.
            override fun onError(msg: String) {
                showToast(msg)
            }
        })
    }

}
