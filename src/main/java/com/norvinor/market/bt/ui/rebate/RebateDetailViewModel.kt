/*
 * Holds the rebate shown on the detail screen; rebateEntity returns the same field as detail, so
 * both names see one value.
 */
package com.norvinor.market.bt.ui.rebate

import androidx.databinding.ObservableField
import com.norvinor.market.bt.entity.RebateEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel

class RebateDetailViewModel : BaseActivityViewModel() {
    val detail = ObservableField<RebateEntity>()
    val rebateEntity: ObservableField<RebateEntity> get() = detail

    init {
        titleText.set("返利详情")
    }
}
